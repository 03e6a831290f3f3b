/*
 * Connects ChooseSalesmanActivity to its layout: bind assigns titleView and saleManTxt and routes
 * clicks on sale_man to saleMan() and on regist_confirm to registConfirm(), while unbind clears
 * only the two fields.
 */
package com.valrerel.print.universal.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class ChooseSalesmanActivity$$ViewBinder<T extends ChooseSalesmanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // One lookup serves both the saleManTxt field and its click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.sale_man, "field 'saleManTxt' and method 'saleMan'");
    target.saleManTxt = finder.castView(view, R.id.sale_man, "field 'saleManTxt'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the
    // salesman list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saleMan();
      }
    });
    // regist_confirm is bound only for its click, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.regist_confirm, "method 'registConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.saleManTxt = null;
  }
}
