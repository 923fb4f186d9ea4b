/*
 * A Direction holding only a route string, printed as DirectionImpl.
 */
package app.navigation

data class RouteDirection(override val route: String) : Direction {
    override fun toString(): String = "DirectionImpl(route=$route)"
}
