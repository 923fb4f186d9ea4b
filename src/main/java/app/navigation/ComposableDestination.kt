/*
 * Adapts a navigation destination into a four-argument composable lambda for animated navigation.
 * invoke forwards the scope, back stack entry and composer to renderContent, which first calls r
 * with an owner-derived value or null and then hands everything, with the stored host and content,
 * to the shared e rendering call.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import i9.a_2
import kotlin.jvm.internal.Lambda
import x3.i0_2

class ComposableDestination(
    val owner: a_2?,
    val destination: Destination,
    val host: i0_2,
    val content: Function3<*, *, *, *>
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Ownerless form: rendering then always passes null to r.
     */
    constructor(
        destination: Destination,
        host: i0_2,
        content: Function3<*, *, *, *>
    ) : this(null, destination, host, content)

    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer
    ) {
        if (owner == null) {
            com.ironsource.adapters.ironsource.a_2.r(null)
            mh.e_2.e(scope, destination, host, entry, content, composer, 4616)
        } else {
            // The value comes from owner.a keyed by the destination's baseRoute.
            com.ironsource.adapters.ironsource.a_2.r(owner.a[destination.baseRoute])

            mh.e_2.e(scope, destination, host, entry, content, composer, 4616)
        }
    }

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The changed flags are dropped; renderContent supplies its own fixed value.
        renderContent(scope, entry, composer)
    }
}
