/*
 * Binds a DialogView_sheru instance's view fields to views found in a source view by resource id,
 * and clears them again. The constructor looks up seven required views, each checked against its
 * expected type, and unbind nulls those same fields. Each binding can be unbound only once.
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

public class DialogView_sheru_ViewBinding implements Unbinder {
  private DialogView_sheru target;

  public DialogView_sheru_ViewBinding(DialogView_sheru target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the source layout must contain all seven ids.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAddpower = Utils.findRequiredViewAsType(source, R.id.tv_addpower, "field 'tvAddpower'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogView_sheru target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvAddpower = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.ly = null;
    target.tvHour = null;
    target.tvMinute = null;
  }
}
