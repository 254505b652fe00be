/*
 * Runs the second login screen. It shows the number from the "phonecode" extra, starts a countdown
 * on the code view, and lets the user either resend the SMS or submit the typed code through
 * LoginPresenter. On loginSuccess it stores the number and a derived MD5 value through
 * SharePreferenceUtil and sets the shared HttpConstant.token. It then opens MainActivity when
 * infoStatus is 2, and Step1Activity otherwise. On loginFailed it shows the message and recolours
 * the code field until the next edit.
 */
package com.zq.cofofitapp.page.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.step123.Step1Activity;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.ButtonFastClickUtil;
import com.zq.cofofitapp.utils.CountDownTimerUtil;
import com.zq.cofofitapp.utils.Md5Util;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;

/*
 * 验证码登录*/
public class LoginStep2Activity extends BaseActivity implements LoginView
{
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    LoginPresenter loginPresenter;
    /**
     * This comes from the launching intent; if the extra is missing, it stays null and is still
     * shown and sent as is.
     */
    String phonecode;

    @Override
    public int layoutId()
    {
        return R.layout.activity_login_step2;
    }

    @Override
    public void initView()
    {
        loginPresenter = new LoginPresenter(this, this);
        phonecode = getIntent().getStringExtra("phonecode");
        tvPhonenum.setText(phonecode);
        // Started as soon as the screen opens, it counts 60000 ms in 1000 ms steps, which is 60
        // ticks.
        new CountDownTimerUtil(this, tvCode, 60000, 1000).start();
        etCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                etCode.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @OnClick({R.id.toback, R.id.tv_code, R.id.tv_commit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.toback:
                finish();
                break;
            case R.id.tv_code:
                if (ButtonFastClickUtil.isFastClick())
                {
                    return;
                }
                // A resend uses the stored number, not anything typed on this screen.
                loginPresenter.getMsmCode(phonecode);
                break;
            case R.id.tv_commit:
                if (ButtonFastClickUtil.isFastClick())
                {
                    return;
                }
                // The code is sent as typed, with no length check here, so an empty field still
                // reaches the presenter.
                loginPresenter.login(phonecode, etCode.getText().toString(), "");
                break;
        }
    }

    @Override
    public void getSmsSuccess(MsmResponseBean msmResponseBean)
    {
        // A new countdown is started after each successful resend.
        ToastWithImg.showToastWithImgAndLocate(LoginStep2Activity.this, msmResponseBean.getMsg());
        //倒计时
        new CountDownTimerUtil(this, tvCode, 60000, 1000).start();

    }
    @Override
    public void loginSuccess(LoginResponseBean loginResponseBean)
    {
        SharePreferenceUtil.saveUserName(phonecode);
        // The stored value is the MD5 of the phone number joined with HttpConstant.sign; the typed
        // code plays no part.
        SharePreferenceUtil.savePassword(Md5Util.stringToMD5(phonecode+ HttpConstant.sign));
        // The static token is set before either next screen is started, so code that reads
        // HttpConstant.token afterwards sees the new value.
        HttpConstant.token=loginResponseBean.getData().getToken();
        // getData() and getUser() are used without null checks, so the reply must carry both.
        // infoStatus 2 leads to MainActivity, and any other value, for example 1, leads to
        // Step1Activity.
        if (loginResponseBean.getData().getUser().getInfoStatus() == 2)
        {
            ToastUtil.showToast(LoginStep2Activity.this, getString(R.string.dengluchenggong));
            startActivity(new Intent(LoginStep2Activity.this, MainActivity.class));
            finish();
        }
        else
        {
            startActivity(new Intent(LoginStep2Activity.this, Step1Activity.class));
            finish();
        }

    }
    @Override
    public void loginFailed(String msg)
    {
        ToastWithImg.showToastWithImgAndLocate(this,msg);
        // The colour stays until the onTextChanged watcher sets it back to black.
        etCode.setTextColor(Color.parseColor("#FF3535"));
    }
}
