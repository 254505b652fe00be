/*
 * Connects LoginStep1Activity's fields to the views in its layout and routes clicks on the back
 * and commit views to onViewClicked. It keeps the target and both clickable views so that unbind
 * can clear the fields and remove the listeners. unbind may run only once.
 */
package com.zq.cofofitapp.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class LoginStep1Activity_ViewBinding implements Unbinder
{
    private LoginStep1Activity target;

    private View viewTvCommit;
    private View viewToback;

    public LoginStep1Activity_ViewBinding(LoginStep1Activity target)
    {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginStep1Activity_ViewBinding(final LoginStep1Activity target, View source)
    {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout lacks the id or the view has a
        // different type.
        target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // The debouncing listener filters rapid repeat taps on top of the activity's own
        // fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
        target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
        viewToback = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        LoginStep1Activity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhonenum = null;
        target.tvCommit = null;
        target.toback = null;

        // Removing the listeners stops the views from holding the activity through these anonymous
        // classes.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewToback.setOnClickListener(null);
        viewToback = null;
    }
}
