/*
 * An Html.TagHandler that colors text between <mxgsa> and </mxgsa>. The opening tag records the
 * output length, and the closing tag spans from there to the current end. The color is fixed when
 * the handler is built.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import org.xml.sax.XMLReader;

/**
 * 给 &lt;mxgsa&gt; 标签里的关键字上主题强调色（取不到时用文字本身的颜色）
 */
public class MxgsaTagHandler implements Html.TagHandler {
    private final int color;
    private int start;

    public MxgsaTagHandler(Context context, ColorStateList textColors) {
        TypedValue value = new TypedValue();
        // Uses colorAccent only when it resolves to a plain color int. A missing attribute or a
        // non-color value falls back to the text's default color.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        } else {
            color = textColors.getDefaultColor();
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"mxgsa".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else {
            output.setSpan(new ForegroundColorSpan(color), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
