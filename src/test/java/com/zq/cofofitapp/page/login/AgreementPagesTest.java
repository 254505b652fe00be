/*
 * Checks that the two links in RegisterActivity's agreement text open H5Activity with the right
 * title and URL. It runs once with the default English resources and once under a zh-rCN locale.
 * open finds a link by its visible text, fires the clickable span there directly and reads the
 * WebView's last loaded URL through its shadow.
 */
package com.zq.cofofitapp.page.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.h5.H5Activity;
import com.zq.cofofitapp.retrofit.HttpConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    /** Taps the link as LinkMovementMethod does (the first clickable span under the finger). */
    private static void open(TextView agreement, String link, String title, String url) {
        Spanned text = (Spanned) agreement.getText();
        // Adding 1 puts the offset inside the link, so a span that ends where the link starts does
        // not also match. If the text is absent, indexOf gives -1 and the offset falls to 0.
        int at = text.toString().indexOf(link) + 1;
        text.getSpans(at, at, ClickableSpan.class)[0].onClick(agreement);
        H5Activity h5 = AppRun.next(H5Activity.class);
        assertEquals(title, ((TextView) h5.findViewById(R.id.text)).getText().toString());
        assertEquals(url, shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void englishLinksOpenTheEnglishPages() {
        TextView agreement = AppRun.toRegister().findViewById(R.id.tv_agreement);
        open(agreement, "User Agreement", "User Agreement", HttpConstant.serviceurl_en);
        open(agreement, "Privacy Policy", "Privacy Policy", HttpConstant.privacyagreementurl_en);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLinksOpenTheChinesePages() {
        TextView agreement = AppRun.toRegister().findViewById(R.id.tv_agreement);
        open(agreement, "《用户协议》", "用户协议", HttpConstant.serviceurl);
        open(agreement, "《隐私政策》", "隐私政策", HttpConstant.privacyagreementurl);
    }
}
