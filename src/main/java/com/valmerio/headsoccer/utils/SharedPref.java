/*
 * Hands out two per-install ids, a GAID and a user id, kept in the private "headsoccer"
 * preferences file. Each id is made on its first request and returned unchanged after that.
 */
package com.valmerio.headsoccer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SharedPref {
    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("headsoccer", Context.MODE_PRIVATE);
    }

    public String getGAID() {
        return getId("gaid");
    }

    public String getUserID() {
        return getId("user_id");
    }

    // Each id is made once, as a random UUID, and kept.
    private String getId(String key) {
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the id, so a second call made right away returns the same one.
            preferences.edit().putString(key, id).apply();
        }
        return id;
    }
}
