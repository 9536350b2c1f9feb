/*
 * Wraps one private preferences file. put stores Integer and Boolean values natively and anything
 * else as its String.valueOf text. get picks the matching getter from the type of its default.
 */
package com.normevia.laltsq.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stored settings; a value keeps the type of the default it is read with. */
public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("laltsq", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // A Long or Float falls through to the string branch, so it must be read back with a
        // String default.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        // A null default also lands here; a default of any other type fails this cast with
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
