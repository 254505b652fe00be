/*
 * Keeps small app values in private SharedPreferences files reached through
 * MyApplication.getAppContext(), with one save/get pair per value. Getters return an empty string
 * when nothing is stored, so an unset value looks the same as a saved empty one. Profile fields
 * (user name, password, unionid, sex, nickname, city, head URL) share one file, which
 * clearUserInfo wipes in a single edit. Two search histories share another file under separate
 * keys. Each history is a comma-joined list, newest first, of at most five entries.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zq.cofofitapp.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharePreferenceUtil {
    /**
     * Each constant names a separate preferences file. The key inside it is an uppercase string
     * written at each call site, so a save and its get must use the same file and key pair.
     */
    private static final String SPLASH = "splash";
    private static final String MENGCENG = "mengceng";
    private static final String VERSION = "version";
    private static final String YINSI_INFO = "yinsi";
    private static final String USER_INFO = "userinfo";
    private static final String SEARCH_INFO = "searchinfo";

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a later
     * getVersion in the same process already sees the new value.
     */
    public static void saveVersion(String version){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("VERSION",version);
        editor.apply();
    }

    public static String getVersion(){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(VERSION, Context.MODE_PRIVATE);
        return sharedPreferences.getString("VERSION","");
    }

    /**
     * Follows the saveVersion pattern in its own file. A null argument removes the key, so
     * getYinsi then falls back to "".
     */
    public static void saveYinsi(String type){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(YINSI_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("YINSI",type);
        editor.apply();
    }

    public static String getYinsi(){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(YINSI_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("YINSI","");
    }

    /**
     * Stores the string exactly as given; nothing here parses or checks it, so callers decode it
     * themselves.
     */
    public static void saveSplashRaw(String json){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(SPLASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SPLASH",json);
        editor.apply();
    }

    public static String getSplashRaw(){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(SPLASH, Context.MODE_PRIVATE);
        return sharedPreferences.getString("SPLASH","");
    }

    public static void saveMengceng(String json){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(MENGCENG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("MENGCENG",json);
        editor.apply();
    }

    public static String getMengceng(){
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(MENGCENG, Context.MODE_PRIVATE);
        return sharedPreferences.getString("MENGCENG","");
    }

    /**
     * Writes to the shared profile file; clearUserInfo removes this key together with the other
     * profile keys.
     */
    public static void saveUserName(String userName) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USER_NAME", userName);
        editor.apply();
    }

    public static String getUserName() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("USER_NAME", "");
    }

    public static void savePassword(String password) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PASSWORD", password);
        editor.apply();
    }

    public static String getPassword() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("PASSWORD", "");
    }

    /**
     * Moves searchItem to the front of the food history, drops an earlier copy and trims the list
     * to five. Example: stored "a,b,c,d,e," plus "f" gives [f,a,b,c,d,e], the last entry is
     * dropped and "f,a,b,c,d," is written. Adding "c" instead gives "c,a,b,d,e,".
     */
    public static void saveSearchHistory(String searchItem) {
        SharedPreferences history = MyApplication.getAppContext().getSharedPreferences(SEARCH_INFO, Context.MODE_PRIVATE);
        // Null or empty items are ignored and the stored history stays as it was.
        if (TextUtils.isEmpty(searchItem)) {
            return;
        }
        String search = history.getString("SEARCH_FOOD_HISTORY", "");
        // String.split drops trailing empty strings, so the trailing comma adds no entry. An empty
        // stored value still splits into one empty element.
        String[] split = search.split(",");
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, which would
        // reject the remove and add below.
        List<String> searchHistory = new ArrayList<>(Arrays.asList(split));
        SharedPreferences.Editor edit = history.edit();
        if (searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                // Only the first match is removed. That is enough because each save clears the
                // earlier copy, so the list holds no duplicates.
                if (searchItem.equals(searchHistory.get(i))) {
                    searchHistory.remove(i);

                    break;
                }
            }
            searchHistory.add(0, searchItem);
            // If the stored list held at most five entries, one insert goes over by at most one,
            // so removing the last (oldest) entry restores the cap.
            if (searchHistory.size() > 5) {
                searchHistory.remove(searchHistory.size() - 1);
            }
            // Each entry gets a trailing comma to match the split above. An empty element from an
            // empty store is written as "x,," and split drops it again on read.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < searchHistory.size(); i++) {
                builder.append(searchHistory.get(i) + ",");
            }
            edit.putString("SEARCH_FOOD_HISTORY", builder.toString());
            // commit() writes on the calling thread before returning, unlike the apply() used by
            // the other setters.
            edit.commit();
        } else {
            edit.putString("SEARCH_FOOD_HISTORY", searchItem + ",");
            edit.commit();
        }
    }

    public static List<String> getSearchHistory() {
        SharedPreferences history = MyApplication.getAppContext().getSharedPreferences(SEARCH_INFO, Context.MODE_PRIVATE);
        String search = history.getString("SEARCH_FOOD_HISTORY", "");
        String[] split = search.split(",");
        ArrayList<String> searchHistory = new ArrayList<>(Arrays.asList(split));
        // An empty store splits into a single empty string. It is cleared so callers get an empty
        // list instead of one blank entry.
        if (searchHistory.size() == 1 && searchHistory.get(0).equals("")) {
            searchHistory.clear();
        }
        return searchHistory;
    }

    /**
     * Parses like getSearchHistory, but reads the device history key in the same file.
     */
    public static List<String> getSearchDeviceHistory() {
        SharedPreferences history = MyApplication.getAppContext().getSharedPreferences(SEARCH_INFO, Context.MODE_PRIVATE);
        String search = history.getString("SEARCH_DEVICE_HISTORY", "");
        String[] split = search.split(",");
        ArrayList<String> searchHistory = new ArrayList<>(Arrays.asList(split));
        if (searchHistory.size() == 1 && searchHistory.get(0).equals("")) {
            searchHistory.clear();
        }
        return searchHistory;
    }

    /**
     * Does the same move-to-front, dedupe and five-entry trim as saveSearchHistory on the device
     * history key. The two histories do not affect each other.
     */
    public static void saveSearchDeviceHistory(String searchItem) {
        SharedPreferences history = MyApplication.getAppContext().getSharedPreferences(SEARCH_INFO, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(searchItem)) {
            return;
        }
        String search = history.getString("SEARCH_DEVICE_HISTORY", "");
        String[] split = search.split(",");
        List<String> searchHistory = new ArrayList<>(Arrays.asList(split));
        SharedPreferences.Editor edit = history.edit();
        if (searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (searchItem.equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                    break;
                }
            }
            searchHistory.add(0, searchItem);
            if (searchHistory.size() > 5) {
                searchHistory.remove(searchHistory.size() - 1);
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < searchHistory.size(); i++) {
                builder.append(searchHistory.get(i) + ",");
            }
            edit.putString("SEARCH_DEVICE_HISTORY", builder.toString());
            edit.commit();
        } else {
            edit.putString("SEARCH_DEVICE_HISTORY", searchItem + ",");
            edit.commit();
        }
    }

    public static void saveUnionid(String unionid) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UNIONID", unionid);
        editor.apply();
    }

    /**
     * Returns "" after clearUserInfo, as do all the other profile getters.
     */
    public static String getUnionid() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("UNIONID", "");
    }

    public static void saveSex(String sex) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SEX", sex);
        editor.apply();
    }

    public static String getSex() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("SEX", "");
    }

    public static void saveNickname(String nickname) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("NICKNAME", nickname);
        editor.apply();
    }

    public static String getNickname() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("NICKNAME", "");
    }

    public static void saveCity(String city) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CITY", city);
        editor.apply();
    }

    public static String getCity() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("CITY", "");
    }

    public static void saveHeadUrl(String headurl) {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("HEADURL", headurl);
        editor.apply();
    }

    public static String getHeadUrl() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sharedPreferences.getString("HEADURL", "");
    }

    /**
     * Removes every key in the userinfo file. The version, splash, search and other files are left
     * as they were.
     */
    public static void clearUserInfo() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
    }

}
