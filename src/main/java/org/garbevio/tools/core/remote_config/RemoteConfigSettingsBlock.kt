package org.garbevio.tools.core.remote_config

import p8.j_2

/**
 * Block for the remote config settings
 */
internal val RemoteConfigSettingsBlock: (j_2.() -> Unit) = {
    b = 3600L
    a = 60L
}
