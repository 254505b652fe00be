/*
 * ButterKnife binding for Step3Activity: it fills the activity's ten view fields from the layout
 * and forwards commit-button clicks to the no-argument onViewClicked. unbind clears the fields and
 * the listener once and throws if called twice.
 */
package com.zq.cofofitapp.page.step123;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MyRadioGroup;

public class Step3Activity_ViewBinding implements Unbinder {
  private Step3Activity target;

  /**
   * Kept so that unbind can still detach the listener after the activity's tvCommit has been
   * cleared.
   */
  private View tvCommitView;

  public Step3Activity_ViewBinding(Step3Activity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a type mismatch fails here. The radio group is
   * only bound; the activity attaches its selection listener in initView.
   */
  public Step3Activity_ViewBinding(final Step3Activity target, View source) {
    this.target = target;

    View view;
    target.rbTangniao = Utils.findRequiredViewAsType(source, R.id.rb_tangniao, "field 'rbTangniao'", RadioButton.class);
    target.rbSangao = Utils.findRequiredViewAsType(source, R.id.rb_sangao, "field 'rbSangao'", RadioButton.class);
    target.rbTongfeng = Utils.findRequiredViewAsType(source, R.id.rb_tongfeng, "field 'rbTongfeng'", RadioButton.class);
    target.rbYunqi = Utils.findRequiredViewAsType(source, R.id.rb_yunqi, "field 'rbYunqi'", RadioButton.class);
    target.rbQita = Utils.findRequiredViewAsType(source, R.id.rb_qita, "field 'rbQita'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", MyRadioGroup.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.et_qita, "field 'tvQita'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Only the commit button gets a listener; the radio buttons are handled by the group's
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Step3Activity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTangniao = null;
    target.rbSangao = null;
    target.rbTongfeng = null;
    target.rbYunqi = null;
    target.rbQita = null;
    target.rbNo = null;
    target.radioGroup = null;
    target.tvQita = null;
    target.rl = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
