/*
 * Fills the view fields of a PersoninfoAdapter.ViewHolder by looking up each id in the given row
 * view, and clears them again in unbind. Utils.findRequiredViewAsType throws an
 * IllegalStateException when an id is absent or the view has another type, and the quoted field
 * name goes into that message. unbind must follow the constructor and may run only once.
 */
package com.zq.cofofitapp.page.personinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zq.cofofitapp.R;

public class PersoninfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private PersoninfoAdapter.ViewHolder target;

  public PersoninfoAdapter$ViewHolder_ViewBinding(PersoninfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups all run in the constructor, so a layout missing any of these eleven ids fails at
    // binding time rather than when the field is first used.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvSheruToday = Utils.findRequiredViewAsType(source, R.id.tv_sheru_today, "field 'tvSheruToday'", TextView.class);
    target.tvXiaohaoToday = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao_today, "field 'tvXiaohaoToday'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvDaixie = Utils.findRequiredViewAsType(source, R.id.tv_daixie, "field 'tvDaixie'", TextView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.linechatWeight = Utils.findRequiredViewAsType(source, R.id.linechat_weight, "field 'linechatWeight'", LineChart.class);
    target.linechatBmi = Utils.findRequiredViewAsType(source, R.id.linechat_bmi, "field 'linechatBmi'", LineChart.class);
    target.linechatDaixielv = Utils.findRequiredViewAsType(source, R.id.linechat_daixielv, "field 'linechatDaixielv'", LineChart.class);
  }

  @Override
  public void unbind() {
    PersoninfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the exception above.
    this.target = null;

    target.tvHistory = null;
    target.tvData = null;
    target.tvSheruToday = null;
    target.tvXiaohaoToday = null;
    target.tvWeight = null;
    target.tvBmi = null;
    target.tvDaixie = null;
    target.tvSleep = null;
    target.linechatWeight = null;
    target.linechatBmi = null;
    target.linechatDaixielv = null;
  }
}
