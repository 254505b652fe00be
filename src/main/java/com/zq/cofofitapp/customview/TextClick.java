/*
 * A clickable text span that opens H5Activity when tapped, passing its type number as an extra,
 * and draws its text without the usual link underline.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zq.cofofitapp.page.h5.H5Activity;

public class TextClick extends ClickableSpan {
    Context context;
    private int type;
    public TextClick(Context context,int type){
         this.context = context;
         this.type = type;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, H5Activity.class);
        // The int is sent as a String, so the receiving side must read the "type" extra as a
        // string.
        intent.putExtra("type",String.valueOf(type));
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false); //去除下划线
    }
}
