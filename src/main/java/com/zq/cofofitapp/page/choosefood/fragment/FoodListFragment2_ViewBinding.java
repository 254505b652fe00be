/*
 * Connects FoodListFragment2's two view fields to views in its inflated layout and clears them
 * again on unbind.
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

public class FoodListFragment2_ViewBinding implements Unbinder {

  private FoodListFragment2 target;

  @UiThread
  public FoodListFragment2_ViewBinding(FoodListFragment2 target, View source) {
    this.target = target;

    // Throws if either view id is missing or has another type, so the layout must hold both.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodListFragment2 target = this.target;
    // Clearing target makes unbind usable once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
