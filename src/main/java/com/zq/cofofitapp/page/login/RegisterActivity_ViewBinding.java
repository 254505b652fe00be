/*
 * Connects RegisterActivity's fields to the views of its layout, and routes clicks on the toggle
 * row, the WeChat icon and the phone entry to onViewClicked. The constructor does all lookups at
 * once; unbind reverses them and may be called only once.
 */
package com.zq.cofofitapp.page.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewRy;
  private View viewImgWechat;
  private View viewTvPhonenum;

  /**
   * With no source view given, views are looked up in the activity window's decor view.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout;
    // castView also checks the view's type.
    target.v_view = Utils.findRequiredView(source, R.id.view, "field 'v_view'");
    view = Utils.findRequiredView(source, R.id.ry, "field 'ry' and method 'onViewClicked'");
    target.ry = Utils.castView(view, R.id.ry, "field 'ry'", RelativeLayout.class);
    // Kept so unbind can detach the listener later.
    viewRy = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    viewImgWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phonenum, "field 'tvPhonenum' and method 'onViewClicked'");
    target.tvPhonenum = Utils.castView(view, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    viewTvPhonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text is bound without a click listener; its taps are handled by the spans set
    // in initView.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_view = null;
    target.ry = null;
    target.imgWechat = null;
    target.tvPhonenum = null;
    target.tvAgreement = null;

    viewRy.setOnClickListener(null);
    viewRy = null;
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;
    viewTvPhonenum.setOnClickListener(null);
    viewTvPhonenum = null;
  }
}
