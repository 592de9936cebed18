/*
 * Stores the logged-in member and the approved work list as Gson JSON strings in one private
 * preferences file. setCurrentUser writes what getUser later reads back. clearCurrentUser removes
 * only the member, and the approved list can be written but not read here.
 */
package com.pelrirel.application.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelrirel.application.model.ApprovedListModel;
import com.pelrirel.application.model.LoginListModel;

/**
 * Keeps the logged-in member and the last work list in the app's shared preferences, as JSON.
 */
public class PrefUtils {
    private static final String PREFS = "pics_app";
    private static final String USER = "user";
    private static final String APPROVED_LIST = "approved_list";

    public static void setCurrentUser(LoginListModel user, Context context) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getUser right after already sees the new member.
        prefs(context).edit().putString(USER, new Gson().toJson(user)).apply();
    }

    public static LoginListModel getUser(Context context) {
        // Returns null when no member is stored, because the default is null and Gson gives null
        // for null input. Callers that dereference the result need an earlier setCurrentUser.
        return new Gson().fromJson(prefs(context).getString(USER, null), LoginListModel.class);
    }

    public static void clearCurrentUser(Context context) {
        prefs(context).edit().remove(USER).apply();
    }

    public static void setApprovedList(ApprovedListModel approvedList, Context context) {
        prefs(context).edit().putString(APPROVED_LIST, new Gson().toJson(approvedList)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
