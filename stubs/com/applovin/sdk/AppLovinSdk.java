// Stand-in for AppLovin MAX SDK: the SDK entry point; initialization completes at once, with no ad network behind it.
package com.applovin.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
    private volatile AppLovinSdkInitializationConfiguration configuration;

    private AppLovinSdk(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new AppLovinSdk(app != null ? app : context);
        }
        if (context instanceof Activity) {
            instance.lastActivity = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration,
                           SdkInitializationListener listener) {
        this.configuration = configuration;
        Log.i(TAG, "initialize: provider=" + configuration.getMediationProvider());
        // Unlike the real SDK, which contacts its servers and starts the mediated networks before
        // calling back, this stub calls back on the next main-looper turn with an empty
        // configuration, whatever the key.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                });
            }
        });
    }

    public void showMediationDebugger() {
        String text = "Stand-in SDK, no ad network.\n"
                + "Initialized: " + (configuration != null) + "\n"
                + "SDK key: " + (configuration != null ? configuration.getSdkKey() : "-") + "\n"
                + "Mediation provider: " + (configuration != null ? configuration.getMediationProvider() : "-") + "\n"
                + "User consent: " + AppLovinPrivacySettings.hasUserConsent(appContext);
        Log.i(TAG, "showMediationDebugger: " + text.replace('\n', ' '));
        mainHandler.post(() -> {
            Activity activity = lastActivity.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("Mediation Debugger")
                    .setMessage(text)
                    .setPositiveButton("Close", null)
                    .show();
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
