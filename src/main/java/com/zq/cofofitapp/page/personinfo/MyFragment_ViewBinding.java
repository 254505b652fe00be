/*
 * Wires MyFragment to its inflated layout. The constructor finds each view by id, casts it to the
 * field's type and assigns it into the fragment, and it gives the eight clickable views a listener
 * that forwards to onViewClicked. Those eight views are also kept in private fields so unbind can
 * detach their listeners. unbind clears all of this once, and a second call throws.
 */
package com.zq.cofofitapp.page.personinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MyBarChart;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listeners that the constructor set.
   */
  private View tvLogoutView;
  private View tvZhuxiaoView;
  private View tvMubiaoguanliView;
  private View tvFankuiView;
  private View tvAboutusView;
  private View lyPersoninfoView;
  private View chart1View;
  private View chart2View;

  /**
   * source is the root view of the fragment layout. The description strings name the field and
   * method, and they appear in the error raised when an id is missing or has the wrong type.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable lookup before it is copied into its own field.
    View view;
    target.ly100 = Utils.findRequiredViewAsType(source, R.id.ly100, "field 'ly100'", LinearLayout.class);
    target.ly200 = Utils.findRequiredViewAsType(source, R.id.ly200, "field 'ly200'", LinearLayout.class);
    target.ingHeadicon = Utils.findRequiredViewAsType(source, R.id.img_headicon, "field 'ingHeadicon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Finding and casting are done in separate steps so the untyped view can both be stored for
    // unbind and receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. It passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "field 'tvZhuxiao' and method 'onViewClicked'");
    target.tvZhuxiao = Utils.castView(view, R.id.tv_zhuxiao, "field 'tvZhuxiao'", TextView.class);
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner has no click binding, so it is only assigned.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_mubiaoguanli, "field 'tvMubiaoguanli' and method 'onViewClicked'");
    target.tvMubiaoguanli = Utils.castView(view, R.id.tv_mubiaoguanli, "field 'tvMubiaoguanli'", TextView.class);
    tvMubiaoguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fankui, "field 'tvFankui' and method 'onViewClicked'");
    target.tvFankui = Utils.castView(view, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
    tvFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus' and method 'onViewClicked'");
    target.tvAboutus = Utils.castView(view, R.id.tv_aboutus, "field 'tvAboutus'", TextView.class);
    tvAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_personinfo, "field 'lyPersoninfo' and method 'onViewClicked'");
    target.lyPersoninfo = Utils.castView(view, R.id.ly_personinfo, "field 'lyPersoninfo'", LinearLayout.class);
    lyPersoninfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart1, "field 'chart1' and method 'onViewClicked'");
    target.chart1 = Utils.castView(view, R.id.chart1, "field 'chart1'", MyBarChart.class);
    chart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart2, "field 'chart2' and method 'onViewClicked'");
    target.chart2 = Utils.castView(view, R.id.chart2, "field 'chart2'", MyBarChart.class);
    chart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a second unbind, because after the first one the target and the stored views
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from keeping references to views after the layout is
    // torn down.
    target.ly100 = null;
    target.ly200 = null;
    target.ingHeadicon = null;
    target.tvName = null;
    target.tvLogout = null;
    target.tvZhuxiao = null;
    target.banner = null;
    target.tvMubiaoguanli = null;
    target.tvFankui = null;
    target.tvAboutus = null;
    target.lyPersoninfo = null;
    target.chart1 = null;
    target.chart2 = null;

    // Removing each listener drops the callback that points back to the fragment, and then the
    // stored view is released.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
    tvMubiaoguanliView.setOnClickListener(null);
    tvMubiaoguanliView = null;
    tvFankuiView.setOnClickListener(null);
    tvFankuiView = null;
    tvAboutusView.setOnClickListener(null);
    tvAboutusView = null;
    lyPersoninfoView.setOnClickListener(null);
    lyPersoninfoView = null;
    chart1View.setOnClickListener(null);
    chart1View = null;
    chart2View.setOnClickListener(null);
    chart2View = null;
  }
}
