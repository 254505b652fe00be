/*
 * ButterKnife binding for Step2Activity. The constructor looks up each annotated view in the
 * source tree, casts it to the field's type and stores it in the activity. It also wires the five
 * clickable views to the activity's onViewClicked. unbind undoes all of this once, clearing the
 * fields and detaching the listeners, and throws if called again.
 */
package com.zq.cofofitapp.page.step123;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.RulerView2;

public class Step2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private Step2Activity target;

  /**
   * Clickable views are kept apart from the activity's fields so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View lyZengjiView;
  private View lyPinghengView;
  private View lyJianzhiView;
  private View tvCommitView;
  private View imgTobackView;

  /**
   * Searches from the window's decor view, so the whole content hierarchy is covered; the layout
   * must already be set or the lookups fail.
   */
  public Step2Activity_ViewBinding(Step2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and fails with an exception naming the field when an id is absent or
   * has the wrong type. A layout change that drops or retypes one of these ids therefore breaks
   * binding at once.
   */
  public Step2Activity_ViewBinding(final Step2Activity target, View source) {
    this.target = target;

    View view;
    target.imgZengji1 = Utils.findRequiredViewAsType(source, R.id.img_zengji1, "field 'imgZengji1'", ImageView.class);
    target.imgZengji2 = Utils.findRequiredViewAsType(source, R.id.img_zengji2, "field 'imgZengji2'", ImageView.class);
    target.tvZengji = Utils.findRequiredViewAsType(source, R.id.tv_zengji, "field 'tvZengji'", TextView.class);
    target.rbZengji = Utils.findRequiredViewAsType(source, R.id.rb_zengji, "field 'rbZengji'", RadioButton.class);
    // Found untyped first so that the same reference can both be cast into the field and be kept
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.ly_zengji, "field 'lyZengji' and method 'onViewClicked'");
    target.lyZengji = Utils.castView(view, R.id.ly_zengji, "field 'lyZengji'", LinearLayout.class);
    lyZengjiView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has run its re-enable step, which stops a rapid double tap. It passes the clicked view on,
    // so the activity's switch can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPingheng1 = Utils.findRequiredViewAsType(source, R.id.img_pingheng1, "field 'imgPingheng1'", ImageView.class);
    target.imgPingheng2 = Utils.findRequiredViewAsType(source, R.id.img_pingheng2, "field 'imgPingheng2'", ImageView.class);
    target.tvPingheng = Utils.findRequiredViewAsType(source, R.id.tv_pingheng, "field 'tvPingheng'", TextView.class);
    target.rbPingheng = Utils.findRequiredViewAsType(source, R.id.rb_pingheng, "field 'rbPingheng'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ly_pingheng, "field 'lyPingheng' and method 'onViewClicked'");
    target.lyPingheng = Utils.castView(view, R.id.ly_pingheng, "field 'lyPingheng'", LinearLayout.class);
    lyPinghengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJianzhi1 = Utils.findRequiredViewAsType(source, R.id.img_jianzhi1, "field 'imgJianzhi1'", ImageView.class);
    target.imgJianzhi2 = Utils.findRequiredViewAsType(source, R.id.img_jianzhi2, "field 'imgJianzhi2'", ImageView.class);
    target.tvJianzhi = Utils.findRequiredViewAsType(source, R.id.tv_jianzhi, "field 'tvJianzhi'", TextView.class);
    target.rbJianzhi = Utils.findRequiredViewAsType(source, R.id.rb_jianzhi, "field 'rbJianzhi'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ly_jianzhi, "field 'lyJianzhi' and method 'onViewClicked'");
    target.lyJianzhi = Utils.castView(view, R.id.ly_jianzhi, "field 'lyJianzhi'", LinearLayout.class);
    lyJianzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The commit button forwards the same way; in the activity this click builds and posts the
    // plan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWeight and rulerview take no clicks, so only their fields are filled.
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rulerview = Utils.findRequiredViewAsType(source, R.id.rulerview, "field 'rulerview'", RulerView2.class);
    view = Utils.findRequiredView(source, R.id.img_toback, "field 'imgToback' and method 'onViewClicked'");
    target.imgToback = Utils.castView(view, R.id.img_toback, "field 'imgToback'", ImageView.class);
    imgTobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Step2Activity target = this.target;
    // A second unbind is rejected instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, using any bound field in the activity throws NullPointerException, so unbind
    // must come only after the activity stops touching its views.
    target.imgZengji1 = null;
    target.imgZengji2 = null;
    target.tvZengji = null;
    target.rbZengji = null;
    target.lyZengji = null;
    target.imgPingheng1 = null;
    target.imgPingheng2 = null;
    target.tvPingheng = null;
    target.rbPingheng = null;
    target.lyPingheng = null;
    target.imgJianzhi1 = null;
    target.imgJianzhi2 = null;
    target.tvJianzhi = null;
    target.rbJianzhi = null;
    target.lyJianzhi = null;
    target.tvCommit = null;
    target.tvWeight = null;
    target.rulerview = null;
    target.imgToback = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    lyZengjiView.setOnClickListener(null);
    lyZengjiView = null;
    lyPinghengView.setOnClickListener(null);
    lyPinghengView = null;
    lyJianzhiView.setOnClickListener(null);
    lyJianzhiView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgTobackView.setOnClickListener(null);
    imgTobackView = null;
  }
}
