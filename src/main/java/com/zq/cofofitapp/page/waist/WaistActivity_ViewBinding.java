/*
 * Binds WaistActivity's layout to its fields. Eleven clickable views all report to
 * onViewClicked(View): the back and more-data images, seven rl_ rows, and the tv_jilu and tv_save
 * texts. The rest are looked up by type only. Construct the binding after setContentView has run,
 * and call unbind at most once, after which every bound field is null.
 */
package com.zq.cofofitapp.page.waist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class WaistActivity_ViewBinding implements Unbinder {
  /**
   * Filled by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private WaistActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener. The order of
   * these declarations has no effect.
   */
  private View viewImgToback;

  private View viewRlJian;

  private View viewRlBi;

  private View viewRlXiong;

  private View viewRlYao;

  private View viewRlTun;

  private View viewRlDatui;

  private View viewRlXiaotui;

  private View viewImgMoredata;

  private View viewTvJilu;

  private View viewTvSave;

  /**
   * Uses the window decor view as the lookup root, so the activity's content view must already be
   * set.
   */
  public WaistActivity_ViewBinding(WaistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains every id below. Each lookup throws if its id is missing,
   * so a layout without, say, tv_save fails here rather than on the first click.
   */
  public WaistActivity_ViewBinding(final WaistActivity target, View source) {
    this.target = target;

    View view;
    // imgToback is bound first. Its click, like every clickable below, goes to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_toback, "field 'imgToback' and method 'onViewClicked'");
    target.imgToback = Utils.castView(view, R.id.img_toback, "field 'imgToback'", ImageView.class);
    viewImgToback = view;
    // The listener is an anonymous subclass that captures target, which is why target is declared
    // final in this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked must switch on its id to know which of the
        // eleven views was hit.
        target.onViewClicked(p0);
      }
    });
    // imgSex is display-only, so it gets a typed lookup with no listener and no stored view.
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // img_moredata is clickable, so its description string names the onViewClicked method as well
    // as the field.
    view = Utils.findRequiredView(source, R.id.img_moredata, "field 'imgMoredata' and method 'onViewClicked'");
    target.imgMoredata = Utils.castView(view, R.id.img_moredata, "field 'imgMoredata'", ImageView.class);
    viewImgMoredata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next five views are display-only lookups. A wrong view type in the layout makes
    // findRequiredViewAsType throw with the field name in the message.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvBuwei = Utils.findRequiredViewAsType(source, R.id.tv_buwei, "field 'tvBuwei'", TextView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.imgConnectstate = Utils.findRequiredViewAsType(source, R.id.img_connectstate, "field 'imgConnectstate'", ImageView.class);
    target.tvConnectstate = Utils.findRequiredViewAsType(source, R.id.tv_connectstate, "field 'tvConnectstate'", TextView.class);
    // Seven RelativeLayout rows follow, each cast from the found View so the same object is both
    // the field and the listener host.
    view = Utils.findRequiredView(source, R.id.rl_jian, "field 'rlJian' and method 'onViewClicked'");
    target.rlJian = Utils.castView(view, R.id.rl_jian, "field 'rlJian'", RelativeLayout.class);
    viewRlJian = view;
    // DebouncingOnClickListener keeps one static enabled flag for all bound views. After any click
    // it ignores further clicks, on this row or any other, until the main thread runs the
    // re-enable the first click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bi, "field 'rlBi' and method 'onViewClicked'");
    target.rlBi = Utils.castView(view, R.id.rl_bi, "field 'rlBi'", RelativeLayout.class);
    viewRlBi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiong, "field 'rlXiong' and method 'onViewClicked'");
    target.rlXiong = Utils.castView(view, R.id.rl_xiong, "field 'rlXiong'", RelativeLayout.class);
    viewRlXiong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yao, "field 'rlYao' and method 'onViewClicked'");
    target.rlYao = Utils.castView(view, R.id.rl_yao, "field 'rlYao'", RelativeLayout.class);
    viewRlYao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tun, "field 'rlTun' and method 'onViewClicked'");
    target.rlTun = Utils.castView(view, R.id.rl_tun, "field 'rlTun'", RelativeLayout.class);
    viewRlTun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_datui, "field 'rlDatui' and method 'onViewClicked'");
    target.rlDatui = Utils.castView(view, R.id.rl_datui, "field 'rlDatui'", RelativeLayout.class);
    viewRlDatui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaotui, "field 'rlXiaotui' and method 'onViewClicked'");
    target.rlXiaotui = Utils.castView(view, R.id.rl_xiaotui, "field 'rlXiaotui'", RelativeLayout.class);
    viewRlXiaotui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourteen TextViews and seven ImageViews follow, all display-only, so unbind only needs to
    // clear their fields.
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tvBi = Utils.findRequiredViewAsType(source, R.id.tv_bi, "field 'tvBi'", TextView.class);
    target.tvXiong = Utils.findRequiredViewAsType(source, R.id.tv_xiong, "field 'tvXiong'", TextView.class);
    target.tvYao = Utils.findRequiredViewAsType(source, R.id.tv_yao, "field 'tvYao'", TextView.class);
    target.tvTun = Utils.findRequiredViewAsType(source, R.id.tv_tun, "field 'tvTun'", TextView.class);
    target.tvDatui = Utils.findRequiredViewAsType(source, R.id.tv_datui, "field 'tvDatui'", TextView.class);
    target.tvXiaotui = Utils.findRequiredViewAsType(source, R.id.tv_xiaotui, "field 'tvXiaotui'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
    target.imgBi = Utils.findRequiredViewAsType(source, R.id.img_bi, "field 'imgBi'", ImageView.class);
    target.imgXiong = Utils.findRequiredViewAsType(source, R.id.img_xiong, "field 'imgXiong'", ImageView.class);
    target.imgYao = Utils.findRequiredViewAsType(source, R.id.img_yao, "field 'imgYao'", ImageView.class);
    target.imgTun = Utils.findRequiredViewAsType(source, R.id.img_tun, "field 'imgTun'", ImageView.class);
    target.imgDatui = Utils.findRequiredViewAsType(source, R.id.img_datui, "field 'imgDatui'", ImageView.class);
    target.imgXiaotui = Utils.findRequiredViewAsType(source, R.id.img_xiaotui, "field 'imgXiaotui'", ImageView.class);
    // tv_jilu and tv_save are TextViews that also take clicks, bound last with the same pattern as
    // the rows.
    view = Utils.findRequiredView(source, R.id.tv_jilu, "field 'tvJilu' and method 'onViewClicked'");
    target.tvJilu = Utils.castView(view, R.id.tv_jilu, "field 'tvJilu'", TextView.class);
    viewTvJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; a Button also passes, since it subclasses
    // TextView.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 38 bound fields is nulled, so the activity no longer references the views.
    target.imgToback = null;
    target.imgSex = null;
    target.imgMoredata = null;
    target.tvUnit = null;
    target.tvBuwei = null;
    target.tvWidth = null;
    target.imgConnectstate = null;
    target.tvConnectstate = null;
    target.rlJian = null;
    target.rlBi = null;
    target.rlXiong = null;
    target.rlYao = null;
    target.rlTun = null;
    target.rlDatui = null;
    target.rlXiaotui = null;
    target.tvJian = null;
    target.tvBi = null;
    target.tvXiong = null;
    target.tvYao = null;
    target.tvTun = null;
    target.tvDatui = null;
    target.tvXiaotui = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.imgJian = null;
    target.imgBi = null;
    target.imgXiong = null;
    target.imgYao = null;
    target.imgTun = null;
    target.imgDatui = null;
    target.imgXiaotui = null;
    target.tvJilu = null;
    target.tvSave = null;

    // Each listener captured the activity, so setOnClickListener(null) breaks the view-to-activity
    // link while the views may live on in the layout.
    viewImgToback.setOnClickListener(null);
    viewImgToback = null;
    viewRlJian.setOnClickListener(null);
    viewRlJian = null;
    viewRlBi.setOnClickListener(null);
    viewRlBi = null;
    viewRlXiong.setOnClickListener(null);
    viewRlXiong = null;
    viewRlYao.setOnClickListener(null);
    viewRlYao = null;
    viewRlTun.setOnClickListener(null);
    viewRlTun = null;
    viewRlDatui.setOnClickListener(null);
    viewRlDatui = null;
    viewRlXiaotui.setOnClickListener(null);
    viewRlXiaotui = null;
    viewImgMoredata.setOnClickListener(null);
    viewImgMoredata = null;
    viewTvJilu.setOnClickListener(null);
    viewTvJilu = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
