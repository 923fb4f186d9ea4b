/*
 * Applies real-time Remote Config updates as soon as they arrive; update errors are received and
 * ignored.
 */
package org.garbevio.tools.core.remote_config

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal class RemoteConfigListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // activate() makes the already-fetched values the ones getters return; until it runs,
        // reads keep returning the previous active set.
        FirebaseRemoteConfig.getInstance().activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
    }
}
