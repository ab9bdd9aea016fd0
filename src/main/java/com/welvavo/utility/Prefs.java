package com.welvavo.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * All values share one private preferences file named PREF_NAME, and every write uses commit,
 * which blocks the calling thread until it is written.
 */
public class Prefs {
    private static final String PREF_NAME = "welvavo";
    private static final Prefs instance = new Prefs();

    public static Prefs getInstance() {
        return instance;
    }

    //clear whole data
    public static void resetPreference(Context context) {
        // getSharedPreferences returns the same file for any context given the same name, so this
        // clears exactly what clearData clears.
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public void clearToken() {

    }

    /**
     * save string in android shared preference
     *
     * @param context
     * @param key     name of key
     * @param value   value of key
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(key, value);
        // The boolean result of commit is ignored, so a failed write goes unnoticed by the caller.
        editor.commit();
    }

    /**
     * get string in android shared preference
     *
     * @param context
     * @param key     name of key
     * @param value   default value if the key is missing
     */
    public static String getString(Context context, String key, String value) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default is returned only when the key is absent; a key stored with another type
        // makes SharedPreferences throw ClassCastException.
        return preferences.getString(key, value);

    }

    /**
     * save boolean in android shared preference
     *
     * @param context
     * @param key     name of key
     * @param value   value of key
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * get boolean in android shared preference
     *
     * @param context
     * @param key     name of key
     * @param value   default value if the key is missing
     */
    public static boolean getBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, value);
    }

    /**
     * save int in android shared preference
     *
     * @param context
     * @param key     name of key
     * @param value   value of key
     */
    public static void saveInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * get int in android shared preference
     *
     * @param context
     * @param key     name of key
     * @param value   default value if the key is missing
     */
    public static int getInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, value);
    }

    /**
     * save long in android shared preference
     *
     */
    public static void saveLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * get long in android shared preference
     *
     */
    public static long getLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, value);
    }


    /**
     * Writes into whatever preferences object the caller passes, which need not be the PREF_NAME
     * file.
     */
    public static void savePreference(SharedPreferences preferences, String key, boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setRegistrationPrefs(SharedPreferences preferences, boolean value) {
        savePreference(preferences, "REGISTRATION_CHECK", value);
    }

    /**
     * Reads false when the flag was never set or the file was cleared.
     */
    public static boolean getRegistrationPrefs(SharedPreferences preferences) {
        return preferences.getBoolean("REGISTRATION_CHECK", false);
    }

    /**
     * Same effect as resetPreference: every key in PREF_NAME is removed, including token, user id
     * and saved video position.
     */
    public static void clearData(Context context){

        SharedPreferences preferences=context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
    }


    public void saveFacebookUserInfo(String userId,  String Name, String Email, String Dob, String Gender) {

    }

    public void saveAccessToken(String accesssToken){

    }
}
