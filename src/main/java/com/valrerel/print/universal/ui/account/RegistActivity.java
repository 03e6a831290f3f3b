/*
 * Registration screen that requests a verification code for the number typed in userName and then
 * registers with number, password and code. sendValidateCode starts a 60-second TimeCount on
 * validateCodeTxt only after the server accepts the request. registNow checks the fields in order
 * and shows the first problem. A successful registration saves the same session keys as the login
 * screen, with LOGIN_TYPE "-1", then passes the member JSON to ChooseSalesmanActivity and closes.
 * onDestroy cancels the countdown.
 */
package com.valrerel.print.universal.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.TimeCount;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.ClearEditText;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistActivity extends BaseActivity{
    @Bind(R.id.title_view) TextView titleView;
    @Bind(R.id.user_name) ClearEditText userName;
    @Bind(R.id.validate_code) EditText validateCode;
    @Bind(R.id.password) ClearEditText password;
    @Bind(R.id.password_confirm) ClearEditText passwordConfirm;
    @Bind(R.id.validate_code_txt) TextView validateCodeTxt;
    /**
     * Created in onCreate with a 60000 ms total and a 1000 ms step tied to validateCodeTxt;
     * started only on a successful send and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);

        titleView.setText("注册");

        time = new TimeCount(60000, 1000, validateCodeTxt);
    }

    @OnClick(R.id.validate_code_txt)
    void sendValidateCode(){
        String userMobile = userName.getText().toString();
        // An empty number stops here with a toast, and no request is sent.
        if(TextUtils.isEmpty(userMobile)){
            ToastUtils.showToast(mContext,"手机号不能为空");
        }else{
            Call<ResultDO> call = PrintClient.getPrintAdapter().sendCode(userMobile,1);
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    // Nothing happens once isFinish is true or the body is null, so a non-2xx
                    // response gives no message here.
                    if(response.body() != null && !isFinish){
                        if(response.body().getCode() == 0){
                            ToastUtils.showToast(mContext,"发送成功");
                            // The countdown starts only on code 0; a rejected request shows the
                            // server message and leaves the countdown idle.
                            time.start();
                        }else{
                            ToastUtils.showToast(mContext,response.body().getMessage());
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

    @OnClick(R.id.regist_now)
    void registNow(){
        String userMobile = userName.getText().toString();
        String validateCodeStr = validateCode.getText().toString();
        String passwordStr = password.getText().toString();
        String passwordConfirmStr = passwordConfirm.getText().toString();
        // Only the first failing check is reported: with an empty code and mismatched passwords,
        // only the code toast appears.
        if(TextUtils.isEmpty(userMobile)){
            ToastUtils.showToast(mContext,"手机号不能为空");
        }else if(TextUtils.isEmpty(validateCodeStr)){
            ToastUtils.showToast(mContext,"验证码不能为空");
        }else if(TextUtils.isEmpty(passwordStr) || TextUtils.isEmpty(passwordConfirmStr)){
            ToastUtils.showToast(mContext,"密码不能为空");
        }else if(!passwordStr.equals(passwordConfirmStr)){
            ToastUtils.showToast(mContext,"密码不一致");
        }else {
            showLoadingDialog(0);
            Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().regist(userMobile,passwordStr,validateCodeStr);
            call.enqueue(new Callback<ResultDO<Member>>() {
                @Override
                public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                    dissMissDialog();
                    ResultDO<Member> resultDO = response.body();
                    if(resultDO != null){
                        if(resultDO.getCode() == 0){
                            // These are the keys LoginActivity writes; "-1" is the value a
                            // user-mode login stores, so the new account starts logged in as a
                            // user.
                            SharePerferenceUtils.getIns(mContext).putBoolean("IS_LOGIN",true);
                            SharePerferenceUtils.getIns(mContext).putString("LOGIN_TYPE","-1");
                            SharePerferenceUtils.getIns(mContext).putLong("MEMBERID",resultDO.getResult().getId());
                            Gson gson = new Gson();
                            String memberJson = gson.toJson(resultDO.getResult());
                            SharePerferenceUtils.getIns(mContext).putString("member",memberJson);
                            intent = new Intent(mContext, ChooseSalesmanActivity.class);
                            // The member JSON is passed as an extra as well as stored in
                            // preferences.
                            intent.putExtra("member",memberJson);
                            startActivity(intent);
                            finish();
                        }else{
                            ToastUtils.showToast(mContext,resultDO.getMessage());
                        }
                    }else{
                        ToastUtils.showToast(mContext,"网络不给力");
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                    dissMissDialog();
                    ToastUtils.showToast(mContext,"网络不给力");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate assigned time.
        if(time != null) time.cancel();
    }
}
