/*
 * Connects MainActivity's three tab TextViews to its fields and routes their clicks to
 * onViewClicked, and unbind undoes both. For each tab, the constructor looks the view up by id
 * under a root view, casts it into the activity field, keeps its own reference and installs a
 * debouncing click listener. unbind clears the fields and the listeners.
 */
package com.zq.cofofitapp.page.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTxt1;

  private View viewTxt2;

  private View viewTxt3;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txt_1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt_1, "field 'txt1'", TextView.class);
    viewTxt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_2, "field 'txt2' and method 'onViewClicked'");
    target.txt2 = Utils.castView(view, R.id.txt_2, "field 'txt2'", TextView.class);
    viewTxt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_3, "field 'txt3' and method 'onViewClicked'");
    target.txt3 = Utils.castView(view, R.id.txt_3, "field 'txt3'", TextView.class);
    viewTxt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;

    // Removing the listeners stops later clicks from reaching the cleared activity.
    viewTxt1.setOnClickListener(null);
    viewTxt1 = null;
    viewTxt2.setOnClickListener(null);
    viewTxt2 = null;
    viewTxt3.setOnClickListener(null);
    viewTxt3 = null;
  }
}
