/*
 * Shows the read-only details of one OrderRecord, which the caller passes in the intent as a
 * Serializable extra under the key "OrderRecord". onCreate copies each field into its TextView
 * once, and nothing reloads or edits the record afterwards.
 */
package com.valrerel.print.universal.ui.manage;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.OrderRecord;

public class OutWorkActivity extends BaseActivity {
    @Bind(R.id.orderNo)
    TextView orderNo;
    @Bind(R.id.printedName)
    TextView printedName;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.finishedNum)
    TextView finishedNum;
    @Bind(R.id.returnedNum)
    TextView returnedNum;
    @Bind(R.id.returnedTime)
    TextView returnedTime;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.requirement)
    TextView requirement;

    private OrderRecord item;
    @Override
    protected void onCreate(Bundle savedInstananceState) {
        super.onCreate(savedInstananceState);
        setContentView(R.layout.activity_out_work);
        ButterKnife.bind(this);

        item = (OrderRecord)getIntent().getSerializableExtra("OrderRecord");
        orderNo.setText(item.getOrderNo());
        printedName.setText(item.getPrintedName());
        company.setText(item.getCompany());
        // Concatenating with an empty string turns the value into its decimal text form before it
        // is shown.
        finishedNum.setText(""+item.getFinishedNum());
        returnedNum.setText(""+item.getReturnedNum());
        returnedTime.setText(item.getReturnedTime());
        // Shows the price with two decimals after a currency sign; for example, 12.5 becomes "¥
        // 12.50".
        price.setText(String.format("¥ %.2f", Double.valueOf(item.getPrice())));
        requirement.setText(item.getRequirement());
    }
}
