package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

// Stand-in for ShareSDK (cn.sharesdk, served by no registry here): the sign-in platforms by name;
// WeChat is the only one the app uses.
public class ShareSDK {
    private static Wechat sWechat;

    public static Platform getPlatform(String name) {
        if (!Wechat.NAME.equals(name)) {
            return null;
        }
        if (sWechat == null) {
            sWechat = new Wechat();
        }
        return sWechat;
    }
}
