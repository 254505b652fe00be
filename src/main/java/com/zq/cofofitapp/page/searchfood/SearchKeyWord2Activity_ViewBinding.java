/*
 * Connects SearchKeyWord2Activity's annotated fields to its layout views and sends taps on the
 * back icon and the search icon to onViewClicked; unbind releases them.
 */
package com.zq.cofofitapp.page.searchfood;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.FlowLayout;

public class SearchKeyWord2Activity_ViewBinding implements Unbinder {
  private SearchKeyWord2Activity target;

  private View tobackView;

  private View imgSearchView;

  /**
   * Binds against the window's decor view, so the content view has to be set before this runs.
   */
  public SearchKeyWord2Activity_ViewBinding(SearchKeyWord2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchKeyWord2Activity_ViewBinding(final SearchKeyWord2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field, lists and panels only need a lookup and a type check here; the activity
    // attaches their listeners in its own code.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleviewKeyword = Utils.findRequiredViewAsType(source, R.id.recycleview_keyword, "field 'recycleviewKeyword'", RecyclerView.class);
    target.refreshLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.refreshLayout_keyword, "field 'refreshLayoutKeyword'", SmartRefreshLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.lySearchhistory = Utils.findRequiredViewAsType(source, R.id.ly_searchhistory, "field 'lySearchhistory'", LinearLayout.class);
    target.lyKeyword = Utils.findRequiredViewAsType(source, R.id.ly_keyword, "field 'lyKeyword'", LinearLayout.class);
  }

  /**
   * A second call throws, because target is cleared on the first one.
   */
  @Override
  public void unbind() {
    SearchKeyWord2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.recycleviewKeyword = null;
    target.refreshLayoutKeyword = null;
    target.flowlayout = null;
    target.lySearchhistory = null;
    target.lyKeyword = null;

    // Only the two clickable views hold listeners, so only they are detached.
    tobackView.setOnClickListener(null);
    tobackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
