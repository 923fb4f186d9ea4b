// Stand-in for Google UMP SDK: consent form callbacks (the stand-in never shows a form).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form closed normally or was not needed. */
        void onConsentFormDismissed(FormError error);
    }
}
