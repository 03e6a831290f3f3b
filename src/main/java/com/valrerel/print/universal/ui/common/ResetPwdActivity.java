/*
 * Sets a password for a mobile number confirmed by an SMS code. A shared text watcher enables the
 * submit button only while the mobile, code and password fields all hold non-blank text. The
 * send-code button checks the number and asks the server for a code, starting a countdown only on
 * success. The submit button requires at least six characters of password before calling
 * updateMobile with the mobile, password and code. The eye button toggles password masking, and
 * onDestroy stops the countdown.
 */
package com.valrerel.print.universal.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.TimeCount;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.ClearEditText;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.entity.Member;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置密码
 */
public class ResetPwdActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView titleView;

    @Bind(R.id.user_mobile)
    ClearEditText userMobile;

    @Bind(R.id.user_recieved_code)
    ClearEditText userRecievedCode;

    @Bind(R.id.tv_send_code)
    TextView tvSendCode;

    @Bind(R.id.btn_reset_pwd)
    Button btnResetPwd;

    @Bind(R.id.user_pwd)
    ClearEditText userPwd;

    @Bind(R.id.iv_reset_pwd_visible)
    ImageButton ivResetPwdVisible;

    /**
     * Both are refreshed from the fields before each use, so they hold the trimmed values of the
     * latest send or submit.
     */
    private String newPwd, mobileStr;
    /**
     * Passed unchanged as the second argument of every sendCode request.
     */
    private final int type = 2;
    /**
     * Starts true with the field masked, so the first tap on the eye button reveals the password.
     */
    private boolean isPressed = true; //切换密码是否隐藏
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        titleView.setText("设置密码");
        // The same watcher is added to all three fields, so editing any one of them re-evaluates
        // the button state.
        userMobile.addTextChangedListener(textWatcher);
        userRecievedCode.addTextChangedListener(textWatcher);
        userPwd.addTextChangedListener(textWatcher);
        //一分钟计时器，间隔一秒
        time = new TimeCount(60000L, 1000L, tvSendCode);
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by the interface and
     * left empty.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means text made only of spaces counts as empty and keeps the submit button
            // disabled.
            String code = userRecievedCode.getText().toString().trim();
            String mobile = userMobile.getText().toString().trim();
            String pwd = userPwd.getText().toString().trim();
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
                btnResetPwd.setEnabled(true);
            } else {
                btnResetPwd.setEnabled(false);
            }
        }
    };

    @OnClick(R.id.tv_send_code)
    void sendCode() {
        checkMobile();
    }

    @OnClick(R.id.btn_reset_pwd)
    void submit() {
        checkValidateCode();
    }


    /**
     * The mobile is read again in updatePwd at submit time, so the number sent is the one in the
     * field now, which may differ from the one the code was requested for.
     */
    private void checkValidateCode() {
        String code = userRecievedCode.getText().toString();
        // The code itself is not checked here, since the submit button is only enabled while the
        // code field has text.
        if (updatePwd()) {
            PrintClient.getPrintAdapter().updateMobile(null, mobileStr, newPwd, code).enqueue(new Callback<ResultDO<Member>>() {
                @Override
                public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                    // A response without a parsed body is reported as a network problem, like a
                    // failed call.
                    if (response.body() == null) {
                        ToastUtils.showToast(mContext, "网络不给力");
                    } else if (response.body().getCode() == 0) {
                        ToastUtils.showToast(mContext, "密码设置成功");
                        // Closing only on code 0 leaves the form filled in after a rejection, so
                        // the user can correct and resubmit.
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<Member>> call, Throwable t) {
                    ToastUtils.showToast(mContext, "网络不给力");
                }
            });
        }
    }

    private void checkMobile() {
        // Stored in the field so checkValidateCode and the request below use the same trimmed
        // number.
        mobileStr = userMobile.getText().toString().trim();
        // isEmpty is tested first, so an empty field is rejected without calling
        // StringUtils.isMobileNO.
        if (TextUtils.isEmpty(mobileStr) || !StringUtils.isMobileNO(mobileStr)) {
            ToastUtils.showToast(mContext, "请输入正确手机号");
            return;
        }
        PrintClient.getPrintAdapter().sendCode(mobileStr, type).enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // A null body shows nothing and does not start the countdown, so the send-code
                // button is not held by the timer.
                if (response.body() != null && response.body().getCode() == 0) {
                    ToastUtils.showToast(mContext, "发送成功");
                    // The countdown starts only on code 0, so a rejected request does not lock the
                    // user out of retrying.
                    time.start();
                } else if (response.body() != null) {
                    ToastUtils.showToast(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                ToastUtils.showToast(mContext, "网络不给力");
            }
        });
    }

    /**
     * Returns true when the trimmed new password is at least six characters; for example "  abc12
     * " trims to five characters and is rejected with a toast. It also stores the trimmed password
     * and mobile for the request.
     */
    private boolean updatePwd() {
        newPwd = userPwd.getText().toString().trim();
        mobileStr = userMobile.getText().toString().trim();
        if (newPwd.length() < 6) {
            ToastUtils.showToast(mContext, "密码至少6位");
            return false;
        }
        return true;
    }


    @OnClick(R.id.iv_reset_pwd_visible)
    void setPwdVisible() {
        // A false flag means the password is currently shown, so this branch masks it again.
        if (!isPressed) {//隐藏密码
            ivResetPwdVisible.setSelected(false);
            userPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {//显示密码
            userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivResetPwdVisible.setSelected(true);
        }
        // The flag is flipped after the branch, so each tap alternates between the two branches.
        isPressed = isPressed ? false : true;
        userPwd.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = userPwd.getText();
        // Changing the transformation method can move the cursor, so it is put back at the end
        // when the text supports selection.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from updating tvSendCode after the activity is
        // gone; the null check covers a destroy before onCreate created it.
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }
}
