/*
 * Stores and reads typed values in two private SharedPreferences files. The public methods choose
 * the file, and the private pair turns the value's runtime type into the matching typed call.
 * Writes use apply, so they are saved in the background and are visible to reads at once.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具。"isfirst" 存在单独的文件里，退出登录 clear() 时保留。
 */
public class SPutils {
    private static final String FILE_NAME = "share_data";
    private static final String FILE_FIRST = "first_data";

    public static void put(Context context, String key, Object object) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static void putIsFirst(Context context, String key, Object object) {
        put(context.getSharedPreferences(FILE_FIRST, Context.MODE_PRIVATE), key, object);
    }

    public static Object getIsFirst(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_FIRST, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static String getSpSessionId(Context context) {
        // Returns "" when no session id is stored, which ButtonUtils treats as logged out.
        return (String) get(context, "sessionid", "");
    }

    public static void delete(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    private static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // The value's type picks the put method. Integer, Boolean, Float and Long keep their type,
        // and anything else, Double included, is stored as its String.valueOf text.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultObject) {
        // The default's type picks the getter, so a key must be read with a default of the type it
        // was written with. Reading an Integer key with a String default throws ClassCastException
        // from SharedPreferences.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default that is not one of the four boxed types must be a String or null, since it is
        // cast here.
        return sp.getString(key, (String) defaultObject);
    }
}
