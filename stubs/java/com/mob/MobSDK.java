package com.mob;

// Stand-in for MobSDK (com.mob, served by no registry here): records the user's consent to the
// privacy policy, then runs the callback, if any.
public class MobSDK {
    public static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.run();
        }
    }
}
