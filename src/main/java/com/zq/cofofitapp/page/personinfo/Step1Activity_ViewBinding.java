/*
 * Connects Step1Activity's annotated fields and its onViewClicked handler to views in a layout,
 * and later undoes that. The constructor looks up each view by id and stores it in the activity
 * field. For the eight clickable views it also installs a DebouncingOnClickListener that forwards
 * the click to onViewClicked. It keeps its own reference to every clicked view so that unbind can
 * detach the listeners after the activity fields are cleared.
 */
package com.zq.cofofitapp.page.personinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class Step1Activity_ViewBinding implements Unbinder {
  private Step1Activity target;

  /**
   * Kept only so unbind can remove the listener from this view. The two EditText fields get no
   * listener and so have no such reference.
   */
  private View tvCommitView;

  private View rbBoyView;

  private View rbGirlView;

  private View lyBoyView;

  private View lyGirlView;

  private View tvYearView;

  private View tvMonthView;

  private View tvDayView;

  /**
   * Uses the window's decor view as the root to search, so the activity's layout must already be
   * set when this runs.
   */
  public Step1Activity_ViewBinding(Step1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Step1Activity_ViewBinding(final Step1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    // Clickable views are found first as a plain View and then cast separately, so the same object
    // serves both the activity field and the listener reference.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // here calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_boy, "field 'rbBoy' and method 'onViewClicked'");
    target.rbBoy = Utils.castView(view, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    rbBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_girl, "field 'rbGirl' and method 'onViewClicked'");
    target.rbGirl = Utils.castView(view, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    rbGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_boy, "field 'lyBoy' and method 'onViewClicked'");
    target.lyBoy = Utils.castView(view, R.id.ly_boy, "field 'lyBoy'", LinearLayout.class);
    lyBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_girl, "field 'lyGirl' and method 'onViewClicked'");
    target.lyGirl = Utils.castView(view, R.id.ly_girl, "field 'lyGirl'", LinearLayout.class);
    lyGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Step1Activity target = this.target;
    // A second unbind finds target already null and throws, so this must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWeight = null;
    target.etHeight = null;
    target.tvCommit = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.lyBoy = null;
    target.lyGirl = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;

    // Each listener's anonymous class holds the activity, so clearing it stops the view from
    // keeping a callback into the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rbBoyView.setOnClickListener(null);
    rbBoyView = null;
    rbGirlView.setOnClickListener(null);
    rbGirlView = null;
    lyBoyView.setOnClickListener(null);
    lyBoyView = null;
    lyGirlView.setOnClickListener(null);
    lyGirlView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
  }
}
