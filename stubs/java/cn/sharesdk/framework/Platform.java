package cn.sharesdk.framework;

// Stand-in for ShareSDK's Platform (served by no registry here): a sign-in platform that keeps
// whether its account is signed in and answers its listener.
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    protected PlatformActionListener mListener;
    protected boolean mAuthValid;
    private boolean mSSODisabled;

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public boolean isAuthValid() {
        return mAuthValid;
    }

    /** Signs the account out. */
    public void removeAccount(boolean removeCookie) {
        mAuthValid = false;
    }

    /** Whether signing in through the platform's own app is turned off; kept as set. */
    public void SSOSetting(boolean disabled) {
        mSSODisabled = disabled;
    }

    /** Signs in and answers the listener with the user's information (account null: oneself). */
    public abstract void showUser(String account);
}
