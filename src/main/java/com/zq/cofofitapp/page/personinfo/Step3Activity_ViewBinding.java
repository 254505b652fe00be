/*
 * Binds Step3Activity's radio buttons, radio group, text field, rl layout and commit text through
 * Butterknife. Only the commit view gets a click listener, and it calls the no-argument
 * onViewClicked. Radio selection is left to the listener the activity installs itself, and unbind
 * clears the fields and the single listener once.
 */
package com.zq.cofofitapp.page.personinfo;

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
   * Only the commit view is kept, since it is the only one whose listener unbind must remove.
   */
  private View tvCommitView;

  public Step3Activity_ViewBinding(Step3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Step3Activity_ViewBinding(final Step3Activity target, View source) {
    this.target = target;

    View view;
    target.rbTangniao = Utils.findRequiredViewAsType(source, R.id.rb_tangniao, "field 'rbTangniao'", RadioButton.class);
    target.rbSangao = Utils.findRequiredViewAsType(source, R.id.rb_sangao, "field 'rbSangao'", RadioButton.class);
    target.rbTongfeng = Utils.findRequiredViewAsType(source, R.id.rb_tongfeng, "field 'rbTongfeng'", RadioButton.class);
    target.rbYunqi = Utils.findRequiredViewAsType(source, R.id.rb_yunqi, "field 'rbYunqi'", RadioButton.class);
    target.rbQita = Utils.findRequiredViewAsType(source, R.id.rb_qita, "field 'rbQita'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", MyRadioGroup.class);
    // The et_qita EditText is stored in the field named tvQita; the id and the field name differ,
    // so both must be changed together.
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.et_qita, "field 'tvQita'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Taps are debounced and passed on without the view, because the activity handles just this
    // one click target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Step3Activity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTangniao = null;
    target.rbSangao = null;
    target.rbTongfeng = null;
    target.rbYunqi = null;
    target.rbQita = null;
    target.radioGroup = null;
    target.tvQita = null;
    target.rl = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
