/*
 * Connects SearchKeyWordActivity's annotated fields to views found by id under a root view, and
 * wires the back icon and the search icon to its onViewClicked. The constructor does all lookups
 * and listener setup in one pass. unbind undoes this by nulling the fields and removing the two
 * click listeners, and it may be called only once.
 */
package com.zq.cofofitapp.page.searchfood;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.FlowLayout;

public class SearchKeyWordActivity_ViewBinding implements Unbinder {
  private SearchKeyWordActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View tobackView;

  private View imgSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public SearchKeyWordActivity_ViewBinding(SearchKeyWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchKeyWordActivity_ViewBinding(final SearchKeyWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing from the layout,
    // so a layout that drops one of these ids breaks when binding.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener drops quick repeat taps before forwarding the tap to onViewClicked,
    // which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleviewKeyword = Utils.findRequiredViewAsType(source, R.id.recycleview_keyword, "field 'recycleviewKeyword'", RecyclerView.class);
    target.refreshLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.refreshLayout_keyword, "field 'refreshLayoutKeyword'", SmartRefreshLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.lySearchhistory = Utils.findRequiredViewAsType(source, R.id.ly_searchhistory, "field 'lySearchhistory'", LinearLayout.class);
    target.lyKeyword = Utils.findRequiredViewAsType(source, R.id.ly_keyword, "field 'lyKeyword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchKeyWordActivity target = this.target;
    // target is nulled just below, so a second call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.recycleviewKeyword = null;
    target.refreshLayoutKeyword = null;
    target.flowlayout = null;
    target.lySearchhistory = null;
    target.lyKeyword = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
