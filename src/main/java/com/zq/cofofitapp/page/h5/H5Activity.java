/*
 * Shows one of two web documents in a WebView, chosen by the "type" intent extra and the app's
 * language setting, with a title, a back button and a load progress bar. initView configures the
 * WebView, sets the title and starts the load. It then installs a chrome client that reports
 * progress. The back button closes the screen.
 */
package com.zq.cofofitapp.page.h5;

import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.retrofit.HttpConstant;

public class H5Activity extends BaseActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webview;

    String type;

    @Override
    public int layoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        // Only the exact string "1" selects the privacyagreementurl pair; null or any other value
        // falls through to the serviceurl pair.
        type = getIntent().getStringExtra("type");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setSupportZoom(true);

        if("1".equals(type)) {
            text.setText(R.string.yinsizhengce);
            // Only languageType "zh_CN" picks the base URL; any other value, including null, picks
            // the _en variant.
            if("zh_CN".equals(MyApplication.languageType)){
                webview.loadUrl(HttpConstant.privacyagreementurl);
            }else {
                webview.loadUrl(HttpConstant.privacyagreementurl_en);
            }
        }else {
            text.setText(R.string.yonghuxieyi);
            if("zh_CN".equals(MyApplication.languageType)){
                webview.loadUrl(HttpConstant.serviceurl);
            }else {
                webview.loadUrl(HttpConstant.serviceurl_en);
            }
        }

        // setMixedContentMode exists from API 21 on, so the call is guarded by the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The policy applies to the whole calling thread, not only to this WebView, and violations
        // are only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .detectAll()
                .penaltyLog()
                .build());

        // This replaces the plain WebChromeClient set earlier, so that progress updates reach pb.
        webview.setWebChromeClient(new WebChromeClient() {
            //获取网页加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden with INVISIBLE, which keeps its layout space; a value
                // of 40 shows the bar filled to 40.
                if (newProgress == 100) {
                    //加载完毕
                    pb.setVisibility(View.INVISIBLE);
                } else {
                    //加载中
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }

            }
        });
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }

}
