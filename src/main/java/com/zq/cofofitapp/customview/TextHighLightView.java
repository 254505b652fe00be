/*
 * Turns plain text into escaped HTML in one pass over the keyword's matches, copying the escaped
 * text between them.
 */
package com.zq.cofofitapp.customview;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果里把关键字包进 &lt;mxgsa&gt; 标签，由 MxgsaTagHandler 上色
 */
public class TextHighLightView {

    /**
     * Null text gives an empty string, and an empty keyword gives the escaped text without tags.
     * The keyword is quoted so regex characters match literally, and it matches case-insensitively
     * while keeping the text's own case. For example, "Apple pie" with "app" gives
     * <html><body><mxgsa>Apple</mxgsa> pie</body></html>.
     */
    public static String matcherSearchTitle(String text, String keyword) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return TextUtils.htmlEncode(text);
        }
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
        // 关键字在最前面时，Html 会把第一个自定义标签当成根元素，所以先包一层 body
        StringBuilder sb = new StringBuilder("<html><body>");
        int last = 0;
        while (matcher.find()) {
            sb.append(TextUtils.htmlEncode(text.substring(last, matcher.start())))
                    .append("<mxgsa>").append(TextUtils.htmlEncode(matcher.group())).append("</mxgsa>");
            last = matcher.end();
        }
        sb.append(TextUtils.htmlEncode(text.substring(last))).append("</body></html>");
        return sb.toString();
    }
}
