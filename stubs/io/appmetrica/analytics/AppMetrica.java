// Stand-in for AppMetrica SDK: nothing is sent; every report is logged and kept in AppMetrica.reportedEvents.
package io.appmetrica.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.appmetrica.analytics.profile.UserProfile;
import io.appmetrica.analytics.profile.UserProfileUpdate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMetrica {
    private static final String TAG = "AppMetrica";
    private static final String PREFS = "appmetrica_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Report> REPORTS = new CopyOnWriteArrayList<>();

    /**
     * Stand-in only: everything reported since the process started, oldest first (read-only).
     * Report types and names: "event" (event name; values = attributes), "error" (identifier; values = message,
     * error), "ad_revenue" (ad network; values = the AdRevenue fields), "user_profile_id" (the id), "user_profile"
     * (the profile id set at the time; values = attribute key to value).
     */
    public static final List<Report> reportedEvents = Collections.unmodifiableList(REPORTS);

    private static volatile AppMetricaConfig config;
    private static volatile String userProfileID;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
        Log.i(TAG, "activate: apiKey=" + config.apiKey);
    }

    /**
     * The real SDK also has reportEvent(String, String) taking attributes as JSON, which this stub
     * lacks.
     */
    public static void reportEvent(String eventName) {
        record("event", eventName, Collections.emptyMap());
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        record("event", eventName, attributes != null ? attributes : Collections.emptyMap());
    }

    public static void reportError(String identifier, String message, Throwable error) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("message", message);
        values.put("error", error);
        record("error", identifier, values);
    }

    public static void reportAdRevenue(AdRevenue revenue) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("adRevenue", revenue.adRevenue);
        values.put("currency", revenue.currency != null ? revenue.currency.getCurrencyCode() : null);
        values.put("adType", revenue.adType);
        values.put("adNetwork", revenue.adNetwork);
        values.put("adUnitId", revenue.adUnitId);
        values.put("adUnitName", revenue.adUnitName);
        values.put("adPlacementId", revenue.adPlacementId);
        values.put("adPlacementName", revenue.adPlacementName);
        values.put("precision", revenue.precision);
        record("ad_revenue", revenue.adNetwork, values);
    }

    public static void setUserProfileID(String userProfileID) {
        AppMetrica.userProfileID = userProfileID;
        record("user_profile_id", userProfileID, Collections.emptyMap());
    }

    public static void reportUserProfile(UserProfile profile) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (UserProfileUpdate update : profile.getUserProfileUpdates()) {
            values.put(update.getKey(), update.getValue());
        }
        record("user_profile", userProfileID, values);
    }

    /** Answers on the main thread; the device id is a random UUID made once per install. */
    public static void requestStartupParams(Context context, StartupParamsCallback callback, List<String> params) {
        // onRequestError is never called here, while the real SDK calls it when the startup
        // request fails.
        String deviceId = params.contains(StartupParamsCallback.APPMETRICA_DEVICE_ID) ? deviceId(context) : null;
        StartupParamsCallback.Result result = new StartupParamsCallback.Result(deviceId);
        MAIN.post(() -> callback.onReceive(result));
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    private static void record(String type, String name, Map<String, ?> values) {
        Report report = new Report(type, name, values);
        REPORTS.add(report);
        Log.i(TAG, (config == null ? "(not activated) " : "") + report);
    }

    /** Stand-in only: one recorded report. */
    public static final class Report {
        public final String type;
        public final String name;
        public final Map<String, Object> values;

        Report(String type, String name, Map<String, ?> values) {
            this.type = type;
            this.name = name;
            this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }

        @Override
        public String toString() {
            return type + " " + name + " " + values;
        }
    }
}
