/*
 * Shows one requisition item, fetched by objId, with its paper name and quantity. The user can
 * either confirm it back to the caller or open the order's requisition history. onCreate reads
 * objId and orderId from the intent and starts the fetch. confirm acts only after the fetch has
 * filled numTxt with a whole number. It then returns objId and num as int extras with RESULT_OK
 * and closes the screen.
 */
package com.valrerel.print.universal.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RequisitionConfirmActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.name)
    TextView nameTxt;
    @Bind(R.id.num)
    TextView numTxt;

    private int objId;
    /**
     * Defaults to -1 when the extra is missing, and is forwarded to the history screen as text.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstananceState) {
        super.onCreate(savedInstananceState);
        setContentView(R.layout.activity_requisition_confirm);
        ButterKnife.bind(this);
        titleView.setText("确认领料");
        objId = getIntent().getIntExtra("objId", 0);
        orderId = getIntent().getIntExtra("orderId", -1);
        getRequisitionInfo();
    }

    @OnClick(R.id.view_record)
    void viewRecord() {
        this.intent = new Intent(mContext, RequisitionActivity.class);
        this.intent.putExtra("orderId", String.valueOf(orderId));
        startActivity(this.intent);
    }

    private void getRequisitionInfo() {
        Call<ResultDO<HashMap<String, Object>>> call = PrintClient.getPrintAdapter().getRequsitionInfo(objId);
        call.enqueue(new retrofit2.Callback<ResultDO<HashMap<String, Object>>>() {
            @Override
            public void onResponse(Call<ResultDO<HashMap<String, Object>>> call, Response<ResultDO<HashMap<String, Object>>> response) {
                ResultDO<HashMap<String, Object>> resultDO = response.body();
                // Error codes and empty bodies are ignored without a message, so both fields keep
                // what the layout gave them.
                if (resultDO != null && resultDO.getCode() == 0) {
                    nameTxt.setText((String) resultDO.getResult().get("paper"));
                    // String.valueOf turns a missing key into the text "null", which the check
                    // below treats the same as empty.
                    String num = String.valueOf(resultDO.getResult().get("num"));
                    if (!TextUtils.isEmpty(num) && !num.equals("null")) {
                        try {
                            double numDouble = Double.valueOf(num);
                            // Rounds the value to a whole number for display so confirm can parse
                            // it as an int; for example, 12.6 becomes "13" and 5.0 becomes "5".
                            num = String.format("%.0f", numDouble);
                        } catch (Exception e) {
                            // A value that cannot be parsed blanks the field, which makes confirm
                            // return early.
                            num = "";
                        }
                    } else {
                        num = "";
                    }
                    numTxt.setText(num);
                }
            }

            @Override
            public void onFailure(Call<ResultDO<HashMap<String, Object>>> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // No quantity shown yet (not loaded, or none sent): there is nothing to return.
        if (TextUtils.isEmpty(numTxt.getText())) {
            return;
        }
        this.intent = new Intent();
        this.intent.putExtra("objId", objId);
        this.intent.putExtra("num", Integer.parseInt(numTxt.getText().toString()));
        setResult(Activity.RESULT_OK, this.intent);
        finish();
    }
}
