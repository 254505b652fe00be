/*
 * Connects SearchActivity's annotated fields to the views in its layout and routes taps on the
 * back icon, the keyword bar and the feedback link to onViewClicked; unbind undoes all of it.
 */
package com.zq.cofofitapp.page.searchfood;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tobackView;

  private View tvSearchView;

  private View tvFeedbackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    target.lySearchresult = Utils.findRequiredViewAsType(source, R.id.ly_searchresult, "field 'lySearchresult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first and the listeners after, which drops every link between the
    // bound views and the activity.
    target.toback = null;
    target.tvSearch = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.lyNodata = null;
    target.lySearchresult = null;
    target.tvFeedback = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
