/*
 * Runs the launch screen and decides where the user goes next. On first start a consent dialog
 * must be accepted before initView runs, and declining closes the activity. initView plays a
 * bundled video the first time, or shows a still image on later starts. Then goMethod tries an
 * automatic login from stored credentials: phone login when a password is saved, WeChat login when
 * a unionid is saved, otherwise the register screen. Both presenters report to this activity,
 * which saves the token in HttpConstant.token and posts a delayed message to handler; handler
 * opens MainActivity, Step1Activity or RegisterActivity and finishes.
 */
package com.zq.cofofitapp.page.login;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mob.MobSDK;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.dialog.Dialog_yinsi;
import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.MsmResponseBean;
import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;
import com.zq.cofofitapp.page.login.presenter.LoginPresenter;
import com.zq.cofofitapp.page.login.presenter.WxLoginPresenter;
import com.zq.cofofitapp.page.login.view.LoginView;
import com.zq.cofofitapp.page.login.view.WxLoginView;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.step123.Step1Activity;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import java.io.IOException;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * Description：启动页
 */

public class SplashActivity extends AppCompatActivity implements LoginView, WxLoginView, SurfaceHolder.Callback {
    ImageView img;
    SurfaceView videoview;
    RelativeLayout ry;

    private SurfaceHolder holder;
    private MediaPlayer player;

    LoginPresenter loginPresenter;
    WxLoginPresenter wxLoginPresenter;

    /**
     * Message codes for handler; each one picks the next activity.
     */
    private static final int TO_REGISTERACTIVITY = -1;
    private static final int TO_MAINACTIVITY = 0;
    private static final int TO_STEP1ACTIVITY = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launcher theme must be set before super.onCreate for it to apply to this window.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        // When the launch brings an already running task to the front, the activity finishes at
        // once without building its UI, so the existing screens are shown instead.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        new UltimateBar(this).setImmersionBar();
        setContentView(R.layout.activity_splash);
        // An empty consent flag means the dialog has not been accepted yet. Only initView saves
        // the flag, so a declined dialog appears again on the next launch.
        if (TextUtils.isEmpty(SharePreferenceUtil.getYinsi())){
            Dialog_yinsi dialog_yinsi = new Dialog_yinsi(this);
            dialog_yinsi.showDialog();
            dialog_yinsi.setYinsibackListener(new Dialog_yinsi.YinsibackListener() {
                @Override
                public void toNotify(int i) {
                    // A value of 1 means accept: consent is passed to MobSDK before the rest of
                    // the screen is set up. A value of 2 means decline and closes the activity.
                    if (i == 1){
                        MobSDK.submitPolicyGrantResult(true, null);
                        initView();
                    }else if (i == 2){
                        finish();
                    }
                }
            });
        }else {
            initView();
        }

    }

    public void initView(){
        SharePreferenceUtil.saveYinsi("yinsi");

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        loginPresenter = new LoginPresenter(this,this);
        wxLoginPresenter = new WxLoginPresenter(this,this);

        videoview = findViewById(R.id.videoview);
        img = findViewById(R.id.img);
        ry = findViewById(R.id.ry);

        // The callback lets surfaceCreated attach the player output to the surface.
        holder = videoview.getHolder();
        holder.addCallback(this);
        //初始化
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Stretches the video surface to fill the parent before playback starts.
                videoview.setLayoutParams(lp);
                if (!player.isPlaying()){
                    player.start();
                }
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The flag is set only after the video ends, so the video plays until it completes
                // once; later launches take the still-image branch.
                SharePreferenceUtil.saveSplashRaw("splash");
                goMethod();
            }
        });

        if (TextUtils.isEmpty(SharePreferenceUtil.getSplashRaw())){
            videoview.setVisibility(View.VISIBLE);
            try {
                // The raw resource is passed as its file descriptor with an offset and a length,
                // since it sits inside the APK.
                AssetFileDescriptor fd = getResources().openRawResourceFd(R.raw.splash);
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);//裁剪
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                goMethod();
            }
        }else {
            ry.setVisibility(View.VISIBLE);
            // Scales the image height to keep its aspect ratio at full screen width. For example,
            // a 1080x1920 image on a 720-pixel-wide screen gets 720 * 1920 / 1080 = 1280 pixels;
            // multiplying first keeps the integer division from truncating early.
            Bitmap b = BitmapFactory.decodeResource(getResources(),R.mipmap.splashpic);
            int w = b.getWidth();
            int h = b.getHeight();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = width*h/w;
            ViewGroup.LayoutParams lp2 = img.getLayoutParams();
            lp2.height = height;
            img.setLayoutParams(lp2);
            img.setImageResource(R.mipmap.splashpic);
            goMethod();
        }
    }



    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(this.holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is null when the activity finished before initView ran, for example after the
        // brought-to-front check or a declined dialog.
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }

    @Override
    public void loginSuccess(LoginResponseBean data) {
        HttpConstant.token = data.getData().getToken();
        intentMethod(data.getData().getUser().getInfoStatus());
    }

    @Override
    public void loginFailed(String msg) {
        // Any failed automatic login falls back to the register screen.
        handler.sendEmptyMessageDelayed(TO_REGISTERACTIVITY, 500);
    }

    @Override
    public void getSmsSuccess(MsmResponseBean data) {

    }

    @Override
    public void wxLoginSuccess(WxLoginResponseBean data) {
        HttpConstant.token = data.getData().getToken();
        intentMethod(data.getData().getUser().getInfoStatus());
    }

    /**
     * An infoStatus of 2 leads to MainActivity and any other value to Step1Activity, after the
     * same 500 ms delay.
     */
    private void intentMethod(int infoStatus){
        if (infoStatus == 2) {
            handler.sendEmptyMessageDelayed(TO_MAINACTIVITY, 500);
        } else {
            handler.sendEmptyMessageDelayed(TO_STEP1ACTIVITY, 500);
        }
    }


    /**
     * Created during field initialization on the main thread, so it uses that thread's looper and
     * the activity launches run on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case TO_MAINACTIVITY:
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                    break;
                case TO_STEP1ACTIVITY:
                    startActivity(new Intent(SplashActivity.this, Step1Activity.class));
                    finish();
                    break;
                case TO_REGISTERACTIVITY:
                    startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
                    finish();
                    break;
            }
            return false;
        }
    });

    private void goMethod(){
        // A saved password takes priority over a saved WeChat unionid. The stored password is sent
        // without its first character.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getPassword())) {
            loginPresenter.login(SharePreferenceUtil.getUserName(),"",SharePreferenceUtil.getPassword().substring(1));
        }else if (!TextUtils.isEmpty(SharePreferenceUtil.getUnionid())){
            // Uses the profile that RegisterActivity saved after its WeChat login; sex is stored
            // as text and parsed back to an int.
            wxLoginPresenter.wxLogin(SharePreferenceUtil.getCity(),SharePreferenceUtil.getNickname(),Integer.parseInt(SharePreferenceUtil.getSex()),SharePreferenceUtil.getHeadUrl(),SharePreferenceUtil.getUnionid());
        } else {
            handler.sendEmptyMessageDelayed(TO_REGISTERACTIVITY, 500);
        }
    }
}
