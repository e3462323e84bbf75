/*
 * Stores whole lists as one JSON array per key in the offline_data_model preferences file,
 * separate from OfflineData's file. setData replaces the list under a key, getData rebuilds it
 * with the element class, and clearData drops the key so getData falls back to a new empty list.
 */
package com.mellavia.app6.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Keeps a list under a key, as JSON in SharedPreferences. */
public class OfflineDataModel {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("offline_data_model", Context.MODE_PRIVATE);
    }

    public static <T> void setData(Context context, String key, List<T> list) {
        prefs(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /** The kept list, empty when there is none. */
    public static <T> List<T> getData(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // Because of erasure Gson needs the element class at run time; getParameterized builds
        // List<type>, so a kept list of NotificationMsg comes back as NotificationMsg objects
        // rather than maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static void clearData(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
