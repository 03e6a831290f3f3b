/*
 * Asks the member for a password, checks it with the print service and, on success, moves on to
 * the next order screen. onCreate reads the launch extra "type" before any click can happen.
 * contract_confirm sends the typed password with the app's member id. The asynchronous reply
 * chooses PayOrderActivity when a type was given and ContractConfirmActivity when it was not. It
 * passes orderId and price on from the launching intent and then finishes this screen.
 */
package com.valrerel.print.universal.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractConfirmedActivity extends BaseActivity{
    @Bind(R.id.password)EditText password;
    /**
     * -1 means the launching intent carried no "type" extra; any other value sends an accepted
     * password to the payment screen.
     */
    private int type = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_confirmed);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",-1);
    }

    @OnClick(R.id.contract_confirm)
    void contract_confirm()
    {
        // An empty field shows a prompt and sends no request.
        if (TextUtils.isEmpty(password.getText().toString()))
        {
            ToastUtils.showToast(mContext,"请输入密码");
            return;
        }else
        {
            Call<ResultDO> call = PrintClient.getPrintAdapter().memberValidatePassword(BaseApp.getInstance().getMemberId(),password.getText().toString());
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    // A null body, or isFinish being set, ends the reply with no message, so no
                    // screen is started from an activity that is closing.
                    if (response.body() != null&&!isFinish)
                    {
                        // Code 0 means the password was accepted; any other code shows a failure
                        // toast and keeps this screen open for another try.
                        if (response.body().getCode() == 0)
                        {
                            if (type!=-1)
                            {
                                intent = new Intent(mContext,PayOrderActivity.class);
                                // In this branch orderId and price are passed on as the strings
                                // the launching intent holds.
                                intent.putExtra("orderId",getIntent().getStringExtra("orderId"));
                                intent.putExtra("price",getIntent().getStringExtra("price"));
                                startActivity(intent);
                                finish();
                            }else
                            {
                                intent = new Intent(mContext, ContractConfirmActivity.class);
                                // Here orderId is read from the launching intent as a long, which
                                // becomes -1 when absent, and passed on as a long.
                                intent.putExtra("orderId",getIntent().getLongExtra("orderId",-1));
                                intent.putExtra("price",getIntent().getStringExtra("price"));
                                mContext.startActivity(intent);
                                finish();
                            }
                        }else
                        {
                            ToastUtils.showToast(mContext,"密码验证失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {
                    // A transport failure only shows a toast; the field keeps its text, so the
                    // user can tap confirm again.
                    ToastUtils.showToast(mContext,"网络不给力");
                }
            });
        }
    }
}
