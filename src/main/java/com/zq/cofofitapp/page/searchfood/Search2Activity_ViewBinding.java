/*
 * Connects Search2Activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required id under the given root, assigns the view to the activity
 * field, and sends taps on toback and tv_search to onViewClicked through debounced listeners.
 * unbind undoes this once by clearing the fields and listeners, and a second call throws
 * IllegalStateException.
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

public class Search2Activity_ViewBinding implements Unbinder {
  private Search2Activity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View tobackView;

  private View tvSearchView;

  public Search2Activity_ViewBinding(Search2Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Search2Activity_ViewBinding(final Search2Activity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Debounced listener, so rapid repeated taps do not each call onViewClicked.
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
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    target.lySearchresult = Utils.findRequiredViewAsType(source, R.id.ly_searchresult, "field 'lySearchresult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Search2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.toback = null;
    target.tvSearch = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.lyNodata = null;
    target.lySearchresult = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
