/*
 * Static wrapper around one private SharedPreferences file that holds credentials and tokens, the
 * language, a sort choice, and a few counters and flags. init must run with a Context before any
 * getter or setter, since all of them use the static field it fills; calling one earlier throws
 * NullPointerException. Each setter writes one key and commits it. Each getter returns a fixed
 * default when its key is absent.
 */
package com.ralberio.app.application;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private static final String PREFER_NAME = "POKEASSIST";

    private static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    private static final String USERNAME = "USERNAME";
    private static final String PASSWORD = "PASSWORD";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    private static final String POKEBANK_SORT = "POKEBANK_SORT";

    private static final String UPDATE_TIPS = "UPDATE_TIPS";
    private static final String OFFLINE_MODE = "OFFLINE_MODE";

    private static final String FULL_PAGE_AD_COUNT = "FULL_PAGE_AD_COUNT";

    /**
     * Filled once by init and shared by every method of this class.
     */
    private static SharedPreferences sharedPreferences;

    public static SharedPreferences init(Context context) {
        // Only the first call uses its Context; later calls ignore the argument and return the
        // cached instance.
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static boolean isLoggedIn() {
        // Either a saved refresh token or a saved password is enough; a username alone is not. The
        // getters default to the same value compared here, so missing keys count as logged out.
        return !getRefreshToken().equals("") || !getPassword().equals("");
    }

    public static void setRefreshToken(String refreshToken) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(REFRESH_TOKEN, refreshToken);
        // commit() writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }

    public static void clearLoginInfo() {
        // Only the three credential keys go, in one commit; the login token, language, sort, flags
        // and counters survive logout.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(REFRESH_TOKEN);
        editor.remove(USERNAME);
        editor.remove(PASSWORD);
        editor.commit();
    }

    public static String getRefreshToken() {
        return sharedPreferences.getString(REFRESH_TOKEN, "");
    }

    public static void setLoginToken(String loginToken) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOGIN_TOKEN, loginToken);
        editor.commit();
    }

    public static String getLoginToken() {
        return sharedPreferences.getString(LOGIN_TOKEN, "");
    }

    public static void setPokebankSort(String sort) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(POKEBANK_SORT, sort);
        editor.commit();
    }

    public static String getPokebankSort() {
        return sharedPreferences.getString(POKEBANK_SORT, "");
    }

    public static void setUsername(String username) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USERNAME, username);
        editor.commit();
    }

    public static String getUsername() {
        return sharedPreferences.getString(USERNAME, "");
    }

    public static void setPassword(String password) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    public static String getPassword() {
        return sharedPreferences.getString(PASSWORD, "");
    }

    public static void setLanguage(String language) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUAGE, language);
        editor.commit();
    }

    public static String getLanguage() {
        // Defaults to "en" when no language has been saved.
        return sharedPreferences.getString(LANGUAGE, "en");
    }

    public static void setUpdateTips(int update) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UPDATE_TIPS, update);
        editor.commit();
    }

    public static int getUpdateTips() {
        // Reads 0 until setUpdateTips stores a value.
        return sharedPreferences.getInt(UPDATE_TIPS, 0);
    }

    public static void setOfflineMode(boolean offline) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(OFFLINE_MODE, offline);
        editor.commit();
    }

    public static boolean getOfflineMode() {
        // Offline mode is off until setOfflineMode(true) is called.
        return sharedPreferences.getBoolean(OFFLINE_MODE, false);
    }

    public static void setFullPageAdCount(int count) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FULL_PAGE_AD_COUNT, count);
        editor.commit();
    }

    public static int getFullPageAdCount() {
        // Reads 0 until a count is stored.
        return sharedPreferences.getInt(FULL_PAGE_AD_COUNT, 0);
    }

}
