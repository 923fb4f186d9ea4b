/*
 * One object serves as a measure policy, a modifier factory or a node updater, chosen by kind. The
 * three-argument invoke is the entry point: it casts its untyped arguments and sends them to
 * measure, to the composable invoke, or to the inline update branch. The meaning of state depends
 * on kind, so pairing a kind with the wrong state type fails on the cast. Kinds 2 to 4 follow the
 * same remember pattern, which reuses a modifier until its state object changes.
 */
package app.transition

import app.common.Helpers
import app.compose.Composer
import app.compose.ComposerDefaults
import app.compose.ComposerHolder
import app.compose.ComposerImpl
import app.errors.LayoutErrors
import app.layout.LayoutResult
import app.layout.MeasurableItem
import app.layout.MeasuringScope
import app.materialize.Materializer
import app.modifier.CallbackModifier
import app.modifier.ElementState
import app.modifier.ElementStateModifier
import app.modifier.InputState
import app.modifier.InputStateModifier
import app.node.NodeSetters
import app.ui.ContentSlot
import app.unit.SizeConstraints
import app.util.ComposeUtils

/**
 * Kinds 0 and 1 measure a single child, kinds 2 to 4 build a remembered modifier from
 * [state], and the last kind sets the materialized modifier and key hash on the node.
 */
internal class LayoutLambda(
    private val state: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Both kinds measure the single child with the constraints unchanged. They report a size equal
     * to the child's and no alignment lines.
     */
    fun measure(scope: MeasuringScope, measurable: MeasurableItem, constraints: Long): LayoutResult = when (kind) {
        0 -> {
            val placeable = measurable.measure(constraints)
            // Kind 0 hands the placeable and its state, as a PlacementState, to PlacementLambda
            // kind 1, which places the child.
            scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(1, placeable, state as PlacementState))
        }
        else -> {
            val placeable = measurable.measure(constraints)
            com.ironsource.adapters.ironsource.a_2.r(state)
            // In a lookahead pass kind 1 reports the child's size to LayoutErrors.invalidSize and
            // throws. It only returns a layout in the main pass.
            if (scope.isLookahead()) {
                LayoutErrors.invalidSize(placeable.width, placeable.height)
                throw NullPointerException()
            }
            // PlaceableLambda kind 0 gets just the placeable, with no state.
            scope.layout(placeable.width, placeable.height, emptyMap(), PlaceableLambda(0, placeable))
        }
    }

    /**
     * The modifier and changed parameters are not read. The result is a remembered modifier built
     * from state, so the same instance is returned across recompositions.
     */
    fun invoke(modifier: ContentSlot, composer: Composer, changed: Int): ContentSlot {
        val empty = ComposerDefaults.EMPTY
        return when (kind) {
            2 -> {
                val composerImpl = composer as ComposerImpl
                // Each branch opens an outer group with its own key and an inner group with a
                // shared key. It closes them with two end(false) calls, inner first. Leaving one
                // out would leave the composer's groups unbalanced.
                composerImpl.startReplaceableGroup(114694318)
                val elementState = state as ElementState
                composerImpl.startReplaceableGroup(1157296644)
                val isChanged = composerImpl.changed(elementState)
                var value = composerImpl.rememberedValue()
                // A new modifier is built only when state differs from the one recorded or the
                // slot still holds the EMPTY sentinel, which happens on the first composition.
                // Recomposing with the same ElementState returns the earlier instance.
                if (isChanged || value === empty) {
                    value = ElementStateModifier(elementState)
                    composerImpl.updateRememberedValue(value)
                }
                composerImpl.end(false)
                val result = value as ElementStateModifier
                composerImpl.end(false)
                result
            }
            3 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1608161351)
                val callback = state as Function1<*, *>
                composerImpl.startReplaceableGroup(1157296644)
                val isChanged = composerImpl.changed(callback)
                var value = composerImpl.rememberedValue()
                if (isChanged || value === empty) {
                    value = CallbackModifier(callback)
                    composerImpl.updateRememberedValue(value)
                }
                composerImpl.end(false)
                val result = value as CallbackModifier
                composerImpl.end(false)
                result
            }
            else -> {
                // Kind 4, and any kind other than 2 or 3 that reaches this method, is treated as
                // InputState.
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1415685722)
                val inputState = state as InputState
                composerImpl.startReplaceableGroup(1157296644)
                val isChanged = composerImpl.changed(inputState)
                var value = composerImpl.rememberedValue()
                if (isChanged || value === empty) {
                    value = InputStateModifier(inputState)
                    composerImpl.updateRememberedValue(value)
                }
                composerImpl.end(false)
                val result = value as InputStateModifier
                composerImpl.end(false)
                result
            }
        }
    }

    /**
     * Kinds 0 and 1 return a LayoutResult, kinds 2 to 4 return a modifier, and any other kind
     * updates a node and returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (kind) {
        // SizeConstraints is unwrapped to its packed Long value before it is passed to measure.
        0, 1 -> measure(p1 as MeasuringScope, p2 as MeasurableItem, (p3 as SizeConstraints).value)
        2, 3, 4 -> invoke(p1 as ContentSlot, p2 as Composer, (p3 as Number).toInt())
        else -> {
            // p1 supplies the node's own composer, and p2 is the composition composer used for the
            // key hash and to materialize state.
            val nodeComposer = (p1 as ComposerHolder).composer
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // The hash is read from p2 before materializing, so the key recorded is that of the
            // calling composition.
            val hash = (composer as ComposerImpl).compoundKeyHash
            val modifier = Materializer.materialize(composer, state as ContentSlot)
            val composerImpl = nodeComposer as ComposerImpl
            composerImpl.startReplaceableGroup(509942095)
            // The modifier is set on every call, while the key hash setter below is conditional.
            ComposeUtils.set(composerImpl, modifier, NodeSetters.SET_MODIFIER)
            val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
            // The key hash is written only while inserting or when the stored value differs. A
            // recomposition that finds the same hash already stored skips the write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                Helpers.applyKeyHash(hash, composerImpl, hash, setKeyHash)
            }
            composerImpl.end(false)
            Unit
        }
    }
}
