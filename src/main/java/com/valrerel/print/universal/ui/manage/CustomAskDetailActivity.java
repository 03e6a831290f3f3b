/*
 * Shows the activity_custom_ask_detail layout only; it binds no views, loads no data and handles
 * no input.
 */
package com.valrerel.print.universal.ui.manage;

import android.os.Bundle;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;

public class CustomAskDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ask_detail);
    }
}
