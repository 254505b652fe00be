package com.zq.cofofitapp.page.scale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class WeightRecordActivity_ViewBinding implements Unbinder {
  private WeightRecordActivity target;

  private View viewToback;

  private View viewTvChoosefood;

  private View viewImgConnectstate;

  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightRecordActivity_ViewBinding(final WeightRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDecribe = Utils.findRequiredViewAsType(source, R.id.tv_decribe, "field 'tvDecribe'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choosefood, "field 'tvChoosefood' and method 'onViewClicked'");
    target.tvChoosefood = Utils.castView(view, R.id.tv_choosefood, "field 'tvChoosefood'", TextView.class);
    viewTvChoosefood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConnectstate = Utils.findRequiredViewAsType(source, R.id.tv_connectstate, "field 'tvConnectstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_connectstate, "field 'imgConnectstate' and method 'onViewClicked'");
    target.imgConnectstate = Utils.castView(view, R.id.img_connectstate, "field 'imgConnectstate'", ImageView.class);
    viewImgConnectstate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    viewToback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNengliang = Utils.findRequiredViewAsType(source, R.id.tv_nengliang, "field 'tvNengliang'", TextView.class);
    target.tvTanshui = Utils.findRequiredViewAsType(source, R.id.tv_tanshui, "field 'tvTanshui'", TextView.class);
    target.tvZhifang = Utils.findRequiredViewAsType(source, R.id.tv_zhifang, "field 'tvZhifang'", TextView.class);
    target.tvDanbaizhi = Utils.findRequiredViewAsType(source, R.id.tv_danbaizhi, "field 'tvDanbaizhi'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecord = null;
    target.tvDate = null;
    target.tvDecribe = null;
    target.tvWeight = null;
    target.tvChoosefood = null;
    target.imgUrl = null;
    target.tvName = null;
    target.tvConnectstate = null;
    target.imgConnectstate = null;
    target.toback = null;
    target.tvNengliang = null;
    target.tvTanshui = null;
    target.tvZhifang = null;
    target.tvDanbaizhi = null;

    viewToback.setOnClickListener(null);
    viewToback = null;
    viewTvChoosefood.setOnClickListener(null);
    viewTvChoosefood = null;
    viewImgConnectstate.setOnClickListener(null);
    viewImgConnectstate = null;
  }
}
