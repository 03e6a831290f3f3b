/*
 * Connects MineFragment to its layout. bind stores fourteen single views in the fragment's fields,
 * attaches debounced click listeners to nine views that call the fragment's handler methods, and
 * gathers seven views into the lines list. unbind nulls every stored field, including lines, but
 * leaves the listeners attached.
 */
package com.valrerel.print.universal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.common.widgets.CircleImageView;
import com.valrerel.print.universal.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Where one description names both a field and a method, the same view is stored and also
    // given a listener. So userAvater is both the field holding the image view and the handler
    // that runs on its click.
    view = finder.findRequiredView(source, R.id.user_avater, "field 'userAvater' and method 'userAvater'");
    target.userAvater = finder.castView(view, R.id.user_avater, "field 'userAvater'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAvater();
      }
    });
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.sale_man, "field 'saleMan' and method 'saleMan'");
    target.saleMan = finder.castView(view, R.id.sale_man, "field 'saleMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleMan();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_list, "field 'customList'");
    target.customList = finder.castView(view, R.id.custom_list, "field 'customList'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache'");
    target.clearCache = finder.castView(view, R.id.clear_cache, "field 'clearCache'");
    view = finder.findRequiredView(source, R.id.check_update, "field 'checkUpdate'");
    target.checkUpdate = finder.castView(view, R.id.check_update, "field 'checkUpdate'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList' and method 'addressList'");
    target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressList();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = finder.findRequiredView(source, R.id.manage_layout, "field 'manageLayout'");
    target.manageLayout = finder.castView(view, R.id.manage_layout, "field 'manageLayout'");
    // The handler customList() is attached to custom_layout. The view with id custom_list is only
    // stored in the field of the same name and gets no listener.
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout' and method 'customList'");
    target.customLayout = finder.castView(view, R.id.custom_layout, "field 'customLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customList();
      }
    });
    view = finder.findRequiredView(source, R.id.time_order_list, "field 'timeOrderList' and method 'timeOrder'");
    target.timeOrderList = finder.castView(view, R.id.time_order_list, "field 'timeOrderList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.add_order, "field 'add_order' and method 'addOrder'");
    target.add_order = finder.castView(view, R.id.add_order, "field 'add_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
    // update_login_pwd only gets a listener and is not stored in any field.
    view = finder.findRequiredView(source, R.id.update_login_pwd, "method 'updateLoginPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLoginPwd();
      }
    });
    // List order follows the ids, so index 0 is line1 and index 6 is line7. MineFragment's
    // visibility switch depends on this order; for example, lines.get(1) is the line2 view.
    target.lines = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.line1, "field 'lines'"), 
        finder.<View>findRequiredView(source, R.id.line2, "field 'lines'"), 
        finder.<View>findRequiredView(source, R.id.line3, "field 'lines'"), 
        finder.<View>findRequiredView(source, R.id.line4, "field 'lines'"), 
        finder.<View>findRequiredView(source, R.id.line5, "field 'lines'"), 
        finder.<View>findRequiredView(source, R.id.line6, "field 'lines'"), 
        finder.<View>findRequiredView(source, R.id.line7, "field 'lines'"));
  }

  @Override
  public void unbind(T target) {
    target.userAvater = null;
    target.account = null;
    target.saleMan = null;
    target.customList = null;
    target.loginPwd = null;
    target.clearCache = null;
    target.checkUpdate = null;
    target.addressList = null;
    target.phoneNumber = null;
    target.setting = null;
    target.manageLayout = null;
    target.customLayout = null;
    target.timeOrderList = null;
    target.add_order = null;
    target.lines = null;
  }
}
