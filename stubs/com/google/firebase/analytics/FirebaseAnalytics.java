// Stand-in for Firebase Analytics: nothing is sent; every event is logged and kept in FirebaseAnalytics.loggedEvents.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<LoggedEvent> EVENTS = new CopyOnWriteArrayList<>();

    /** Stand-in only: every logged event since the process started, oldest first (read-only). */
    public static final List<LoggedEvent> loggedEvents = Collections.unmodifiableList(EVENTS);

    private FirebaseAnalytics() {
    }

    static FirebaseAnalytics instance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        LoggedEvent event = new LoggedEvent(name, params != null ? new Bundle(params) : null);
        EVENTS.add(event);
        if (!VALID_NAME.matcher(name).matches()
                || name.startsWith("firebase_") || name.startsWith("google_") || name.startsWith("ga_")) {
            Log.w(TAG, "name the real SDK would reject: " + name);
        }
        Log.i(TAG, event.toString());
    }

    /** Stand-in only: one logged event; params is a copy of the bundle passed in (null if none). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(name).append(" {");
            if (params != null) {
                String sep = "";
                for (String key : params.keySet()) {
                    sb.append(sep).append(key).append('=').append(params.get(key));
                    sep = ", ";
                }
            }
            return sb.append('}').toString();
        }
    }
}
