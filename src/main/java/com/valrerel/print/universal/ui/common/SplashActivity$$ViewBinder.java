/*
 * Looks up the required splash_view in the source and stores it, cast, in the target's splashView
 * field; unbind sets that field back to null so the activity no longer holds the view.
 */
package com.valrerel.print.universal.ui.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_view, "field 'splashView'");
    target.splashView = finder.castView(view, R.id.splash_view, "field 'splashView'");
  }

  @Override public void unbind(T target) {
    target.splashView = null;
  }
}
