/*
 * Process-wide wrapper around one SharedPreferences file. getInstance lazily creates the singleton
 * with double-checked locking. init must run before any other call, because preferences and editor
 * stay null until then. One editor is kept for the whole file; each put or remove commits
 * synchronously.
 */
package com.dravonor.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static PreferenceUtils instance;

    private PreferenceUtils(){}

    public static PreferenceUtils getInstance(){
        if (null == instance){
            synchronized (PreferenceUtils.class){
                if (null == instance)
                    instance = new PreferenceUtils();
            }
        }
        return instance;
    }

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public boolean hasKey(String key) {
        // Throws NullPointerException if init has not been called yet.
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defVal){
        return preferences.getBoolean(key, defVal);
    }


    public String getString(String key, String defVal){
        return preferences.getString(key, defVal);
    }


    public void init(Context context, String name) {
        // MODE_PRIVATE limits the file to this app; calling init again switches the instance to
        // another file name.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        // commit writes to disk on the calling thread, and its success result is ignored.
        editor.commit();
    }


    public void putLong(String key, long value){
        editor.putLong(key, value);
        editor.commit();
    }


    public void putString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }

    public void remove(String key){
        editor.remove(key);
        editor.commit();
    }

}
