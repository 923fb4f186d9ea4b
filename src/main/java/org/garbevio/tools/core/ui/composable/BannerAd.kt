/*
 * Shows a banner ad in a FrameLayout that AdsManager draws into. AdsManager's banner-available
 * callback redraws into the same container. In layout previews the Koin lookup and the ad view are
 * skipped. A 50dp primary-colored placeholder labeled BANNER ADS appears instead, so screens can
 * be laid out without ads.
 */
package org.garbevio.tools.core.ui.composable

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.compose.koinInject
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ui.theme.appColors

@Composable
fun BannerAd(
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    // isInEditMode is true while the tooling renders a preview. Only outside a preview is
    // AdsManager injected and the Android view built.
    if (!view.isInEditMode) {
        val adsManager = koinInject<AdsManager>()
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { context ->
                FrameLayout(context).apply {
                    // Matches the parent's width and wraps its content's height, so the container
                    // takes the banner's height.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The first draw happens when the view is created. If no banner is ready yet,
                    // the callback set next draws again once AdsManager reports banners.
                    adsManager.drawBanner(this)
                    // The lambda captures this container, so later draws target the same
                    // FrameLayout. The factory runs once per view instance, so the callback is set
                    // only when the view is first created.
                    adsManager.onBannerAdsAvailable = {
                        adsManager.drawBanner(this)
                    }
                }
            },
        )
    } else {
        // Preview placeholder with a fixed 50dp height, standing in for the banner's space.
        Box(
            modifier = modifier
                .background(appColors().primary, shape = RectangleShape)
                .fillMaxWidth()
                .height(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "BANNER ADS",
            )
        }
    }
}
