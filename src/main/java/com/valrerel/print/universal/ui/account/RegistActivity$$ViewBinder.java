/*
 * Binds RegistActivity's title, mobile, code and two password fields and the code-request text. It
 * connects validateCodeTxt to sendValidateCode and the regist_now view to registNow, both through
 * debouncing listeners so repeated taps do not fire twice. unbind clears the six fields that bind
 * assigned.
 */
package com.valrerel.print.universal.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted description if its id is missing from source,
    // so all seven ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.validate_code, "field 'validateCode'");
    target.validateCode = finder.castView(view, R.id.validate_code, "field 'validateCode'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_confirm, "field 'passwordConfirm'");
    target.passwordConfirm = finder.castView(view, R.id.password_confirm, "field 'passwordConfirm'");
    view = finder.findRequiredView(source, R.id.validate_code_txt, "field 'validateCodeTxt' and method 'sendValidateCode'");
    target.validateCodeTxt = finder.castView(view, R.id.validate_code_txt, "field 'validateCodeTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendValidateCode();
      }
    });
    // regist_now is looked up only to attach its listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.regist_now, "method 'registNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registNow();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.userName = null;
    target.validateCode = null;
    target.password = null;
    target.passwordConfirm = null;
    target.validateCodeTxt = null;
  }
}
