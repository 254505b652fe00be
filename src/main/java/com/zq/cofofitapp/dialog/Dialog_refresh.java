/*
 * Shows a centred retry dialog whose heading, picture and tip are chosen by the kind string, with
 * one branch for each of three scale kinds. Pressing try-again calls the optional RefreshListern
 * and then closes the dialog. For "cloudscale" the tip is built in code as a SpannableString with
 * two black bold ranges, not taken from a string resource.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zq.cofofitapp.R;

public class Dialog_refresh extends AbstractDialog implements View.OnClickListener {
    TextView tv_tryagain;
    TextView tv_scale;
    TextView tv_tip;
    ImageView img_scale;
    Context context;
    /**
     * initView compares this by exact string against "foodscale", "cloudscale" and "waistscale".
     * Any other value, or null, matches no branch, so the three views keep what the layout gives
     * them.
     */
    String kind;
    private RefreshListern refreshListern;

    public void setRefreshListern(RefreshListern refreshListern) {
        this.refreshListern = refreshListern;
    }

    public Dialog_refresh(Context context, String kind) {
        super(context);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tryagain:
                // The listener is optional. Without one, try-again only closes the dialog.
                if (refreshListern != null) {
                    refreshListern.toNotify();
                }
                cancelDialog();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_refresh_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window window) {
        tv_tryagain = window.findViewById(R.id.tv_tryagain);
        tv_scale = window.findViewById(R.id.tv_scale);
        tv_tip = window.findViewById(R.id.tv_tip);
        img_scale = window.findViewById(R.id.img_scale);
        tv_tryagain.setOnClickListener(this);
        if ("foodscale".equals(kind)) {
            tv_scale.setText(R.string.food_tip100);
            img_scale.setImageResource(R.mipmap.foodscale_img);
            tv_tip.setText(R.string.food_tip200);
        } else if ("cloudscale".equals(kind)) {
            tv_scale.setText(R.string.cloud_tip1000);
            img_scale.setImageResource(R.mipmap.cloud_pic100);
            String str = "请双脚站立于体脂秤的“眼睛”上\n为了保持更好的续航，体脂秤仅在使用时会自动连接APP，因此请确认体脂秤处于开启状态并双脚站立在上面哦";
            SpannableString spannableString = new SpannableString(str);
            // Two separate StyleSpan objects are needed because setting the same span object again
            // on a Spannable moves it instead of adding a copy. Reusing span would leave only the
            // second range bold.
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            StyleSpan span1 = new StyleSpan(Typeface.BOLD);
            // The offsets are UTF-16 indices into str. Each range gets a black colour span and a
            // bold span. Any edit to str needs these ranges recounted.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 29, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span, 29, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 51, 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span1, 51, 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A fully transparent highlight colour, so selected text in the tip shows no coloured
            // highlight.
            tv_tip.setHighlightColor(Color.parseColor("#00FFFFFF"));
            tv_tip.setText(spannableString);
            // Start gravity aligns this multi-line tip to the leading edge. The other kinds leave
            // the layout's gravity unchanged.
            tv_tip.setGravity(Gravity.START);
        } else if ("waistscale".equals(kind)) {
            tv_scale.setText(R.string.waist_tip100);
            img_scale.setImageResource(R.mipmap.waist_scale);
            tv_tip.setText(R.string.waist_tip200);
        }
    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    public interface RefreshListern {
        void toNotify();
    }

}
