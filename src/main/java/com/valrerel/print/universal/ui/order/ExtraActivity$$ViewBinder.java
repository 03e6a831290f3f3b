/*
 * Wires an ExtraActivity to its layout: the title text, the right-hand text that also acts as the
 * submit button, and the content field. findRequiredView throws when an id is missing from the
 * layout, so all three views must exist. Clicks reach submit through a debounced listener that
 * drops rapid repeated taps.
 */
package com.valrerel.print.universal.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class ExtraActivity$$ViewBinder<T extends ExtraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.<TextView>castView(view, R.id.title_view, "field 'titleView'");
    // One lookup serves both the rightTxt field and the listener that calls submit.
    view = finder.findRequiredView(source, R.id.rightTxt, "field 'rightTxt' and method 'submit'");
    target.rightTxt = finder.<TextView>castView(view, R.id.rightTxt, "field 'rightTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<EditText>castView(view, R.id.content, "field 'content'");
  }

  /**
   * Clears all three fields; the listener on rightTxt is not removed.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.rightTxt = null;
    target.content = null;
  }
}
