/*
 * Binds a DialogView_xiaohao instance's seven annotated view fields to views found in a source
 * view, and clears them again in unbind. Each lookup is required and type-checked, and unbind can
 * run only once per binding.
 */
package com.zq.cofofitapp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.cofofitapp.R;

public class DialogView_xiaohao_ViewBinding implements Unbinder {
  private DialogView_xiaohao target;

  public DialogView_xiaohao_ViewBinding(DialogView_xiaohao target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field, so the source
    // layout must contain every one of these ids.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvReducepower = Utils.findRequiredViewAsType(source, R.id.tv_reducepower, "field 'tvReducepower'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogView_xiaohao target = this.target;
    // target is cleared on the first unbind, so calling it again throws instead of nulling fields
    // of an already released object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvReducepower = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.ly = null;
    target.tvHour = null;
    target.tvMinute = null;
  }
}
