/*
 * Fills Step1Activity's view fields from its layout and sends clicks on eight of them to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and stores
 * it on the target, and keeps each clickable view so its listener can be removed later. unbind
 * clears the target's fields and detaches the listeners. It must be called at most once, and only
 * after construction.
 */
package com.zq.cofofitapp.page.step123;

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
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private Step1Activity target;

  /**
   * Clickable views are kept here because the target's fields are cleared first in unbind, yet the
   * listeners still need removing afterwards.
   */
  private View tvCommitView;
  private View rbBoyView;
  private View rbGirlView;
  private View lyBoyView;
  private View lyGirlView;
  private View tvYearView;
  private View tvMonthView;
  private View tvDayView;

  public Step1Activity_ViewBinding(Step1Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Step1Activity_ViewBinding(final Step1Activity target, View source) {
    this.target = target;

    View view;
    // The two text fields get no click listener because they are not in onViewClicked's id list.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    // The description string only appears in the error raised when the id is absent from the
    // layout, naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops clicks that come too close together across all bound views,
    // before isFastClick is checked in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_boy, "field 'rbBoy' and method 'onViewClicked'");
    target.rbBoy = Utils.castView(view, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    rbBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_girl, "field 'rbGirl' and method 'onViewClicked'");
    target.rbGirl = Utils.castView(view, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    rbGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_boy, "field 'lyBoy' and method 'onViewClicked'");
    target.lyBoy = Utils.castView(view, R.id.ly_boy, "field 'lyBoy'", LinearLayout.class);
    lyBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_girl, "field 'lyGirl' and method 'onViewClicked'");
    target.lyGirl = Utils.castView(view, R.id.ly_girl, "field 'lyGirl'", LinearLayout.class);
    lyGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Step1Activity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on any later call.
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

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks into the activity.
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
