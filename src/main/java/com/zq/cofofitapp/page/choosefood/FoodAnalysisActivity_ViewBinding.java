/*
 * Connects FoodAnalysisActivity's @BindView fields and its toback click handler to the views in
 * the layout, and undoes this in unbind. Each view is looked up by id in the root view and cast to
 * the field's type before being assigned to the activity. unbind nulls those fields and detaches
 * the click listener.
 */
package com.zq.cofofitapp.page.choosefood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zq.cofofitapp.R;

public class FoodAnalysisActivity_ViewBinding implements Unbinder {
  private FoodAnalysisActivity target;

  private View viewToback;

  public FoodAnalysisActivity_ViewBinding(FoodAnalysisActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FoodAnalysisActivity_ViewBinding(final FoodAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    // Kept so that unbind can remove the listener from this view.
    viewToback = view;
    // The debouncing listener ignores taps that arrive right after one it has just handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvZhifang = Utils.findRequiredViewAsType(source, R.id.tv_zhifang, "field 'tvZhifang'", TextView.class);
    target.tvDanbaizhi = Utils.findRequiredViewAsType(source, R.id.tv_danbaizhi, "field 'tvDanbaizhi'", TextView.class);
    target.tvTanshui = Utils.findRequiredViewAsType(source, R.id.tv_tanshui, "field 'tvTanshui'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    FoodAnalysisActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.imgPic = null;
    target.tvName = null;
    target.tvEnergy = null;
    target.recycleview = null;
    target.tvZhifang = null;
    target.tvDanbaizhi = null;
    target.tvTanshui = null;
    target.mPieChart = null;

    // Detaching the listener stops the view from keeping a reference to the activity after unbind.
    viewToback.setOnClickListener(null);
    viewToback = null;
  }
}
