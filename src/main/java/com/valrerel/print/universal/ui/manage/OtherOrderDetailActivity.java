/*
 * Shows one order's member name, mobile, text and time as read-only text. The OrderDetail comes as
 * a serializable "item" intent extra, and onCreate copies its values into the bound views once,
 * after binding.
 */
package com.valrerel.print.universal.ui.manage;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderDetail;

public class OtherOrderDetailActivity extends BaseActivity {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.time)
    TextView time;

    private OrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_order_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when "item" is absent, and the setText calls below
        // would then throw a NullPointerException, so callers have to supply it.
        orderDetail=(OrderDetail)getIntent().getSerializableExtra("item");
        name.setText(orderDetail.getMemberName());
        mobile.setText(orderDetail.getMemberMobile());
        desc.setText(orderDetail.getText());
        time.setText(orderDetail.getTime());
    }
}
