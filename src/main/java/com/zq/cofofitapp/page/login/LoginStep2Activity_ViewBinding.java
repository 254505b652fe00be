/*
 * Connects LoginStep2Activity's six view fields to its layout and routes clicks on the back, code
 * and commit views to onViewClicked. It stores those three clickable views so that unbind can
 * remove their listeners after clearing every field. unbind may run only once, and a second call
 * throws.
 */
package com.zq.cofofitapp.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.cofofitapp.R;

public class LoginStep2Activity_ViewBinding implements Unbinder
{
    private LoginStep2Activity target;

    private View viewToback;
    private View viewTvCode;
    private View viewTvCommit;

    public LoginStep2Activity_ViewBinding(LoginStep2Activity target)
    {
        // With no source view given, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginStep2Activity_ViewBinding(final LoginStep2Activity target, View source)
    {
        this.target = target;

        View view;
        // Each required lookup fails right away if the id is missing or the view has the wrong
        // type, so layout mistakes surface at bind time.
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
        // The phone text and code input are bound by type only; they get no listener, so unbind
        // only nulls them.
        target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        // A tap on the code view resends the SMS through the activity, after both this debounce
        // and the activity's fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Bound but never used by the activity's shown code.
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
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
        LoginStep2Activity target = this.target;
        // Clearing target on the first call makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toback = null;
        target.tvPhonenum = null;
        target.etCode = null;
        target.tvCode = null;
        target.rlCode = null;
        target.tvCommit = null;

        // The listeners are removed only after the fields are nulled; the stored view references
        // remain valid for this step.
        viewToback.setOnClickListener(null);
        viewToback = null;
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
