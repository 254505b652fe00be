/*
 * Starts endless drifting animations on an ImageView. Each of the three variants puts a leftward
 * slide, a fade and a shrink into one AnimationSet and starts it on the view. The variants differ
 * in slide distance, cycle length and, for the third, the scale pivot. Views given different
 * variants therefore move at different speeds and fall out of step. The view's layout position
 * never changes.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class TranslateUtil {
    public static void startAnimation1(final Context context, ImageView imageView) {
        // false keeps each child's own interpolator, so the slide stays linear while the fade and
        // shrink use their defaults.
        AnimationSet set = new AnimationSet(false);
        // The x delta is minus the screen width plus 160 dp converted by DpAndPxUtil.dp2px. With a
        // 1080 px width and a 480 px extra, the view moves 1560 px left in 22 s, about 71 px per
        // second.
        TranslateAnimation mPropertyAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, -ScreenUtil.getScreenWidth(context) - DpAndPxUtil.dp2px(context, 160),
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f);
        mPropertyAnim.setDuration(22000);
        mPropertyAnim.setRepeatCount(Animation.INFINITE);
        mPropertyAnim.setRepeatMode(Animation.RESTART);
        mPropertyAnim.setInterpolator(new LinearInterpolator());
        // The 500 ms offset delays only the slide; the fade and shrink have no offset and begin at
        // once.
        mPropertyAnim.setStartOffset(500);
        mPropertyAnim.setFillAfter(false);
        set.addAnimation(mPropertyAnim);
        // The fade spans the same 22 s as the slide, so the view is near 0.4 opacity as it reaches
        // the end of its path.
        AlphaAnimation alpha = new AlphaAnimation(.8f, .4f);
        alpha.setDuration(22000);
        alpha.setRepeatMode(Animation.RESTART);
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setFillAfter(false);
        set.addAnimation(alpha);
        // The pivot defaults to the top-left corner. The shrink takes twice as long as the slide,
        // so roughly one pass shrinks from 1 to 0.75 and the next from 0.75 to 0.5.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.f, .5f, 1.f, .5f);
        scaleAnimation.setDuration(44000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        imageView.startAnimation(set);
    }

    public static void startAnimation2(final Context context, ImageView imageView) {
        AnimationSet set = new AnimationSet(false);
        // Same as startAnimation1, with 320 dp extra over 25 s and a 50 s shrink.
        TranslateAnimation mPropertyAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, -ScreenUtil.getScreenWidth(context) - DpAndPxUtil.dp2px(context, 320),
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f);
        mPropertyAnim.setDuration(25000);
        mPropertyAnim.setRepeatCount(Animation.INFINITE);
        mPropertyAnim.setRepeatMode(Animation.RESTART);
        mPropertyAnim.setInterpolator(new LinearInterpolator());
        mPropertyAnim.setStartOffset(500);
        mPropertyAnim.setFillAfter(false);
        set.addAnimation(mPropertyAnim);
        AlphaAnimation alpha = new AlphaAnimation(.8f, .4f);
        alpha.setDuration(25000);
        alpha.setRepeatMode(Animation.RESTART);
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setFillAfter(false);
        set.addAnimation(alpha);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.f, .5f, 1.f, .5f);
        scaleAnimation.setDuration(50000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        imageView.startAnimation(set);
    }

    public static void startAnimation3(final Context context, ImageView imageView) {
        AnimationSet set = new AnimationSet(false);
        // Same pattern, with 200 dp extra over 18 s, the shortest cycle of the three.
        TranslateAnimation mPropertyAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, -ScreenUtil.getScreenWidth(context) - DpAndPxUtil.dp2px(context, 200),
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f);
        mPropertyAnim.setDuration(18000);
        mPropertyAnim.setRepeatCount(Animation.INFINITE);
        mPropertyAnim.setRepeatMode(Animation.RESTART);
        mPropertyAnim.setInterpolator(new LinearInterpolator());
        mPropertyAnim.setStartOffset(500);
        mPropertyAnim.setFillAfter(false);
        set.addAnimation(mPropertyAnim);
        AlphaAnimation alpha = new AlphaAnimation(.8f, .4f);
        alpha.setDuration(18000);
        alpha.setRepeatMode(Animation.RESTART);
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setFillAfter(false);
        set.addAnimation(alpha);
        // The shrink pivots on the view's bottom-right corner (1.0 of its own width and height),
        // so the view contracts toward that corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.f, .5f, 1.f, .5f, Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 1.f);
        scaleAnimation.setDuration(36000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        imageView.startAnimation(set);
    }
}
