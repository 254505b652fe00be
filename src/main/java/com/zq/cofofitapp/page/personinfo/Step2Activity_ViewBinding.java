/*
 * Connects a Step2Activity to its layout through Butterknife. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on the three ly_ layouts and
 * the commit text all go to the activity's one onViewClicked(View), which gets the tapped view so
 * it can tell them apart. unbind reverses this by clearing the activity fields and detaching the
 * four click listeners, and it may run only once per binding.
 */
package com.zq.cofofitapp.page.personinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class Step2Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private Step2Activity target;

  /**
   * Copies of the four clickable views, kept so unbind can still remove their listeners after the
   * activity fields are nulled.
   */
  private View lyJianzhiView;
  private View lyZengjiView;
  private View lyYinshiView;
  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public Step2Activity_ViewBinding(Step2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Step2Activity_ViewBinding(final Step2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ly_jianzhi, "field 'lyJianzhi' and method 'onViewClicked'");
    target.lyJianzhi = Utils.castView(view, R.id.ly_jianzhi, "field 'lyJianzhi'", LinearLayout.class);
    lyJianzhiView = view;
    // The debouncing listener collapses rapid repeat taps, and the view is passed through so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_zengji, "field 'lyZengji' and method 'onViewClicked'");
    target.lyZengji = Utils.castView(view, R.id.ly_zengji, "field 'lyZengji'", LinearLayout.class);
    lyZengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_yinshi, "field 'lyYinshi' and method 'onViewClicked'");
    target.lyYinshi = Utils.castView(view, R.id.ly_yinshi, "field 'lyYinshi'", LinearLayout.class);
    lyYinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast and get no listener, so unbind just clears their
    // fields.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.imgJianzhi = Utils.findRequiredViewAsType(source, R.id.img_jianzhi, "field 'imgJianzhi'", ImageView.class);
    target.tvJianzhi = Utils.findRequiredViewAsType(source, R.id.tv_jianzhi, "field 'tvJianzhi'", TextView.class);
    target.imgZengji = Utils.findRequiredViewAsType(source, R.id.img_zengji, "field 'imgZengji'", ImageView.class);
    target.tvZengji = Utils.findRequiredViewAsType(source, R.id.tv_zengji, "field 'tvZengji'", TextView.class);
    target.imgYinshi = Utils.findRequiredViewAsType(source, R.id.img_yinshi, "field 'imgYinshi'", ImageView.class);
    target.tvYinshi = Utils.findRequiredViewAsType(source, R.id.tv_yinshi, "field 'tvYinshi'", TextView.class);
  }

  @Override
  public void unbind() {
    Step2Activity target = this.target;
    // A second unbind call fails here instead of reaching the already-null view copies.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyJianzhi = null;
    target.lyZengji = null;
    target.lyYinshi = null;
    target.tvCommit = null;
    target.text1 = null;
    target.imgJianzhi = null;
    target.tvJianzhi = null;
    target.imgZengji = null;
    target.tvZengji = null;
    target.imgYinshi = null;
    target.tvYinshi = null;

    // Listeners are removed so the views stop referencing the anonymous listeners, which capture
    // the activity.
    lyJianzhiView.setOnClickListener(null);
    lyJianzhiView = null;
    lyZengjiView.setOnClickListener(null);
    lyZengjiView = null;
    lyYinshiView.setOnClickListener(null);
    lyYinshiView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
