/*
 * Wires LoginActivity's layout views into its fields and hooks five of them to its click methods.
 * bind looks up each view by id in source through the finder and casts it into the matching target
 * field. For each clickable view it installs a DebouncingOnClickListener that calls login,
 * forgetPwd, regist, userEntrance or manageEntrance. unbind clears the same eight fields, so it
 * pairs with an earlier bind.
 */
package com.valrerel.print.universal.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when an id is absent from source, so the
    // layout must contain all eight ids; the text names the field, and any method, that needed the
    // view.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'forgetPwd'");
    target.forgetPwd = finder.castView(view, R.id.forget_pwd, "field 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.regist, "field 'registTxt' and method 'regist'");
    target.registTxt = finder.castView(view, R.id.regist, "field 'registTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.regist();
      }
    });
    view = finder.findRequiredView(source, R.id.user_entrance, "field 'userEntrace' and method 'userEntrance'");
    target.userEntrace = finder.castView(view, R.id.user_entrance, "field 'userEntrace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userEntrance();
      }
    });
    view = finder.findRequiredView(source, R.id.manage_entrance, "field 'manageEntrace' and method 'manageEntrance'");
    target.manageEntrace = finder.castView(view, R.id.manage_entrance, "field 'manageEntrace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manageEntrance();
      }
    });
    // logoImg gets no listener; it is bound so the activity can swap its image when the mode
    // changes.
    view = finder.findRequiredView(source, R.id.logo_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.logo_img, "field 'logoImg'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.pwd = null;
    target.loginBtn = null;
    target.forgetPwd = null;
    target.registTxt = null;
    target.userEntrace = null;
    target.manageEntrace = null;
    target.logoImg = null;
  }
}
