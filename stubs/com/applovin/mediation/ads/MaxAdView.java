// Stand-in for AppLovin MAX SDK: a banner view that shows a plain "Ad" placeholder instead of network creatives.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd currentAd;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;

        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        placeholder.setOnClickListener(v -> {
            MaxAdViewAdListener l = listener;
            if (l != null && currentAd != null) {
                l.onAdClicked(currentAd);
            }
        });
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** "Loads" a new placeholder ad: onAdLoaded, then the impression's revenue, both posted to the main thread. */
    public void loadAd() {
        // Unlike the real MaxAdView, which requests a creative from its ad networks and can call
        // onAdLoadFailed, this stub always succeeds on the next main-looper turn with a
        // placeholder ad.
        StandInAds.MAIN.post(() -> {
            MaxAd ad = new StandInAds.Ad(MaxAdFormat.BANNER, adUnitId);
            currentAd = ad;
            MaxAdViewAdListener l = listener;
            if (l != null) {
                l.onAdLoaded(ad);
            }
            MaxAdRevenueListener r = revenueListener;
            if (r != null) {
                r.onAdRevenuePaid(ad);
            }
        });
    }
}
