/*
 * Binds WaistRecordActivity's back image, record list and empty-state layout to the activity's
 * fields, and routes taps on the back image to onViewClicked. unbind reverses both, so it should
 * run once, after construction.
 */
package com.zq.cofofitapp.page.waist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class WaistRecordActivity_ViewBinding implements Unbinder {
  private WaistRecordActivity target;

  private View imgToBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public WaistRecordActivity_ViewBinding(WaistRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaistRecordActivity_ViewBinding(final WaistRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout that drops this
    // view fails here and not on first use.
    view = Utils.findRequiredView(source, R.id.img_toback, "field 'imgToback' and method 'onViewClicked'");
    target.imgToback = Utils.castView(view, R.id.img_toback, "field 'imgToback'", ImageView.class);
    imgToBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaistRecordActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind call throw instead of
    // quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToback = null;
    target.recycleview = null;
    target.lyNodata = null;

    // The anonymous listener holds the activity, so removing it lets the view stop referencing the
    // activity.
    imgToBackView.setOnClickListener(null);
    imgToBackView = null;
  }
}
