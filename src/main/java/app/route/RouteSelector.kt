/*
 * Works out the ordered list of proxies to try for an address when it is built, then reports
 * whether any choice remains. proxies is fixed in init and nextProxyIndex walks it from 0. hasNext
 * stays true while the index is below the list size or postponed routes are waiting.
 */
package app.route

import http.Address
import http.Call
import http.EventListener

import httputil.immutableListOf
import httputil.toImmutableList

import java.net.Proxy

import routing.RouteDatabase

class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    call: RealCall,
    private val eventListener: EventListener,
) {
    private val call: Call = call

    /* State for negotiating the next proxy to use. */
    private var proxies: List<Proxy>
    private var nextProxyIndex: Int = 0

    init {
        val url = address.url
        val proxy = address.proxy

        // A proxy set explicitly on the address is used alone, and the proxy selector is not
        // consulted.
        proxies =
            if (proxy != null) {
                listOf(
                    proxy,
                )
            } else {
                val uri = url.toUri()

                // A URI with no host, or a selector that returns null or an empty list, falls back
                // to a single direct connection, Proxy.NO_PROXY, so the list always holds at least
                // one entry.
                if (uri.host == null) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    val proxiesOrNull = address.proxySelector.select(uri)

                    if (proxiesOrNull.isNullOrEmpty()) {
                        immutableListOf(Proxy.NO_PROXY)
                    } else {
                        proxiesOrNull.toImmutableList()
                    }
                }
            }
    }

    private var failedRoutes: List<Any> = emptyList()

    private val postponedRoutes: ArrayList<Any> = arrayListOf()

    operator fun hasNext(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size
}
