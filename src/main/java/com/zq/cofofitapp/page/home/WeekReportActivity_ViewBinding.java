/*
 * Binds the WeekReportActivity layout into the activity's fields and connects the back arrow to
 * the activity's no-argument onViewClicked. Every view of the activity is required, and a missing
 * id or a wrong type fails during construction. unbind nulls all eighteen view fields and detaches
 * the single click listener. It may run only once, because the first call clears the stored target
 * and later calls throw.
 */
package com.zq.cofofitapp.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class WeekReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the binding as already
   * released.
   */
  private WeekReportActivity target;

  /**
   * Kept only so that unbind can remove the back arrow's listener; no other view here gets one.
   */
  private View tobackView;

  public WeekReportActivity_ViewBinding(WeekReportActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WeekReportActivity_ViewBinding(final WeekReportActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method so that a lookup failure
    // identifies both. The view is kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because the activity's handler takes no arguments and
        // this is its only source.
        target.onViewClicked();
      }
    });
    // The remaining seventeen views are display-only. Each is found and type-checked in one call
    // and gets no listener.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvZhifangtrend = Utils.findRequiredViewAsType(source, R.id.tv_zhifangtrend, "field 'tvZhifangtrend'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvtype'", TextView.class);
    target.tvTizhongshangsheng = Utils.findRequiredViewAsType(source, R.id.tv_tizhongshangsheng, "field 'tvTizhongshangsheng'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvBmr = Utils.findRequiredViewAsType(source, R.id.tv_bmr, "field 'tvBmr'", TextView.class);
    target.tvJilutianshuSheru = Utils.findRequiredViewAsType(source, R.id.tv_jilutianshu_sheru, "field 'tvJilutianshuSheru'", TextView.class);
    target.tvLeijisheru = Utils.findRequiredViewAsType(source, R.id.tv_leijisheru, "field 'tvLeijisheru'", TextView.class);
    target.tvTanshui = Utils.findRequiredViewAsType(source, R.id.tv_tanshui, "field 'tvTanshui'", TextView.class);
    target.tvDanbaizhi = Utils.findRequiredViewAsType(source, R.id.tv_danbaizhi, "field 'tvDanbaizhi'", TextView.class);
    target.tvZhifang = Utils.findRequiredViewAsType(source, R.id.tv_zhifang, "field 'tvZhifang'", TextView.class);
    target.tvJilutianshuXiahao = Utils.findRequiredViewAsType(source, R.id.tv_jilutianshu_xiahao, "field 'tvJilutianshuXiahao'", TextView.class);
    target.tvLeijixiaohao = Utils.findRequiredViewAsType(source, R.id.tv_leijixiaohao, "field 'tvLeijixiaohao'", TextView.class);
    target.tvConclution = Utils.findRequiredViewAsType(source, R.id.tv_conclution, "field 'tvConclution'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released, so a repeated unbind throws at the check
    // rather than nulling an already released activity.
    WeekReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field lets the activity drop its views; any later access to them after
    // unbind would hit null.
    target.toback = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvGoal = null;
    target.tvZhifangtrend = null;
    target.tvtype = null;
    target.tvTizhongshangsheng = null;
    target.tvBmi = null;
    target.tvBmr = null;
    target.tvJilutianshuSheru = null;
    target.tvLeijisheru = null;
    target.tvTanshui = null;
    target.tvDanbaizhi = null;
    target.tvZhifang = null;
    target.tvJilutianshuXiahao = null;
    target.tvLeijixiaohao = null;
    target.tvConclution = null;
    target.imgHead = null;

    // The anonymous listener captures the activity, so clearing it stops the back arrow from
    // keeping the activity reachable.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
