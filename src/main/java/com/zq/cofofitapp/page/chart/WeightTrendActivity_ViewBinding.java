/*
 * Connects a WeightTrendActivity to its views. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields, and clicks on the back image go to
 * onViewClicked; unbind reverses all of this.
 */
package com.zq.cofofitapp.page.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MyBarChart;

public class WeightTrendActivity_ViewBinding implements Unbinder {
  private WeightTrendActivity target;

  private View imgTobackView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set or the
   * lookups below fail.
   */
  public WeightTrendActivity_ViewBinding(WeightTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightTrendActivity_ViewBinding(final WeightTrendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_toback, "field 'imgToback' and method 'onViewClicked'");
    target.imgToback = Utils.castView(view, R.id.img_toback, "field 'imgToback'", ImageView.class);
    imgTobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", MyBarChart.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvChart = Utils.findRequiredViewAsType(source, R.id.tv_chart, "field 'tvChart'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightTrendActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToback = null;
    target.chart = null;
    target.text = null;
    target.tvChart = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    imgTobackView.setOnClickListener(null);
    imgTobackView = null;
  }
}
