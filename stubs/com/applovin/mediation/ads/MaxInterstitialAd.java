// Stand-in for AppLovin MAX SDK: a full-screen ad shown as a placeholder dialog that closes itself after 3 seconds.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private static final long AUTO_CLOSE_MILLIS = 3000;

    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private volatile MaxAd loadedAd;
    private Dialog showing;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        // The real SDK fetches an ad from its networks and can report onAdLoadFailed; this stub
        // always loads on the next main-looper turn.
        StandInAds.MAIN.post(() -> {
            MaxAd ad = new StandInAds.Ad(MaxAdFormat.INTERSTITIAL, adUnitId);
            loadedAd = ad;
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    /** Shows the loaded ad once (on the main thread); isReady turns false as it goes on screen, until the next load. */
    public void showAd() {
        StandInAds.MAIN.post(this::showOnMain);
    }

    private void showOnMain() {
        MaxAd ad = loadedAd;
        if (showing != null) {
            displayFailed(ad, StandInAds.Error.FULLSCREEN_AD_ALREADY_SHOWING, "An ad is already showing");
            return;
        }
        if (ad == null) {
            displayFailed(null, StandInAds.Error.FULLSCREEN_AD_NOT_READY, "Ad is not ready");
            return;
        }
        if (!(context instanceof Activity)
                || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            displayFailed(ad, StandInAds.Error.NO_ACTIVITY, "No activity to show the ad in");
            return;
        }
        loadedAd = null;

        Activity activity = (Activity) context;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        showing = dialog;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));

        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdClicked(ad);
            }
        });
        root.addView(label, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> close(dialog, ad));
        root.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Runnable autoClose = () -> close(dialog, ad);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            StandInAds.MAIN.removeCallbacks(autoClose);
            hidden(dialog, ad);
        });
        try {
            dialog.show();
        } catch (RuntimeException e) { // e.g. the activity's window is gone
            showing = null;
            displayFailed(ad, StandInAds.Error.NO_ACTIVITY, "Could not show the ad: " + e);
            return;
        }

        MaxAdListener l = listener;
        if (l != null) {
            l.onAdDisplayed(ad);
        }
        MaxAdRevenueListener r = revenueListener;
        if (r != null) {
            r.onAdRevenuePaid(ad);
        }
        // The stub closes the ad itself after 3 seconds and reports onAdHidden, whereas a real
        // interstitial stays until the user dismisses it.
        StandInAds.MAIN.postDelayed(autoClose, AUTO_CLOSE_MILLIS);
    }

    private void close(Dialog dialog, MaxAd ad) {
        try {
            dialog.dismiss();
        } catch (RuntimeException e) { // window already detached; report the close anyway
            hidden(dialog, ad);
        }
    }

    private void hidden(Dialog dialog, MaxAd ad) {
        if (showing != dialog) {
            return; // already reported
        }
        showing = null;
        MaxAdListener l = listener;
        if (l != null) {
            l.onAdHidden(ad);
        }
    }

    private void displayFailed(MaxAd ad, int code, String message) {
        MaxAdListener l = listener;
        if (l != null) {
            l.onAdDisplayFailed(ad != null ? ad : new StandInAds.Ad(MaxAdFormat.INTERSTITIAL, adUnitId),
                    new StandInAds.Error(code, message));
        }
    }
}
