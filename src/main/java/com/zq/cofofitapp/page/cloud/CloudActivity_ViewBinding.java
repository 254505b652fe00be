/*
 * Binds the view fields of CloudActivity from its layout by id and routes clicks on three image
 * views to its onViewClicked. The constructor finds each required view in the given root, casts it
 * to the field's type and stores it on the activity. For the three clickable views it also keeps
 * the view in a field of its own, so unbind can detach the listener later. unbind then nulls every
 * field it set and can run only once per instance. Construct it only once the activity's content
 * view is in place, since every lookup starts from that view tree.
 */
package com.zq.cofofitapp.page.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class CloudActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null here and throws.
   */
  private CloudActivity target;

  /**
   * Held only so unbind can remove the click listener; views with no listener need no such field.
   */
  private View viewImgUpdateweight;

  private View viewImgToback;

  private View viewImgConnectstate;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public CloudActivity_ViewBinding(CloudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudActivity_ViewBinding(final CloudActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_toback, "field 'imgToback' and method 'onViewClicked'");
    // castView fails with the field description if the view found is not an ImageView.
    target.imgToback = Utils.castView(view, R.id.img_toback, "field 'imgToback'", ImageView.class);
    viewImgToback = view;
    // DebouncingOnClickListener ignores a click that comes before a re-enable it posts to the main
    // thread has run, and that gate is shared by every such listener, so quick double taps run
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, which tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_connectstate, "field 'imgConnectstate' and method 'onViewClicked'");
    target.imgConnectstate = Utils.castView(view, R.id.img_connectstate, "field 'imgConnectstate'", ImageView.class);
    viewImgConnectstate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, used for views that get no
    // listener.
    target.tvConnectstate = Utils.findRequiredViewAsType(source, R.id.tv_connectstate, "field 'tvConnectstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_updateweight, "field 'imgUpdateweight' and method 'onViewClicked'");
    target.imgUpdateweight = Utils.castView(view, R.id.img_updateweight, "field 'imgUpdateweight'", ImageView.class);
    viewImgUpdateweight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvDateNew = Utils.findRequiredViewAsType(source, R.id.tv_date_new, "field 'tvDateNew'", TextView.class);
    target.tvBmiNew = Utils.findRequiredViewAsType(source, R.id.tv_bmi_new, "field 'tvBmiNew'", TextView.class);
    target.tvBmiBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_bmi_biaoqian, "field 'tvBmiBiaoqian'", TextView.class);
    target.tvTzlNew = Utils.findRequiredViewAsType(source, R.id.tv_tzl_new, "field 'tvTzlNew'", TextView.class);
    target.tvTzlBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_tzl_biaoqian, "field 'tvTzlBiaoqian'", TextView.class);
    target.tvJrlNew = Utils.findRequiredViewAsType(source, R.id.tv_jrl_new, "field 'tvJrlNew'", TextView.class);
    target.tvJrlBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_jrl_biaoqian, "field 'tvJrlBiaoqian'", TextView.class);
    target.tvWeightNew = Utils.findRequiredViewAsType(source, R.id.tv_weight_new, "field 'tvWeightNew'", TextView.class);
    target.imgWeightTrend = Utils.findRequiredViewAsType(source, R.id.img_weight_trend, "field 'imgWeightTrend'", ImageView.class);
    target.tvWeightOld = Utils.findRequiredViewAsType(source, R.id.tv_weight_old, "field 'tvWeightOld'", TextView.class);
    target.tvDuibishangci = Utils.findRequiredViewAsType(source, R.id.tv_duibishangci, "field 'tvDuibishangci'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvShuifen = Utils.findRequiredViewAsType(source, R.id.tv_shuifen, "field 'tvShuifen'", TextView.class);
    target.tvDanbaizhi = Utils.findRequiredViewAsType(source, R.id.tv_danbaizhi, "field 'tvDanbaizhi'", TextView.class);
    target.tvJichudaixie = Utils.findRequiredViewAsType(source, R.id.tv_jichudaixie, "field 'tvJichudaixie'", TextView.class);
    target.tvGuyanliang = Utils.findRequiredViewAsType(source, R.id.tv_guyanliang, "field 'tvGuyanliang'", TextView.class);
    target.tvNeizangzhifang = Utils.findRequiredViewAsType(source, R.id.tv_neizangzhifang, "field 'tvNeizangzhifang'", TextView.class);
    target.tvShentinianling = Utils.findRequiredViewAsType(source, R.id.tv_shentinianling, "field 'tvShentinianling'", TextView.class);
    target.tvShentileixing = Utils.findRequiredViewAsType(source, R.id.tv_shentileixing, "field 'tvShentileixing'", TextView.class);
    target.tvBiaozhuntizhong = Utils.findRequiredViewAsType(source, R.id.tv_biaozhuntizhong, "field 'tvBiaozhuntizhong'", TextView.class);
    target.tvShentidefen = Utils.findRequiredViewAsType(source, R.id.tv_shentidefen, "field 'tvShentidefen'", TextView.class);
    target.imgCloud1 = Utils.findRequiredViewAsType(source, R.id.img_cloud1, "field 'imgCloud1'", ImageView.class);
    target.imgCloud2 = Utils.findRequiredViewAsType(source, R.id.img_cloud2, "field 'imgCloud2'", ImageView.class);
    target.imgCloud3 = Utils.findRequiredViewAsType(source, R.id.img_cloud3, "field 'imgCloud3'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so this binder no longer reaches the activity.
    this.target = null;

    // Every field the constructor set is nulled, so code reading them after unbind gets null.
    target.imgToback = null;
    target.imgConnectstate = null;
    target.tvConnectstate = null;
    target.imgUpdateweight = null;
    target.tvWeight = null;
    target.tvUnit = null;
    target.rl1 = null;
    target.scrollview = null;
    target.tvDateNew = null;
    target.tvBmiNew = null;
    target.tvBmiBiaoqian = null;
    target.tvTzlNew = null;
    target.tvTzlBiaoqian = null;
    target.tvJrlNew = null;
    target.tvJrlBiaoqian = null;
    target.tvWeightNew = null;
    target.imgWeightTrend = null;
    target.tvWeightOld = null;
    target.tvDuibishangci = null;
    target.tvGoal = null;
    target.tvShuifen = null;
    target.tvDanbaizhi = null;
    target.tvJichudaixie = null;
    target.tvGuyanliang = null;
    target.tvNeizangzhifang = null;
    target.tvShentinianling = null;
    target.tvShentileixing = null;
    target.tvBiaozhuntizhong = null;
    target.tvShentidefen = null;
    target.imgCloud1 = null;
    target.imgCloud2 = null;
    target.imgCloud3 = null;

    // The listeners capture the final target, so without removing them the views would still reach
    // the activity.
    viewImgUpdateweight.setOnClickListener(null);
    viewImgUpdateweight = null;
    viewImgToback.setOnClickListener(null);
    viewImgToback = null;
    viewImgConnectstate.setOnClickListener(null);
    viewImgConnectstate = null;
  }
}
