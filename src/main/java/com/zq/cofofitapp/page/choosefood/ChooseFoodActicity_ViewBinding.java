/*
 * Connects ChooseFoodActicity's annotated fields to views in its layout and sends clicks on four
 * of them to onViewClicked. unbind reverses both: it clears the fields and removes the listeners.
 */
package com.zq.cofofitapp.page.choosefood;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zq.cofofitapp.R;

public class ChooseFoodActicity_ViewBinding implements Unbinder {
  private ChooseFoodActicity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View viewToback;

  private View viewRlSearch;

  private View viewTvCommit;

  private View viewTvTotalnum;

  @UiThread
  public ChooseFoodActicity_ViewBinding(ChooseFoodActicity target) {
    // Binds against the window's decor view, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFoodActicity_ViewBinding(final ChooseFoodActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap on commit gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recycleviewHorezental = Utils.findRequiredViewAsType(source, R.id.recycleview_horezental, "field 'recycleviewHorezental'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_totalnum, "field 'tvTotalnum' and method 'onViewClicked'");
    target.tvTotalnum = Utils.castView(view, R.id.tv_totalnum, "field 'tvTotalnum'", TextView.class);
    viewTvTotalnum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFoodActicity target = this.target;
    // A second call throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.rlSearch = null;
    target.tablayout = null;
    target.viewpager = null;
    target.recycleviewHorezental = null;
    target.tvCommit = null;
    target.tvTotalnum = null;

    // Removing the listeners means the views no longer refer to the activity through this binding.
    viewToback.setOnClickListener(null);
    viewToback = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvTotalnum.setOnClickListener(null);
    viewTvTotalnum = null;
  }
}
