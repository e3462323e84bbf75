/*
 * Keeps one JSON string per saved image in the offline_data preferences file, keyed by the image
 * id string. Writes replace or remove a single key or wipe the whole file with asynchronous apply,
 * and getImagesModels reads every entry back and sorts it.
 */
package com.mellavia.app6.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mellavia.app6.model.ImagesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My works: the saved ImagesModel by image id, as JSON in SharedPreferences. */
public class OfflineData {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("offline_data", Context.MODE_PRIVATE);
    }

    public static void setImagesModel(String id, ImagesModel model, Context context) {
        // Saving the same id again overwrites the earlier entry, so each image is kept at most
        // once.
        prefs(context).edit().putString(id, new Gson().toJson(model)).apply();
    }

    public static void removeData(String id, Context context) {
        prefs(context).edit().remove(id).apply();
    }

    public static void clearData(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** The kept models, by image id. */
    public static List<ImagesModel> getImagesModels(Context context) {
        List<ImagesModel> list = new ArrayList<>();
        for (Object json : prefs(context).getAll().values()) {
            // The cast assumes every value in this file was written by setImagesModel as a String.
            list.add(new Gson().fromJson((String) json, ImagesModel.class));
        }
        // getAll has no fixed order, so the list is sorted by imageId: ids 10 and 2 come back as 2
        // then 10, because the comparison is numeric and not textual; a model without imageId
        // makes compareTo throw.
        Collections.sort(list, (a, b) -> a.getImageId().compareTo(b.getImageId()));
        return list;
    }
}
