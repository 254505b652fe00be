/*
 * Shows the sign-up choices: a consent toggle, a phone-number entry, a WeChat entry, and agreement
 * text with tappable links. Tapping the toggle row flips ischeck, and both entries are blocked
 * behind a toast until it is set. The WeChat path asks ShareSDK for the user's profile and keeps
 * it in fields during onComplete. It then sends the profile to WxLoginPresenter, and on
 * wxLoginSuccess writes it to SharePreferenceUtil, stores the token in HttpConstant.token and
 * opens the main or first setup screen. SplashActivity reads the saved profile back to log in
 * again on the next launch.
 */
package com.zq.cofofitapp.page.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.TextClick;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;
import com.zq.cofofitapp.page.login.presenter.WxLoginPresenter;
import com.zq.cofofitapp.page.login.view.WxLoginView;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.step123.Step1Activity;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements PlatformActionListener, WxLoginView {


    @BindView(R.id.view)
    View v_view;
    @BindView(R.id.ry)
    RelativeLayout ry;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Consent state; it starts false, so each new screen needs a fresh tap before either entry
     * works.
     */
    private boolean ischeck = false;


    /**
     * Profile fields are filled by onComplete and read again in wxLoginSuccess, which runs later,
     * once the server answers.
     */
    private String nickname;//用户昵称
    private String headimgurl;//用户头像
    private int sex;//用户性别
    private String unionid;
    private String city;
    private String yonghuxieyi_cn;
    private String yinsizhengce_cn;

    WxLoginPresenter wxLoginPresenter;

    @Override
    public void initView() {
        // The activity is both context and view, so WxLoginPresenter reports back through
        // wxLoginSuccess.
        wxLoginPresenter = new WxLoginPresenter(this,this);
        String register_yinsi = getString(R.string.register_yinsi);
        // Picks the link labels that must appear verbatim in register_yinsi. The span ranges below
        // come from indexOf on these labels, so they must match the resource text for the active
        // language.
        if ("zh_CN".equals(MyApplication.languageType)) {
            yonghuxieyi_cn = "《用户协议》";
            yinsizhengce_cn = "《隐私政策》";
        } else if ("en_US".equals(MyApplication.languageType)) {
            yonghuxieyi_cn = "User Agreement";
            yinsizhengce_cn = "Privacy Policy";
        }

        // Each label gets three spans over the same range: TextClick with code 1 for the privacy
        // policy or 2 for the user agreement, a URLSpan, and green text. For a text such as "Agree
        // to User Agreement and Privacy Policy", indexOf("User Agreement") is 9, so the range ends
        // at 9 + 14 = 23.
        SpannableString text = new SpannableString(register_yinsi);
        //隐私政策
        text.setSpan(new TextClick(RegisterActivity.this, 1), register_yinsi.indexOf(yinsizhengce_cn),
                register_yinsi.indexOf(yinsizhengce_cn) + yinsizhengce_cn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new URLSpan(""), register_yinsi.indexOf(yinsizhengce_cn),
                register_yinsi.indexOf(yinsizhengce_cn) + yinsizhengce_cn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置高亮样式
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), register_yinsi.indexOf(yinsizhengce_cn),
                register_yinsi.indexOf(yinsizhengce_cn) + yinsizhengce_cn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议
        text.setSpan(new TextClick(RegisterActivity.this, 2), register_yinsi.indexOf(yonghuxieyi_cn),
                register_yinsi.indexOf(yonghuxieyi_cn) + yonghuxieyi_cn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new URLSpan(""), register_yinsi.indexOf(yonghuxieyi_cn),
                register_yinsi.indexOf(yonghuxieyi_cn) + yonghuxieyi_cn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置高亮样式
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), register_yinsi.indexOf(yonghuxieyi_cn),
                register_yinsi.indexOf(yonghuxieyi_cn) + yonghuxieyi_cn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Alpha 00 makes the pressed-link highlight fully transparent, so only the green color
        // marks the links.
        tvAgreement.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tvAgreement.setText(text);
        // LinkMovementMethod is what routes taps inside the text to the clickable spans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }


    @OnClick({R.id.img_wechat, R.id.tv_phonenum, R.id.ry})
    public void onViewClicked(View view) {
        // All three bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.ry:
                // Flips consent and swaps the indicator drawable to match.
                if (ischeck) {
                    v_view.setBackgroundResource(R.drawable.radiobuttom_uncheck);
                    ischeck = false;
                } else {
                    v_view.setBackgroundResource(R.drawable.radiobuttom_check);
                    ischeck = true;
                }
                break;
            case R.id.tv_phonenum:
                if (ischeck) {
                    startActivity(new Intent(this, LoginStep1Activity.class));
                } else {
                    ToastWithImg.showToastWithImgAndLocate(this, getString(R.string.gouxuan));
                }
                break;
            case R.id.img_wechat:
                if (ischeck) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(this); // 设置事件回调
                    // Drops any saved authorization first, so every tap goes through a new WeChat
                    // authorization rather than reusing an old one.
                    if (wechat.isAuthValid()) {
                        wechat.removeAccount(true);
                    }
                    wechat.SSOSetting(false);
                    // Requests the user's profile; the result arrives in onComplete, onError or
                    // onCancel on this listener.
                    wechat.showUser(null);
                } else {
                    ToastWithImg.showToastWithImgAndLocate(this, getString(R.string.gouxuan));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        Log.e("asd","回调成功" + map.toString());
        // Only the user-info action carries the profile; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            nickname =  (String) map.get("nickname");
            headimgurl = (String) map.get("headimgurl");
            sex = (int) map.get("sex");
            unionid = (String) map.get("unionid");
            city = (String) map.get("city");
            // The server login runs only while the platform still holds a valid authorization.
            if (platform.isAuthValid()) {
                wxLoginPresenter.wxLogin(city,nickname,sex,headimgurl,unionid);
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Errors are only logged; the user sees no message and stays on this screen.
        Log.e("asd","回调错误" + throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtil.showToast(this, getString(R.string.register_wx_cancle));
    }

    @Override
    public void wxLoginSuccess(WxLoginResponseBean data) {
        // Sex is saved as text, and SplashActivity parses it back with Integer.parseInt for its
        // automatic WeChat login.
        SharePreferenceUtil.saveSex(String.valueOf(sex));
        SharePreferenceUtil.saveUnionid(unionid);
        SharePreferenceUtil.saveHeadUrl(headimgurl);
        SharePreferenceUtil.saveNickname(nickname);
        SharePreferenceUtil.saveCity(city);
        HttpConstant.token = data.getData().getToken();
        // An infoStatus of 2 sends the user to MainActivity, and any other value goes to
        // Step1Activity. finish() in both branches removes this screen from the back stack.
        if (data.getData().getUser().getInfoStatus() == 2) {
            ToastUtil.showToast(this, getString(R.string.dengluchenggong));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(RegisterActivity.this, Step1Activity.class));
            finish();
        }
    }
}
