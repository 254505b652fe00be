/*
 * Holds app-wide mutable static settings: the API base URL that RetrofitApiManager reads when it
 * first builds its service, the agreement page addresses, and the logged-in session and profile
 * values.
 */
package com.zq.cofofitapp.retrofit;

public class HttpConstant {
   public static String baseurl="https://www.vendor.example/api/";
   public static String serviceurl="https://www.vendor.example/user-agreement.html";

   public static String serviceurl_en="https://www.vendor.example/user-agreement-en.html";

   public static String privacyagreementurl="https://www.vendor.example/privacy-agreement.html";
   public static String privacyagreementurl_en="https://www.vendor.example/privacy-agreement-en.html";
    /**
     * Sent as the x-token header on every request and blanked by WaistPresenter on a 401.
     */
    public static String token="";
    public static String name="";
    public static String headurl="";
    public static String sex="";
    public static String height;
    public static String weight;
    public static String target="";

    public static String age="18";


    public static int version_online;

    public static double targetweight;

    public static String sign="SIGN_KEY_PLACEHOLDER";
}
