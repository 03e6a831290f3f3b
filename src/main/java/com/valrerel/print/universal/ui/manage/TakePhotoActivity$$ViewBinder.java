/*
 * Connects TakePhotoActivity's views to its fields and clicks. bind looks up each required view by
 * id and casts it into the target field. It then attaches debounced click listeners that call
 * rightTxt() for the upload text and takePhotoClick() for the photo. unbind sets the three fields
 * back to null.
 */
package com.valrerel.print.universal.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.print.universal.R;

public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The same found view serves as the field and gets the listener, so clicks come from exactly
    // the view stored in target.rightTxt.
    view = finder.findRequiredView(source, R.id.rightTxt, "field 'rightTxt' and method 'rightTxt'");
    target.rightTxt = finder.castView(view, R.id.rightTxt, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTxt();
      }
    });
    view = finder.findRequiredView(source, R.id.photo, "field 'photoView' and method 'takePhotoClick'");
    target.photoView = finder.castView(view, R.id.photo, "field 'photoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.rightTxt = null;
    target.photoView = null;
  }
}
