/*
 * Links H5Activity's annotated fields to the views under a given root and wires the back button to
 * onViewClicked; unbind releases those links. The one-argument constructor uses the window's decor
 * view as the root, so the activity's layout must already be set when it runs.
 */
package com.zq.cofofitapp.page.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View viewToback;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    // DebouncingOnClickListener drops clicks that arrive in immediate succession, so repeated
    // quick taps do not call onViewClicked over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // A second unbind finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.text = null;
    target.pb = null;
    target.webview = null;

    // viewToback is kept only so its listener can be removed here, which drops the listener's
    // reference back to the activity.
    viewToback.setOnClickListener(null);
    viewToback = null;
  }
}
