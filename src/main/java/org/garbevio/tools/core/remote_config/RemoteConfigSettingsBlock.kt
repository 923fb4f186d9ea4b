package org.garbevio.tools.core.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Block for the remote config settings
 */
internal val RemoteConfigSettingsBlock: (FirebaseRemoteConfigSettings.Builder.() -> Unit) = {
    minimumFetchIntervalInSeconds = 3600L
    fetchTimeoutInSeconds = 60L
}
