/*
 * Lets a logged-in member change their password. Tapping the update button reads the old, new and
 * repeated new password, checks them locally, and sends them with the member id through
 * PrintClient's updatePwd call. A zero result code removes the stored login keys, posts an ExitApp
 * event and opens the login screen. Any other code shows the server's message.
 */
package com.valrerel.print.universal.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.common.MemberConst;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.utils.SharePerferenceUtils;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;
import com.valrerel.print.universal.net.PrintClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePwdActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TextView title_view;

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.new_password)
    EditText new_password;

    /**
     * The repeat of the new password.
     */
    @Bind(R.id.password_confirm)
    EditText password_confirm;

    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // Binding must follow setContentView, because ButterKnife searches the content view just
        // set; in the other order the bound fields would fail to resolve.
        ButterKnife.bind(this);
        title_view.setText("修改密码");
    }

    @OnClick(R.id.update_now)
    void btn() {
        // Nothing is trimmed, so a value made only of spaces passes the emptiness checks below and
        // is sent as typed.
        String psd = password.getText().toString();
        String new_psd = new_password.getText().toString();
        String confirm_psd = password_confirm.getText().toString();
        // The checks run in order and stop at the first failure: old password empty, then either
        // new field empty, then the two new values differing. For example, old "a", new "b" and
        // confirm "" shows the new-password prompt and never compares the values.
        if (psd.length() <= 0) {
            ToastUtils.showToast(mContext, "请输入旧密码");
        } else if (new_psd.length() <= 0 || confirm_psd.length() <= 0) {
            ToastUtils.showToast(mContext, "请输入新密码");
        } else {
            // equals is case-sensitive and exact, so "Abc" and "abc" count as a mismatch.
            if (!new_psd.equals(confirm_psd)) {
                ToastUtils.showToast(mContext, "密码不一致");
            } else {
                // Only the old and new passwords are sent; the confirmation field is checked only
                // on the device.
                Call<ResultDO> call = PrintClient.getPrintAdapter().updatePwd(BaseApp.getInstance().getMemberId(), psd, new_psd);
                call.enqueue(new Callback<ResultDO>() {
                    @Override
                    public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                        // A null body gives no toast and no navigation; only a parsed body leads
                        // to either branch.
                        if (response.body() != null) {
                            if (response.body().getCode() == 0) {
                                ToastUtils.showToast(mContext, "修改成功，请重新登录");
                                // Removing these three keys clears the saved login state, so the
                                // next start does not treat the member as logged in.
                                SharePerferenceUtils.getIns(mContext).removeKey("IS_LOGIN");
                                SharePerferenceUtils.getIns(mContext).removeKey(MemberConst.MEMBER_ID);
                                SharePerferenceUtils.getIns(mContext).removeKey(MemberConst.TYPE);
                                // ExitApp is posted before the login screen starts, so subscribers
                                // to the event can close their screens first.
                                EventBus.getDefault().post(new ExitApp());
                                // intent is a field inherited from BaseActivity, reused here
                                // rather than declared locally.
                                intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(mContext, response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO> call, Throwable t) {
                        ToastUtils.showToast(mContext, "网络不给力");
                    }
                });
            }
        }
    }
}
