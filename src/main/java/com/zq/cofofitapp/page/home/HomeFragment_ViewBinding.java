/*
 * Looks up the HomeFragment layout's views inside a source view, stores them in the fragment's
 * fields and connects seven of them to the fragment's onViewClicked(View). The constructor does
 * all the binding at once. The seven clickable views are also kept here so that unbind can detach
 * their listeners later. unbind clears the fragment's view fields and those listeners. It may run
 * only once per binding; a second call throws, because the stored target is nulled on the first.
 */
package com.zq.cofofitapp.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

/**
 * One instance serves one fragment for one view lifetime. It holds the fragment from construction
 * until unbind, so every binding made here must be undone there.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses a null value here to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Only views that received a click listener get a field like this one, so that unbind can remove
   * exactly those listeners.
   */
  private View imgUpdateweightView;

  private View rlSheruView;

  private View rlXiaohaoView;

  private View lyCloudView;

  private View imgGotocloudView;

  private View rlYaoweichiView;

  private View rlFoodscaleView;

  /**
   * source is the root the lookups search under. Each required lookup fails at once, with an
   * IllegalStateException naming the field, if the id is missing from the layout or the view has a
   * different type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.imgCloud1 = Utils.findRequiredViewAsType(source, R.id.img_cloud1, "field 'imgCloud1'", ImageView.class);
    target.imgCloud2 = Utils.findRequiredViewAsType(source, R.id.img_cloud2, "field 'imgCloud2'", ImageView.class);
    target.imgCloud3 = Utils.findRequiredViewAsType(source, R.id.img_cloud3, "field 'imgCloud3'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    View view;
    // Clickable views are found and cast in two steps rather than with findRequiredViewAsType,
    // because the uncast View is also needed for the listener and the stored field. The
    // description names both the field and the method so that a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.img_updateweight, "field 'imgUpdateweight' and method 'onViewClicked'");
    target.imgUpdateweight = Utils.castView(view, R.id.img_updateweight, "field 'imgUpdateweight'", ImageView.class);
    imgUpdateweightView = view;
    // The clicked view is passed through so that the fragment's single handler can tell the seven
    // sources apart, presumably by their ids. The debouncing base class collapses rapid repeated
    // taps into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this one get no listener and are not kept in a View field.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sheru, "field 'rlSheru' and method 'onViewClicked'");
    target.rlSheru = Utils.castView(view, R.id.rl_sheru, "field 'rlSheru'", RelativeLayout.class);
    rlSheruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaohao, "field 'rlXiaohao' and method 'onViewClicked'");
    target.rlXiaohao = Utils.castView(view, R.id.rl_xiaohao, "field 'rlXiaohao'", RelativeLayout.class);
    rlXiaohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeightNew = Utils.findRequiredViewAsType(source, R.id.tv_weight_new, "field 'tvWeightNew'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvWeightOld = Utils.findRequiredViewAsType(source, R.id.tv_weight_old, "field 'tvWeightOld'", TextView.class);
    target.tvDateNew = Utils.findRequiredViewAsType(source, R.id.tv_date_new, "field 'tvDateNew'", TextView.class);
    target.tvBmiNew = Utils.findRequiredViewAsType(source, R.id.tv_bmi_new, "field 'tvBmiNew'", TextView.class);
    target.tvTzlNew = Utils.findRequiredViewAsType(source, R.id.tv_tzl_new, "field 'tvTzlNew'", TextView.class);
    target.tvJrlNew = Utils.findRequiredViewAsType(source, R.id.tv_jrl_new, "field 'tvJrlNew'", TextView.class);
    target.imgWeightTrend = Utils.findRequiredViewAsType(source, R.id.img_weight_trend, "field 'imgWeightTrend'", ImageView.class);
    target.tvDuibishangci = Utils.findRequiredViewAsType(source, R.id.tv_duibishangci, "field 'tvDuibishangci'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_cloud, "field 'lyCloud' and method 'onViewClicked'");
    target.lyCloud = Utils.castView(view, R.id.ly_cloud, "field 'lyCloud'", LinearLayout.class);
    lyCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gotocloud, "field 'imgGotocloud' and method 'onViewClicked'");
    target.imgGotocloud = Utils.castView(view, R.id.img_gotocloud, "field 'imgGotocloud'", ImageView.class);
    imgGotocloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yaoweichi, "field 'rlYaoweichi' and method 'onViewClicked'");
    target.rlYaoweichi = Utils.castView(view, R.id.rl_yaoweichi, "field 'rlYaoweichi'", RelativeLayout.class);
    rlYaoweichiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_foodscale, "field 'rlFoodscale' and method 'onViewClicked'");
    target.rlFoodscale = Utils.castView(view, R.id.rl_foodscale, "field 'rlFoodscale'", RelativeLayout.class);
    rlFoodscaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYaowei = Utils.findRequiredViewAsType(source, R.id.tv_yaowei, "field 'tvYaowei'", TextView.class);
    target.tvFoodscale = Utils.findRequiredViewAsType(source, R.id.tv_foodscale, "field 'tvFoodscale'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before any other work makes a second unbind fail
    // at the check instead of touching the fragment again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping the
    // old views in memory.
    target.imgCloud1 = null;
    target.imgCloud2 = null;
    target.imgCloud3 = null;
    target.tvAdd = null;
    target.imgUpdateweight = null;
    target.tvReduce = null;
    target.rlSheru = null;
    target.rlXiaohao = null;
    target.tvWeightNew = null;
    target.tvGoal = null;
    target.tvWeightOld = null;
    target.tvDateNew = null;
    target.tvBmiNew = null;
    target.tvTzlNew = null;
    target.tvJrlNew = null;
    target.imgWeightTrend = null;
    target.tvDuibishangci = null;
    target.lyCloud = null;
    target.imgGotocloud = null;
    target.rlYaoweichi = null;
    target.rlFoodscale = null;
    target.tvYaowei = null;
    target.tvFoodscale = null;

    // Each anonymous listener captures the fragment, so clearing it breaks the path from the views
    // back to the fragment. The same is done for all seven kept views.
    imgUpdateweightView.setOnClickListener(null);
    imgUpdateweightView = null;
    rlSheruView.setOnClickListener(null);
    rlSheruView = null;
    rlXiaohaoView.setOnClickListener(null);
    rlXiaohaoView = null;
    lyCloudView.setOnClickListener(null);
    lyCloudView = null;
    imgGotocloudView.setOnClickListener(null);
    imgGotocloudView = null;
    rlYaoweichiView.setOnClickListener(null);
    rlYaoweichiView = null;
    rlFoodscaleView.setOnClickListener(null);
    rlFoodscaleView = null;
  }
}
