package cn.sharesdk.wechat.friends;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

// Stand-in for ShareSDK's WeChat sign-in (served by no registry here; the service is not rebuilt).
// showUser answers on the main thread with the account set below, from system properties
// wechat.unionid, wechat.nickname, wechat.headimgurl, wechat.sex, wechat.city, or by a test; while
// unionid is null the user is taken to have cancelled.
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public static String unionid = System.getProperty("wechat.unionid");
    public static String nickname = System.getProperty("wechat.nickname");
    public static String headimgurl = System.getProperty("wechat.headimgurl");
    public static int sex = Integer.getInteger("wechat.sex", 0);
    public static String city = System.getProperty("wechat.city");

    @Override
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unionid == null) {
                mListener.onCancel(this, ACTION_USER_INFOR);
                return;
            }
            mAuthValid = true;
            HashMap<String, Object> res = new HashMap<>();
            res.put("unionid", unionid);
            res.put("nickname", nickname);
            res.put("headimgurl", headimgurl);
            res.put("sex", sex);
            res.put("city", city);
            mListener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }
}
