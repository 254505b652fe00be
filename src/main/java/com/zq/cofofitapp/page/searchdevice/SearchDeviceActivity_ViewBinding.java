/*
 * Wires SearchDeviceActivity to its layout using ButterKnife's Unbinder contract. Each view is
 * found by id and stored in the activity's package-visible field. Clicks on the back arrow, the
 * search text and the feedback text go to onViewClicked through a DebouncingOnClickListener. Those
 * three clickable views are also kept here, so that unbind can detach their listeners after the
 * activity's fields have been nulled.
 */
package com.zq.cofofitapp.page.searchdevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.cofofitapp.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  private View viewToback;

  private View viewTvSearch;

  private View viewTvFeedback;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set;
   * each required lookup fails if its id is absent.
   */
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    // DebouncingOnClickListener drops a second click that arrives before it is re-enabled on a
    // later main-thread post, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no separate reference is
    // kept.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    target.lySearchresult = Utils.findRequiredViewAsType(source, R.id.ly_searchresult, "field 'lySearchresult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second unbind call throws instead of
    // repeating the work.
    SearchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.tvSearch = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.lyNodata = null;
    target.lySearchresult = null;
    target.tvFeedback = null;

    // Listeners are removed through the kept references, because the activity's fields are already
    // null at this point.
    viewToback.setOnClickListener(null);
    viewToback = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
  }
}
