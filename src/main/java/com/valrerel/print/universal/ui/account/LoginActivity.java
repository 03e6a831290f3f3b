/*
 * Login screen that switches between a user mode and a management mode and sends the typed name,
 * password and mode to the server. The two entrance links toggle pageType and swap the logo, the
 * register link and the visible entrance link. One shared TextWatcher enables the login button
 * only when both fields hold text. login enqueues a Retrofit call whose callback hides the loading
 * dialog, then either saves the member session in shared preferences and opens a home screen
 * chosen by mode and authority type, or shows the server message or a network toast.
 */
package com.valrerel.print.universal.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.ClearEditText;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.MainActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.net.PrintClient;
import com.valrerel.print.universal.ui.common.ResetPwdActivity;
import com.valrerel.print.universal.ui.manage.BossMainActivity;
import com.valrerel.print.universal.ui.manage.BusinessMainActivity;
import com.valrerel.print.universal.ui.manage.DriverMainActivity;
import com.valrerel.print.universal.ui.manage.ProduceMainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.user_name) ClearEditText userName;
    @Bind(R.id.pwd) ClearEditText pwd;
    @Bind(R.id.login_btn) Button loginBtn;
    @Bind(R.id.forget_pwd) TextView forgetPwd;
    @Bind(R.id.regist) TextView registTxt;
    @Bind(R.id.user_entrance) TextView userEntrace;
    @Bind(R.id.manage_entrance) TextView manageEntrace;
    @Bind(R.id.logo_img) ImageView logoImg;

    /**
     * pageType is sent as the third login argument and also decides whether the server's authority
     * type picks the home screen; it starts at 1, which matches the user-mode layout set in
     * onCreate.
     */
    private int pageType = 1;//0:运营；1：用户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The same watcher on both fields means an edit to either one re-checks both.
        userName.addTextChangedListener(textWatcher);
        pwd.addTextChangedListener(textWatcher);
        // Start in user mode: the management link is shown and the user link hidden, mirroring
        // userEntrance.
        manageEntrace.setVisibility(View.VISIBLE);
        userEntrace.setVisibility(View.GONE);
    }

    @OnClick(R.id.user_entrance)
    void userEntrance(){
        pageType = 1;
        // Clearing the fields fires the watcher, which disables the login button until both are
        // filled again.
        userName.setText("");
        pwd.setText("");

        logoImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_bg_user));
        registTxt.setVisibility(View.VISIBLE);
        manageEntrace.setVisibility(View.VISIBLE);
        userEntrace.setVisibility(View.GONE);
    }

    @OnClick(R.id.manage_entrance)
    void manageEntrance(){
        pageType = 0;
        userName.setText("");
        pwd.setText("");

        logoImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_bg));
        // In management mode the register link is hidden, and only the user-entrance link remains
        // for switching back.
        registTxt.setVisibility(View.GONE);
        userEntrace.setVisibility(View.VISIBLE);
        manageEntrace.setVisibility(View.GONE);
    }

    @OnClick(R.id.regist)
    void regist(){
        // This screen is not finished, so back from registration returns here.
        intent = new Intent(mContext,RegistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forget_pwd)
    void forgetPwd(){
        intent = new Intent(mContext, ResetPwdActivity.class);
        startActivity(intent);
    }
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String userNameTxt = userName.getText().toString();
            String password = pwd.getText().toString();
            // TextUtils.isEmpty only checks for null or length zero, so a name made of spaces
            // still enables the button.
            if(!TextUtils.isEmpty(userNameTxt) && !TextUtils.isEmpty(password)){
                loginBtn.setEnabled(true);
            }else{
                loginBtn.setEnabled(false);
            }
        }
    };

    @OnClick(R.id.login_btn)
    void login(){
        // The dialog is dismissed at the top of both onResponse and onFailure.
        showLoadingDialog(0);
        String userNameTxt = userName.getText().toString();
        String userPwd = pwd.getText().toString();
        Call<ResultDO<Member>> call = PrintClient.getPrintAdapter().login(userNameTxt,userPwd,pageType);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                dissMissDialog();
                // Retrofit gives a null body for non-2xx responses, so an HTTP error falls through
                // to the network toast below.
                ResultDO<Member> resultDO = response.body();
                if(resultDO != null){
                    if(resultDO.getCode()==0){
                        Gson gson = new Gson();
                        String memberJson = gson.toJson(resultDO.getResult());
                        SharePerferenceUtils.getIns(mContext).putString("member",memberJson);
                        String userType;
                        // Example: in user mode userType is "-1" and MainActivity opens whatever
                        // the authority type is; in management mode an authority type of "7" opens
                        // DriverMainActivity.
                        if(pageType == 1){
                            userType = "-1";
                        }else{
                            userType = resultDO.getResult().getAuthorityType();
                        }
                        // pick the home screen by authority type
                        switch (userType){
                            case "13":
                                intent = new Intent(mContext, BusinessMainActivity.class);
                                break;
                            case "9":
                            case "10":
                            case "11":
                            case "12":
                            case "3":
                            case "4":
                            case "5":
                                intent = new Intent(mContext,ProduceMainActivity.class);
                                break;
                            case "7":
                                intent = new Intent(mContext, DriverMainActivity.class);
                                break;
                            case "1":
                                intent = new Intent(mContext, BossMainActivity.class);
                                break;
                            case "-1":
                                intent = new Intent(mContext, MainActivity.class);
                                break;
                            // Any code not listed, such as "2" or "6", lands here and leaves
                            // intent null.
                            default:
                                intent = null;
                                break;
                        }
                        // The session values are saved whether or not a screen was selected; with
                        // none selected, no screen opens.
                        SharePerferenceUtils.getIns(mContext).putLong("MEMBERID",resultDO.getResult().getId());
                        SharePerferenceUtils.getIns(mContext).putBoolean("IS_LOGIN",true);
                        // LOGIN_TYPE holds "-1" for user logins or the raw authority code for
                        // management logins.
                        SharePerferenceUtils.getIns(mContext).putString("LOGIN_TYPE",userType);
                        SharePerferenceUtils.getIns(mContext).putString("member",new Gson().toJson(resultDO.getResult()));
                        if(intent != null){
                            startActivity(intent);
                            // Finishing removes the login screen, so back from the home screen
                            // does not return to it.
                            finish();
                        }
                    }else{
                        // A non-zero code keeps the typed name and password so the user can retry.
                        ToastUtils.showToast(mContext,resultDO.getMessage());
                    }
                }else{
                    ToastUtils.showToast(mContext,"网络异常");
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                // Retrofit calls onFailure for transport errors such as no connection or a
                // timeout, and when the response cannot be converted.
                dissMissDialog();
                ToastUtils.showToast(mContext,"网络异常");
            }
        });
    }
}
