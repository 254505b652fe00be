/*
 * Connects PersonInfoActivity's annotated fields to the views in its layout and routes clicks back
 * to it. The constructor looks up each of the thirteen fields by id, failing if a view is absent
 * or has the wrong type. It attaches a debouncing listener to the seven clickable views, and that
 * listener forwards to onViewClicked. It keeps references to those seven views so that unbind can
 * detach their listeners and clear every field; unbind may run only once.
 */
package com.zq.cofofitapp.page.personinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private PersonInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from each clickable view.
   */
  private View toBackViewRef;
  private View rlViewRef;
  private View lyNicknameViewRef;
  private View lySexViewRef;
  private View lyAgeViewRef;
  private View lyHeightViewRef;
  private View lyWeightViewRef;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // not found under source.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    toBackViewRef = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending. doClick then forwards the clicked view, and onViewClicked switches on that view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference.
    target.imgHeadicon = Utils.findRequiredViewAsType(source, R.id.img_headicon, "field 'imgHeadicon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_nickname, "field 'lyNickname' and method 'onViewClicked'");
    target.lyNickname = Utils.castView(view, R.id.ly_nickname, "field 'lyNickname'", LinearLayout.class);
    lyNicknameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_sex, "field 'lySex' and method 'onViewClicked'");
    target.lySex = Utils.castView(view, R.id.ly_sex, "field 'lySex'", LinearLayout.class);
    lySexViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_age, "field 'lyAge' and method 'onViewClicked'");
    target.lyAge = Utils.castView(view, R.id.ly_age, "field 'lyAge'", LinearLayout.class);
    lyAgeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_height, "field 'lyHeight' and method 'onViewClicked'");
    target.lyHeight = Utils.castView(view, R.id.ly_height, "field 'lyHeight'", LinearLayout.class);
    lyHeightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_weight, "field 'lyWeight' and method 'onViewClicked'");
    target.lyWeight = Utils.castView(view, R.id.ly_weight, "field 'lyWeight'", LinearLayout.class);
    lyWeightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.toback = null;
    target.imgHeadicon = null;
    target.rl = null;
    target.tvNickname = null;
    target.lyNickname = null;
    target.tvSex = null;
    target.lySex = null;
    target.tvAge = null;
    target.lyAge = null;
    target.tvHeight = null;
    target.lyHeight = null;
    target.tvWeight = null;
    target.lyWeight = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the activity.
    toBackViewRef.setOnClickListener(null);
    toBackViewRef = null;
    rlViewRef.setOnClickListener(null);
    rlViewRef = null;
    lyNicknameViewRef.setOnClickListener(null);
    lyNicknameViewRef = null;
    lySexViewRef.setOnClickListener(null);
    lySexViewRef = null;
    lyAgeViewRef.setOnClickListener(null);
    lyAgeViewRef = null;
    lyHeightViewRef.setOnClickListener(null);
    lyHeightViewRef = null;
    lyWeightViewRef.setOnClickListener(null);
    lyWeightViewRef = null;
  }
}
