/*
 * Collects a paper name and price and submits them to the print service as a new paper. onCreate
 * binds the views, titles the screen and shows a confirm text on the right. Tapping it runs
 * rightTxt, which checks that both fields are filled and then enqueues addPager. A code 0 reply
 * hands the created Paper back to the caller and closes the screen. Every other outcome shows a
 * toast and leaves the form as entered.
 */
package com.valrerel.print.universal.ui.order.paper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Paper;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPaperActivity extends BaseActivity {

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.title_view)
    TextView titleView;
    @Bind(R.id.rightTxt)
    TextView rightTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_paper);
        ButterKnife.bind(this);
        titleView.setText("新增纸张");
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("确定");
    }


    @OnClick(R.id.rightTxt)
    void rightTxt() {
        // TextUtils.isEmpty only rejects zero-length text. A name of spaces or a non-numeric price
        // passes both checks.
        String nameStr = name.getText().toString();
        String priceStr = price.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showToast(mContext, "请输入名称");
        } else if (TextUtils.isEmpty(priceStr)) {
            ToastUtils.showToast(mContext, "请输入价格");
        } else {
            // The price goes to addPager as the raw typed string. It is not parsed to a number
            // here.
            Call<ResultDO<Paper>> call = PrintClient.getPrintAdapter().addPager(nameStr, priceStr);
            call.enqueue(new Callback<ResultDO<Paper>>() {
                @Override
                public void onResponse(Call<ResultDO<Paper>> call, Response<ResultDO<Paper>> response) {
                    ResultDO<Paper> resultDO = response.body();
                    if (resultDO != null) {
                        // Only code 0 returns a result. The caller reads the new Paper under the
                        // extra key "data" with RESULT_OK. Any other code shows the server message.
                        if (resultDO.getCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("data", resultDO.getResult());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, resultDO.getMessage());
                        }
                    } else {
                        // A null body, such as from a non-2xx status, is shown as a network
                        // problem and the activity stays open.
                        ToastUtils.showToast(mContext, "网络不给力");
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<Paper>> call, Throwable t) {
                    // The activity is not finished, so the entered values remain and the user can
                    // tap confirm again.
                    ToastUtils.showToast(mContext, "添加失败");
                }
            });

        }
    }
}
