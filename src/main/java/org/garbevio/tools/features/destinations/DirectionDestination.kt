package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.navigation.Destination
import app.navigation.Direction

/**
 * Argument-free destination: its args are always Unit, and it serves as its own Direction.
 */
interface DirectionDestination : TypedDestination<Unit>, Destination {

    override val baseRoute: String

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override operator fun invoke(navArgs: Unit): Direction = this
}
