/*
 * Receives each AppLovin MAX ad revenue callback and passes the MaxAd unchanged to a
 * RevenueSender, which does the reporting.
 */
package org.garbevio.tools.core.ads.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import org.garbevio.tools.core.ads.utils.RevenueSender;

public final class BannerRevenueListener
implements MaxAdRevenueListener {
    public final int revenueSource;
    public final RevenueSender revenueSender;

    /**
     * Both values are fixed at construction as public final fields, so one listener is bound to
     * one sender for its lifetime.
     */
    public BannerRevenueListener(RevenueSender revenueSender, int revenueSource) {
        this.revenueSource = revenueSource;
        this.revenueSender = revenueSender;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        this.revenueSender.send(maxAd);
    }
}
