/*
 * Runs the first login screen, which takes a phone number, checks its format, and asks
 * LoginPresenter to send an SMS code. When the presenter reports success through getSmsSuccess, it
 * opens LoginStep2Activity with the number as the "phonecode" extra and closes itself. One fixed
 * number skips the request. A badly formed number shows a toast and recolours the text, and the
 * next edit resets the colour to black. The login callbacks from LoginView stay empty, because
 * this screen never calls login.
 */
package com.zq.cofofitapp.page.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.MsmResponseBean;
import com.zq.cofofitapp.page.login.presenter.LoginPresenter;
import com.zq.cofofitapp.page.login.view.LoginView;
import com.zq.cofofitapp.utils.ButtonFastClickUtil;
import com.zq.cofofitapp.utils.PhoneNumberCheckUtil;

/*
* 手机号登录*/
public class LoginStep1Activity extends BaseActivity implements LoginView
{
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.et_phonenum)
    EditText etPhonenum;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    LoginPresenter loginPresenter;

    @Override
    public int layoutId()
    {
        return R.layout.activity_login_step1;
    }

    @Override
    public void initView()
    {
        // The activity serves as both the Context and the LoginView, so the presenter's results
        // come back to getSmsSuccess.
        loginPresenter = new LoginPresenter(this, this);
        etPhonenum.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any edit, including a deletion, undoes the colour set by a failed format check.
                etPhonenum.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @OnClick({R.id.toback, R.id.tv_commit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.toback:
                finish();
                break;
            case R.id.tv_commit:
                // When ButtonFastClickUtil.isFastClick reports true, the tap is dropped before any
                // check or request, which prevents duplicate SMS requests.
                if (ButtonFastClickUtil.isFastClick())
                {
                    return;
                }
                // The number is checked by PhoneNumberCheckUtil before any request, so an empty
                // field or a wrong format never reaches the presenter.
                if (PhoneNumberCheckUtil.isMobileNo(etPhonenum.getText().toString()))
                {
                    // This number skips the SMS request and goes straight to the code step
                    if ("19900000000".equals(etPhonenum.getText().toString()))
                    {
                        intentMethod();
                    }
                    else
                    {
                        loginPresenter.getMsmCode(etPhonenum.getText().toString());
                    }
                }
                else
                {
                    ToastWithImg.showToastWithImgAndLocate(this,getString(R.string.login_phoneerror));
                    // This colour stays until the onTextChanged watcher resets it.
                    etPhonenum.setTextColor(Color.parseColor("#FF3535"));
                }
                break;
        }
    }

    @Override
    public void getSmsSuccess(MsmResponseBean msmResponseBean)
    {
        ToastWithImg.showToastWithImgAndLocate(this, msmResponseBean.getMsg());
        // Moving to the next screen waits for the presenter's success call, so after a failed
        // request the user stays on this screen.
        intentMethod();
    }

    private void intentMethod()
    {
        Intent intent = new Intent();
        intent.setClass(this, LoginStep2Activity.class);
        // The key "phonecode" must match the getStringExtra call in LoginStep2Activity.initView;
        // otherwise the next screen gets null.
        intent.putExtra("phonecode", etPhonenum.getText().toString());
        startActivity(intent);
        // Finishing here means the back button on the next screen does not return to this one.
        finish();
    }

    /**
     * Left empty because this screen only requests SMS codes.
     */
    @Override
    public void loginSuccess(LoginResponseBean loginResponseBean)
    {

    }

    @Override
    public void loginFailed(String msg)
    {

    }
}
