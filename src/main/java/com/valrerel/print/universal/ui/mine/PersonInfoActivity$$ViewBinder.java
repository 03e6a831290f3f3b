/*
 * Wires PersonInfoActivity to its inflated layout. bind looks up five views by id and stores them
 * in the activity's fields, then attaches click listeners that forward to four of its methods, and
 * unbind clears the fields again. Every lookup uses findRequiredView, and the quoted field or
 * method name is the label the finder uses when an id is missing.
 */
package com.valrerel.print.universal.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.tv_nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.tv_mobile_num, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.tv_mobile_num, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.avater, "field 'avater'");
    target.avater = finder.castView(view, R.id.avater, "field 'avater'");
    view = finder.findRequiredView(source, R.id.mobile_layout, "field 'mobileLayout'");
    // mobileLayout is typed as a plain View, so it is stored as found, without a cast.
    target.mobileLayout = view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.nickname_layout, "method 'tvNickName'");
    // Each debouncing listener forwards to a no-argument handler on the activity, so the clicked
    // view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.update_pwd, "method 'setPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "method 'loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    view = finder.findRequiredView(source, R.id.header_layout, "method 'header'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.header();
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.nickName = null;
    target.mobileTxt = null;
    target.avater = null;
    target.mobileLayout = null;
    target.account = null;
  }
}
