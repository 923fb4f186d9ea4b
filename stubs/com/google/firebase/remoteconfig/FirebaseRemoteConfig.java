// Stand-in for Firebase Remote Config: no server; values come from the in-app defaults with Firebase's string conversion rules.
package com.google.firebase.remoteconfig;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Values are kept as strings, as Remote Config does; fetched values would shadow them, but nothing is ever fetched. */
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseRemoteConfigSettings settings =
            new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            defaults.put(entry.getKey(), value instanceof byte[]
                    ? new String((byte[]) value, StandardCharsets.UTF_8)
                    : value.toString());
        }
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** No server to fetch from: the defaults stay the active values. */
    public void fetchAndActivate() {
        Log.i(TAG, "fetchAndActivate: no server, using " + defaults.size() + " default values (timeout "
                + settings.getFetchTimeoutInSeconds() + " s)");
    }

    /** Nothing fetched to activate: the defaults stay the active values. */
    public void activate() {
        Log.i(TAG, "activate: nothing fetched, defaults stay active");
    }

    /** Kept for the life of the process; never called, because no server pushes updates. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        if (!FALSE.matcher(value).matches()) {
            Log.w(TAG, "value of " + key + " is not a boolean: " + value);
        }
        return false;
    }

    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.w(TAG, "value of " + key + " is not a long: " + value);
            return 0L;
        }
    }

    public double getDouble(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            Log.w(TAG, "value of " + key + " is not a double: " + value);
            return 0.0;
        }
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
