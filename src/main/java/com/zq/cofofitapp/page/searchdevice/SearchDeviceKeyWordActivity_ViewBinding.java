/*
 * Wires SearchDeviceKeyWordActivity to its layout using ButterKnife's Unbinder contract. Each view
 * is found by id and assigned to the activity's package-visible field. Clicks on the back arrow
 * and the search icon go to onViewClicked through a DebouncingOnClickListener. Those two views are
 * kept here so unbind can remove their listeners. The input field, list, refresh layout, flow
 * layout and section containers are bound only as fields.
 */
package com.zq.cofofitapp.page.searchdevice;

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

public class SearchDeviceKeyWordActivity_ViewBinding implements Unbinder {
  private SearchDeviceKeyWordActivity target;

  private View viewToback;

  private View viewImgSearch;

  /**
   * Looks views up from the window's decor view, so the activity's content layout must be set
   * before this runs.
   */
  public SearchDeviceKeyWordActivity_ViewBinding(SearchDeviceKeyWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceKeyWordActivity_ViewBinding(final SearchDeviceKeyWordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    // Debouncing drops a second tap that arrives before the listener is re-enabled, so
    // onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field has no click binding; its text watcher and editor action listener are
    // attached by the activity itself.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // Clearing target first makes any later unbind call throw instead of running twice.
    SearchDeviceKeyWordActivity target = this.target;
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

    // Listeners are detached through the stored references, because the activity's fields were
    // just nulled.
    viewToback.setOnClickListener(null);
    viewToback = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
