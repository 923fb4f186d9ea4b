package org.garbevio.tools.core.remote_config

import p8.b_2
import p8.c_2
import p8.g_2

internal class RemoteConfigListener : c_2 {
    override fun onUpdate(configUpdate: b_2) {
        // Runs the same call on every update; the changed keys are never read.
        u6.b_2.k().a()
    }

    override fun onError(error: g_2) {
    }
}
