/*
 * Shows a small dialog-style screen where the user types order text and submits it. Cancel just
 * closes the screen. Confirm rejects empty input with a toast, and otherwise sends the text with
 * the "id" long extra to the print service's save call. The screen closes only when the server
 * answers with code 0, and any other code shows the server's message.
 */
package com.valrerel.print.universal.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOrderDialogActivity extends BaseActivity {
    @Bind(R.id.num)
    EditText editText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_dialog);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.cancel_action)
    void cancelAction() {
        finish();
    }

    @OnClick(R.id.confirm_action)
    void confirmAction(){
        if(TextUtils.isEmpty(editText.getText().toString()))
        {
            ToastUtils.showToast(mContext,"输入订单信息");
        }
        else
        {
            // A missing "id" extra is sent as -1.
            Call<ResultDO> call = PrintClient.getPrintAdapter().save(getIntent().getLongExtra("id",-1L),editText.getText().toString());
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    if(response.body()!=null)
                    {
                        // Skips the reply once the inherited isFinish flag is set; a null body
                        // does nothing at all.
                        if(isFinish)return;
                        if(response.body().getCode()!=0)
                        {
                            ToastUtils.showToast(mContext,response.body().getMessage());
                        }
                        else
                        {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {
                    ToastUtils.showToast(mContext,"网络不给力");
                }
            });
        }

    }
}
