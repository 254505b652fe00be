/*
 * Looks up DeviceFragment's RecyclerView by id in the inflated view and assigns it to the
 * fragment's field; unbind clears that field again.
 */
package com.zq.cofofitapp.page.management;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  @UiThread
  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
