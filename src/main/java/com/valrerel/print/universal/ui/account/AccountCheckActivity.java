/*
 * Screen that only inflates the account-check layout in onCreate; it binds no views and adds no
 * behaviour beyond BaseActivity.
 */
package com.valrerel.print.universal.ui.account;

import android.os.Bundle;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;

public class AccountCheckActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_check);
    }
}
