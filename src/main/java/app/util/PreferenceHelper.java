/*
 * Reads and writes booleans and strings in one private SharedPreferences file named
 * "demo_sp_data", and defines key names for other code to store under. Every method goes through
 * getPrefs, which opens the file once and keeps it in a static field.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP存储封装
 */
public class PreferenceHelper
{

    private static final String prefsName = "demo_sp_data";
    public static final String appNotchKey = "KEY_APP_IS_SUPPORT_NOTCH";
    public static final String ysdkNotchKey = "KEY_YSDK_SUPPORT_NOTCH";
    public static final String loginModeKey = "KEY_LOGIN_ACTIVITY_MODE";
    public static final String privacyKey = "KEY_PRIVACY";

    private static SharedPreferences prefs = null;


    private PreferenceHelper()
    {

    }


    public static boolean getBoolean2(Context ctx, String key, boolean defVal)
    {
        return getPrefs(ctx).getBoolean(key, defVal);
    }


    private static SharedPreferences getPrefs(Context ctx)
    {
        // After the first call the cached instance is returned, and any later ctx argument is
        // ignored.
        if (prefs != null)
        {
            return prefs;
        }
        prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs;
    }


    public static String getString2(Context ctx, String key, String defVal)
    {
        return getPrefs(ctx).getString(key, defVal);
    }


    public static void putBoolean2(Context ctx, String key, boolean val)
    {
        SharedPreferences.Editor editor = getPrefs(ctx).edit();
        editor.putBoolean(key, val);
        // apply() returns at once and writes to disk in the background.
        editor.apply();
    }


    public static void putString2(Context ctx, String key, String val)
    {
        SharedPreferences.Editor editor = getPrefs(ctx).edit();
        editor.putString(key, val);
        // commit() writes synchronously; its success result is dropped.
        editor.commit();
    }


    public static void remove2(Context ctx, String key)
    {
        SharedPreferences.Editor editor = getPrefs(ctx).edit();
        editor.remove(key);
        editor.apply();
    }
}
