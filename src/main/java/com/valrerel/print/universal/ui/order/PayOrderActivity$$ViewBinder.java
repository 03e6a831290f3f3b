/*
 * Binds the pay screen's views into PayOrderActivity fields and wires its two click actions, then
 * clears those fields on unbind. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. company_view and confirm also get listeners that call companyView
 * and payOrder. unbind nulls the eleven fields that bind set; confirm has no field, so nothing is
 * cleared for it.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each assignment must be consumed before
    // the next find overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    // The same view object serves as both the company_view field and the click source, so the
    // listener below is attached to the bound row.
    view = finder.findRequiredView(source, R.id.company_view, "field 'company_view' and method 'companyView'");
    target.company_view = finder.castView(view, R.id.company_view, "field 'company_view'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks starts
    // CompanyActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyView();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.accont, "field 'accont'");
    target.accont = finder.castView(view, R.id.accont, "field 'accont'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The confirm button is only looked up to attach payOrder and is never stored on target.
    view = finder.findRequiredView(source, R.id.confirm, "method 'payOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding; any later
    // use of these fields will see null.
    target.titleView = null;
    target.alipay = null;
    target.wechat = null;
    target.card = null;
    target.company = null;
    target.editText = null;
    target.company_view = null;
    target.name = null;
    target.accont = null;
    target.bank_name = null;
    target.price = null;
  }
}
