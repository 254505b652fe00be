/*
 * Fills FoodListFragment's recycleview and refreshLayout fields from the fragment's layout, and
 * nulls them when the fragment's onDestroyView calls unbind.
 */
package com.zq.cofofitapp.page.choosefood.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.cofofitapp.R;

public class FoodListFragment_ViewBinding implements Unbinder {
  private FoodListFragment target;

  @UiThread
  public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
    this.target = target;

    // Looks each view up by id in the given root; a missing or wrongly typed view raises an
    // exception here.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
