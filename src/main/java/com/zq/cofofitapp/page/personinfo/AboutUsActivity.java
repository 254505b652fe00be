package com.zq.cofofitapp.page.personinfo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.TextClick;
import com.zq.cofofitapp.utils.VersionUtil;

/**
 * App name and version, and the privacy policy (H5 type 1) and user agreement (type 2) links.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    public int layoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tvVersion.setText(getString(R.string.aboutus_banben, VersionUtil.getVersionName(this)));
        setLink(tvYinsi, 1);
        setLink(tvXieyi, 2);
    }

    private void setLink(TextView textView, int type) {
        SpannableString text = new SpannableString(textView.getText());
        text.setSpan(new TextClick(this, type), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
