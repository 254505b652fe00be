/*
 * Binds the detail screen's views into fields of CloudDataDetailActivity, wires three image views
 * to its onViewClicked handler, and undoes both on unbind. The constructor looks up each view id
 * under a root view, casts it to ImageView or TextView, and stores it on the activity. For the
 * three clickable images it also keeps the view locally, so the listener can be removed later.
 * unbind must run once, after construction; it clears the activity's fields before it detaches the
 * listeners.
 */
package com.zq.cofofitapp.page.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

/**
 * Holds the activity and the clickable views between binding and unbind. A null target marks an
 * instance whose bindings are already cleared.
 */
public class CloudDataDetailActivity_ViewBinding implements Unbinder {
  private CloudDataDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's own imgToback field is
   * nulled separately.
   */
  private View viewImgToback;

  private View viewImgUpdateweight;

  private View viewImgGotocloud;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the lookups below fail.
   */
  public CloudDataDetailActivity_ViewBinding(CloudDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of another class, makes the Utils
   * helpers throw IllegalStateException with the quoted description in its message, and binding
   * stops there.
   */
  public CloudDataDetailActivity_ViewBinding(final CloudDataDetailActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and castView rather than findRequiredViewAsType because the untyped
    // View is also needed for the listener and the local field.
    view = Utils.findRequiredView(source, R.id.img_toback, "field 'imgToback' and method 'onViewClicked'");
    target.imgToback = Utils.castView(view, R.id.img_toback, "field 'imgToback'", ImageView.class);
    viewImgToback = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable images share this handler, so onViewClicked has to tell them apart
        // by the passed view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvWeightNew = Utils.findRequiredViewAsType(source, R.id.tv_weight_new, "field 'tvWeightNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_updateweight, "field 'imgUpdateweight' and method 'onViewClicked'");
    target.imgUpdateweight = Utils.castView(view, R.id.img_updateweight, "field 'imgUpdateweight'", ImageView.class);
    viewImgUpdateweight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgWeightTrend = Utils.findRequiredViewAsType(source, R.id.img_weight_trend, "field 'imgWeightTrend'", ImageView.class);
    target.tvWeightOld = Utils.findRequiredViewAsType(source, R.id.tv_weight_old, "field 'tvWeightOld'", TextView.class);
    target.tvDateNew = Utils.findRequiredViewAsType(source, R.id.tv_date_new, "field 'tvDateNew'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvBmiBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_bmi_biaoqian, "field 'tvBmiBiaoqian'", TextView.class);
    target.tvBmiNew = Utils.findRequiredViewAsType(source, R.id.tv_bmi_new, "field 'tvBmiNew'", TextView.class);
    target.tvTzlBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_tzl_biaoqian, "field 'tvTzlBiaoqian'", TextView.class);
    target.tvTzlNew = Utils.findRequiredViewAsType(source, R.id.tv_tzl_new, "field 'tvTzlNew'", TextView.class);
    target.tvJrlBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_jrl_biaoqian, "field 'tvJrlBiaoqian'", TextView.class);
    target.tvJrlNew = Utils.findRequiredViewAsType(source, R.id.tv_jrl_new, "field 'tvJrlNew'", TextView.class);
    target.tvShuifen = Utils.findRequiredViewAsType(source, R.id.tv_shuifen, "field 'tvShuifen'", TextView.class);
    target.tvDanbaizhi = Utils.findRequiredViewAsType(source, R.id.tv_danbaizhi, "field 'tvDanbaizhi'", TextView.class);
    target.tvJichudaixie = Utils.findRequiredViewAsType(source, R.id.tv_jichudaixie, "field 'tvJichudaixie'", TextView.class);
    target.tvNeizangzhifang = Utils.findRequiredViewAsType(source, R.id.tv_neizangzhifang, "field 'tvNeizangzhifang'", TextView.class);
    target.tvGuyanliang = Utils.findRequiredViewAsType(source, R.id.tv_guyanliang, "field 'tvGuyanliang'", TextView.class);
    target.tvShentinianling = Utils.findRequiredViewAsType(source, R.id.tv_shentinianling, "field 'tvShentinianling'", TextView.class);
    target.tvShentileixing = Utils.findRequiredViewAsType(source, R.id.tv_shentileixing, "field 'tvShentileixing'", TextView.class);
    target.tvBiaozhuntizhong = Utils.findRequiredViewAsType(source, R.id.tv_biaozhuntizhong, "field 'tvBiaozhuntizhong'", TextView.class);
    target.tvShentidefen = Utils.findRequiredViewAsType(source, R.id.tv_shentidefen, "field 'tvShentidefen'", TextView.class);
    target.tvDuibishangci = Utils.findRequiredViewAsType(source, R.id.tv_duibishangci, "field 'tvDuibishangci'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_gotocloud, "field 'imgGotocloud' and method 'onViewClicked'");
    target.imgGotocloud = Utils.castView(view, R.id.img_gotocloud, "field 'imgGotocloud'", ImageView.class);
    viewImgGotocloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCloud1 = Utils.findRequiredViewAsType(source, R.id.img_cloud1, "field 'imgCloud1'", ImageView.class);
    target.imgCloud3 = Utils.findRequiredViewAsType(source, R.id.img_cloud3, "field 'imgCloud3'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudDataDetailActivity target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these view fields on the activity sees null.
    target.imgToback = null;
    target.tvWeightNew = null;
    target.imgUpdateweight = null;
    target.imgWeightTrend = null;
    target.tvWeightOld = null;
    target.tvDateNew = null;
    target.tvGoal = null;
    target.tvBmiBiaoqian = null;
    target.tvBmiNew = null;
    target.tvTzlBiaoqian = null;
    target.tvTzlNew = null;
    target.tvJrlBiaoqian = null;
    target.tvJrlNew = null;
    target.tvShuifen = null;
    target.tvDanbaizhi = null;
    target.tvJichudaixie = null;
    target.tvNeizangzhifang = null;
    target.tvGuyanliang = null;
    target.tvShentinianling = null;
    target.tvShentileixing = null;
    target.tvBiaozhuntizhong = null;
    target.tvShentidefen = null;
    target.tvDuibishangci = null;
    target.imgGotocloud = null;
    target.imgCloud1 = null;
    target.imgCloud3 = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    viewImgToback.setOnClickListener(null);
    viewImgToback = null;
    viewImgUpdateweight.setOnClickListener(null);
    viewImgUpdateweight = null;
    viewImgGotocloud.setOnClickListener(null);
    viewImgGotocloud = null;
  }
}
