/*
 * Models connectivity as a closed set of singleton states for exhaustive when checks.
 */
package org.garbevio.tools.core.model

sealed class NetworkStatus() {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
    object Losing : NetworkStatus()
    object Lost : NetworkStatus()

    /**
     * Returns e.g. "Lost" instead of the default class-name-and-hash text.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
