package com.valrerel.print.universal.adapter;

import android.content.Context;

import com.valrerel.print.universal.entity.SaleMan;

import java.util.List;

/**
 * Rows of ChoosePagerActivity. That screen lists salesmen ("选择业务员"), so its rows behave as the
 * salesman rows do: a tap returns the salesman as extra "data".
 */
public class PaperListAdapter extends SalemanListAdapter {

    public PaperListAdapter(Context context, List<SaleMan> dataSet) {
        super(context, dataSet);
    }
}
