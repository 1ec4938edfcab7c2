/*
 * Wraps the app's default SharedPreferences to store, read and remove string values by key.
 * Several key constants match login column names in SQLiteHelper.
 */
package com.velvitec.mind.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {

    private static final SharedPreferences preferences = null;
    public static final String PERMISSION_DISCLOUSRE = "PERMISSION_DISCLOUSRE";
    public static final String LAT = "LAT";
    public static final String LONG = "LONG";

    public static final String login_type       = "login_type";
    public static final String user_id       = "user_id";
    public static final String login_app_type   = "login_app_type";
    public static final String batch_id         = "batch_id";
    public static final String server_ip        = "server_ip";
    public static final String client_id        = "client_id";
    public static final String user_name        = "user_name";


    public static String saveToPrefs(Context context, String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a following
        // getFromPrefs sees the value, but a process kill just after may lose it.
        editor.apply();
        return key;
    }

    public static String getFromPrefs(Context context, String key) {
        String value = "";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // Returns an empty string both when the key is absent and when the stored value is not
            // a String (getString throws ClassCastException, caught below), so callers cannot tell
            // these cases apart.
            value = sharedPreferences.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void removeFromSharedPreferences(Context context, String key){
        if(context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if(prefs != null) {
                // Unlike saveToPrefs, commit blocks until the change is written; a null context
                // skips removal without any error.
                prefs.edit().remove(key).commit();
            }
        }
    }
}
