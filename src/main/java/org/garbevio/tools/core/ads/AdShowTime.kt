/*
 * Records when an interstitial ad was last shown and checks that time against a remote-config
 * timeout given in seconds.
 */
package org.garbevio.tools.core.ads

import java.util.Date
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.garbevio.tools.core.remote_config.RemoteConfig

object AdShowTime : KoinComponent {
    private val remoteConfig: RemoteConfig = get()
    var dateOfShow: Date? = null

    fun isTimeoutPassed(): Boolean {
        val dateOfShow = dateOfShow ?: return true
        val timeoutMillis = TimeUnit.SECONDS.toMillis(remoteConfig.interstitialAdTimeout)
        // With a 30 s timeout, this is true only if the ad was shown more than 30 s ago.
        return Date(System.currentTimeMillis() - timeoutMillis).after(dateOfShow)
    }
}
