/*
 * Base for destinations that take no arguments: both argsFrom overloads yield Unit, and invoke
 * returns the destination itself, so its route serves directly as the navigation Direction.
 */
package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.Direction

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec {

    override val baseRoute: String

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override operator fun invoke(navArgs: Unit): Direction = this
}
