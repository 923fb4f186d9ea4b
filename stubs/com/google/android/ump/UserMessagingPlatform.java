// Stand-in for Google UMP SDK: no consent service; consent is reported as not required and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class UserMessagingPlatform {
    private static final String TAG = "UserMessagingPlatform";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final StandInConsentInformation CONSENT_INFORMATION = new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** Shows the form only when consent is REQUIRED, which the stand-in never reports; the listener gets null. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        int status = CONSENT_INFORMATION.getConsentStatus();
        Log.i(TAG, "loadAndShowConsentFormIfRequired: status=" + status + ", no form to show");
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            Log.i(TAG, "requestConsentInfoUpdate: consent not required");
            // Always succeeds without a request and never calls onFailure; the real SDK queries
            // its server and can fail.
            MAIN.post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public int getConsentStatus() {
            // Fixed here; the real SDK reports the stored status, UNKNOWN before any update.
            return ConsentStatus.NOT_REQUIRED;
        }
    }
}
