/*
 * Links ChooseFood2Activity's annotated fields and click handler to views in its layout, and later
 * undoes that link. The one-argument constructor searches the window's decor view. Each required
 * view is looked up by id and cast to its field's type. Both toback and rl_search send clicks to
 * onViewClicked through a debouncing listener. unbind clears the fields and listeners and may run
 * only once.
 */
package com.zq.cofofitapp.page.choosefood;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zq.cofofitapp.R;

public class ChooseFood2Activity_ViewBinding implements Unbinder {
  private ChooseFood2Activity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners even after the
   * activity's fields have been set to null.
   */
  private View viewToback;

  private View viewRlSearch;

  public ChooseFood2Activity_ViewBinding(ChooseFood2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFood2Activity_ViewBinding(final ChooseFood2Activity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    // The debouncing listener ignores a further click until the one in progress has been handled.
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
  }

  @Override
  public void unbind() {
    ChooseFood2Activity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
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
