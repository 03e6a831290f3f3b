/*
 * An activity whose onCreate only runs the BaseActivity setup and creates no layout, views or
 * fragments here.
 */
package com.valrerel.print.universal.ui.order;

import android.os.Bundle;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.fragment.OrderExpressFragment;

/**
 * 查看物流
 */
public class OrderStatusActivity extends BaseActivity {

    private OrderExpressFragment orderExpressFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
