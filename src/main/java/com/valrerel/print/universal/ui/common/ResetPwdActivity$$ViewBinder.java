/*
 * Connects ResetPwdActivity to its layout. It fills the title, mobile, code and password fields
 * and the send-code, submit and visibility buttons. Three of these views also get debounced click
 * listeners, which call sendCode, submit and setPwdVisible. unbind clears all seven fields but
 * leaves those listeners on their views.
 */
package com.valrerel.print.universal.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.user_mobile, "field 'userMobile'");
    target.userMobile = finder.castView(view, R.id.user_mobile, "field 'userMobile'");
    view = finder.findRequiredView(source, R.id.user_recieved_code, "field 'userRecievedCode'");
    target.userRecievedCode = finder.castView(view, R.id.user_recieved_code, "field 'userRecievedCode'");
    // This view is both a field and a click target, so one lookup serves both, and the message
    // mentions both bindings.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.sendCode();
        }
      });
    // The submit button is stored so the activity's text watcher can enable or disable it.
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'btnResetPwd' and method 'submit'");
    target.btnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'btnResetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
    // The password field is looked up after the buttons; the order has no effect because the
    // lookups are independent.
    view = finder.findRequiredView(source, R.id.user_pwd, "field 'userPwd'");
    target.userPwd = finder.castView(view, R.id.user_pwd, "field 'userPwd'");
    // The visibility button is stored so setPwdVisible can flip its selected state each time it
    // runs.
    view = finder.findRequiredView(source, R.id.iv_reset_pwd_visible, "field 'ivResetPwdVisible' and method 'setPwdVisible'");
    target.ivResetPwdVisible = finder.castView(view, R.id.iv_reset_pwd_visible, "field 'ivResetPwdVisible'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setPwdVisible();
        }
      });
  }

  /**
   * Nulling the fields releases the view references. Listeners attached in bind keep pointing at
   * the target until the views themselves go away.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.userMobile = null;
    target.userRecievedCode = null;
    target.tvSendCode = null;
    target.btnResetPwd = null;
    target.userPwd = null;
    target.ivResetPwdVisible = null;
  }
}
