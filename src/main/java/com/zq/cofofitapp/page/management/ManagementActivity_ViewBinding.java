/*
 * Binds ManagementActivity's views: the constructor finds four views under source, assigns them to
 * the activity's fields and puts a debounced click listener on the back button that calls
 * onViewClicked. unbind clears the fields and the listener. The one-argument form uses the
 * window's decor view as the root.
 */
package com.zq.cofofitapp.page.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class ManagementActivity_ViewBinding implements Unbinder {
    private ManagementActivity target;

    private View viewToback;

    public ManagementActivity_ViewBinding(ManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManagementActivity_ViewBinding(final ManagementActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
        target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
        // Kept so unbind can detach the click listener.
        viewToback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.imgManage = Utils.findRequiredViewAsType(source, R.id.img_manage, "field 'imgManage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ManagementActivity target = this.target;
        // A null target marks bindings as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toback = null;
        target.recycleview = null;
        target.text = null;
        target.imgManage = null;

        viewToback.setOnClickListener(null);
        viewToback = null;
    }
}
