/*
 * Binds the four view fields of ChooseDeviceActicity from a root view. Clicks on the back image
 * and on the search row both go to onViewClicked, which tells them apart by view id; unbind clears
 * the fields and both click listeners.
 */
package com.zq.cofofitapp.page.choosedevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zq.cofofitapp.R;

public class ChooseDeviceActicity_ViewBinding implements Unbinder {
  private ChooseDeviceActicity target;

  private View viewToback;

  private View viewRlSearch;

  /**
   * Uses the decor view as the root, so the content layout must be set before this runs.
   */
  public ChooseDeviceActicity_ViewBinding(ChooseDeviceActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeviceActicity_ViewBinding(final ChooseDeviceActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description naming the field and method
    // goes into the error message.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    // The debounced listener keeps a quick double tap from starting two actions, such as opening
    // search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChooseDeviceActicity target = this.target;
    // Guards against a second unbind; the target is nulled next, so the guard holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.rlSearch = null;
    target.tablayout = null;
    target.viewpager = null;

    viewToback.setOnClickListener(null);
    viewToback = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
