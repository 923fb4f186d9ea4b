/*
 * Packs many unrelated one-argument callbacks into one class: five untyped slots (state, binding,
 * view, metrics, callback) hold what each body needs, and kind picks the body, which casts the
 * slots back to their expected types. invoke is the entry point; kinds 0, 1, 2 and 8 run there,
 * kinds 3 and 4 go to buildGraph, and every other kind goes to update. What each slot holds
 * changes with the kind, so a constructor call must fill the slots in the order the matching
 * branch casts them, or that branch throws ClassCastException when invoked.
 */
package app.compose

import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.app.c0_2

import animation.ContentScope
import animation.EnterSpec
import animation.ExitSpec
import animation.TransitionScope
import animation.TransitionSpec

import binders.ContainerBinder
import binders.ImageBinder
import binders.TextBinder

import composenav.ComposeNavigator

import contract.ResultContract

import core.HostView

import dependencies.Dependencies
import dependencies.DependencyBuilder

import destinations.GraphSpec
import destinations.NavEngine

import expressions.Expression
import expressions.ExpressionResolver

import inputs.InputBinder

import kotlin.jvm.internal.Ref

import model.HorizontalAlignment
import model.ImageModel
import model.InputModel
import model.Insets
import model.SizeUnit
import app.ui2.VerticalAlignment

import navigation.BackStackEntry
import navigation.EntryDispatcher
import navigation.NavController
import navigation.NavGraphBuilder

import result.Registry

import runtime.EffectScope
import runtime.State

import shared.ComposerUpdater

import specs.BaseGraphSpec

import store.VariableStore

import util.Utils

import variables.Variable

import views.ContainerView
import views.InputView
import views.LineHeightTextView
import views.LoadableImageView

// One class for several one-argument callbacks; [kind] picks the body that runs.
@Suppress("UNCHECKED_CAST")
class UpdateAction(
    val state: Any?,
    val binding: Any?,
    val view: Any?,
    val metrics: Any?,
    val callback: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Builds a kind 5 action; the String goes into the view slot and the VariableStore into
     * metrics, matching how update kind 5 casts them.
     */
    constructor(
        state: Ref.ObjectRef<Any?>,
        binding: Ref.ObjectRef<Any?>,
        metrics: VariableStore,
        view: String,
        callback: c0_2,
    ) : this(state, binding, view, metrics, callback, 5)

    /**
     * Reached from invoke for kinds 5, 6, 7, 9, 10, 11 and any kind invoke has no branch for; here
     * any kind not listed falls through to the InputBinder branch.
     */
    fun update(value: Any?) {
        when (kind) {
            5 -> {
                val current = state as Ref.ObjectRef<Any?>
                // Only a value different from the last one seen is applied, so repeating a value
                // does no lookup or write; state holds that last value.
                if (current.element != value) {
                    current.element = value
                    val cached = binding as Ref.ObjectRef<Any?>
                    var variable = cached.element as Variable?
                    if (variable == null) {
                        variable = (metrics as VariableStore).find(view as String)
                        cached.element = variable
                    }
                    if (variable != null) {
                        variable.set((callback as c0_2).g(value))
                    }
                }
            }
            6 -> {
                val insets = state as Insets
                val resolver = binding as ExpressionResolver
                // The unit is evaluated once and shared by all four sides.
                val unit = insets.unit.evaluate(resolver) as SizeUnit?
                val end = insets.end
                val start = insets.start
                val left: Int
                val right: Int
                // When neither start nor end is set, the physical left and right values are used
                // as they are.
                if (start == null && end == null) {
                    val displayMetrics = metrics as DisplayMetrics
                    left = Utils.convertToPixelsConditional(insets.left.evaluate(resolver) as Long?, displayMetrics, unit)
                    right = Utils.convertToPixelsConditional(insets.right.evaluate(resolver) as Long?, displayMetrics, unit)
                } else if ((view as View).resources.configuration.layoutDirection == 0) {
                    val startValue = start?.evaluate(resolver) as Long?
                    val displayMetrics = metrics as DisplayMetrics
                    left = Utils.convertToPixelsConditional(startValue, displayMetrics, unit)
                    right = Utils.convertToPixelsConditional(end?.evaluate(resolver) as Long?, displayMetrics, unit)
                } else {
                    val endValue = end?.evaluate(resolver) as Long?
                    val displayMetrics = metrics as DisplayMetrics
                    left = Utils.convertToPixelsConditional(endValue, displayMetrics, unit)
                    right = Utils.convertToPixelsConditional(start?.evaluate(resolver) as Long?, displayMetrics, unit)
                }
                // Top and bottom do not depend on layout direction; all four pixel values then go
                // to the callback in left, top, right, bottom order.
                val topValue = insets.top.evaluate(resolver) as Long?
                val displayMetrics = metrics as DisplayMetrics
                val top = Utils.convertToPixelsConditional(topValue, displayMetrics, unit)
                val bottom = Utils.convertToPixelsConditional(insets.bottom.evaluate(resolver) as Long?, displayMetrics, unit)
                (callback as (Int, Int, Int, Int) -> Any?)(left, top, right, bottom)
            }
            7 -> {
                // Kind 7 evaluates both alignment expressions with the same resolver and sets the
                // combined gravity on the container.
                state as ContainerBinder
                val container = binding as ContainerView
                val resolver = view as ExpressionResolver
                val horizontal = metrics as Expression
                val vertical = callback as Expression
                container.setGravity(
                    Utils.gravityOf(
                        horizontal.evaluate(resolver) as HorizontalAlignment?,
                        vertical.evaluate(resolver) as VerticalAlignment?,
                    ),
                )
            }
            9 -> {
                // Kind 9 applies image filters again; the view slot holds the filter list for this
                // kind.
                ImageBinder.applyFilters(
                    state as ImageBinder,
                    binding as LoadableImageView,
                    view as List<Any?>,
                    metrics as HostView,
                    callback as ExpressionResolver,
                )
            }
            10 -> {
                state as TextBinder
                val textView = binding as LineHeightTextView
                // A null line height leaves fixedLineHeight null, so the view receives null
                // instead of a pixel value.
                val lineHeight = (view as Expression).evaluate(metrics as ExpressionResolver) as Long?
                val unit = callback as SizeUnit?
                var fixedLineHeight: Int? = null
                if (lineHeight != null) {
                    fixedLineHeight = Utils.convertToPixelsConditional(lineHeight, textView.resources.displayMetrics, unit)
                }
                // The converted pixel value is set on the view first, then Utils.applyLineHeight
                // gets the raw value together with its unit.
                textView.setFixedLineHeight(fixedLineHeight)
                Utils.applyLineHeight(textView, lineHeight, unit)
            }
            11 -> {
                state as TextBinder
                val textView = binding as LineHeightTextView
                val resolver = metrics as ExpressionResolver
                // Kind 11 evaluates both alignments with one resolver before
                // TextBinder.applyAlignment applies them together.
                val horizontal = (view as Expression).evaluate(resolver) as HorizontalAlignment?
                val vertical = (callback as Expression).evaluate(resolver) as VerticalAlignment?
                TextBinder.applyAlignment(textView, horizontal, vertical)
            }
            else -> {
                (state as InputBinder).bind(
                    binding as InputView,
                    view as InputModel,
                    metrics as HostView,
                    callback as ExpressionResolver,
                )
            }
        }
    }

    /**
     * Adds a navigation graph to builder; invoke sends kinds 3 and 4 here.
     */
    fun buildGraph(builder: NavGraphBuilder) {
        when (kind) {
            3 -> {
                val graph = state as GraphSpec
                val engine = binding as NavEngine
                val navController = view as NavController
                val content = metrics as Function3<Any?, Any?, Any?, Unit>
                // Kind 3 builds its dependencies on the spot: a DependencyBuilder keyed by the
                // graph's route goes to the callback to fill, and only after the callback returns
                // is what it collected wrapped in Dependencies.
                val dependencyBuilder = DependencyBuilder((graph as BaseGraphSpec).route, engine)
                (callback as (Any?) -> Any?)(dependencyBuilder)
                Utils.addNavGraph(builder, graph, engine, navController, content, Dependencies(dependencyBuilder.dependencies))
            }
            else -> {
                // Any other kind expects ready-made Dependencies in the callback slot.
                Utils.addNavGraph(
                    builder,
                    state as GraphSpec,
                    binding as NavEngine,
                    view as NavController,
                    metrics as Function3<Any?, Any?, Any?, Unit>,
                    callback as Dependencies,
                )
            }
        }
    }

    /**
     * Branches that only cause effects return Unit; kind 0 returns a DisposeAction and kind 2
     * returns a TransitionSpec.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                arg as EffectScope
                val holder = state as LauncherHolder
                val registry = binding as Registry
                val key = view as String
                val contract = metrics as ResultContract
                val currentOnResult = callback as State
                // Registers a result launcher under key with the contract and stores it on the
                // holder; the returned DisposeAction of kind 0 unregisters it when the effect is
                // disposed.
                holder.launcher = registry.register(key, contract, LauncherCallback(currentOnResult))
                DisposeAction(holder, 0)
            }
            1 -> {
                // Kind 1 sets the BooleanRef flag, then dispatches the entries from where the
                // IntRef counter last stopped up to and including this entry; e.g. with the
                // counter at 1 and the entry at index 3, entries 1 to 3 go out and the counter
                // becomes 4, while an entry not in the list sends an empty list and leaves the
                // counter as it is.
                val entry = arg as BackStackEntry
                (state as Ref.BooleanRef).element = true
                val entries = binding as List<Any?>
                val index = entries.indexOf(entry)
                val added =
                    if (index != -1) {
                        val counter = view as Ref.IntRef
                        val start = counter.element
                        val end = index + 1
                        // subList throws when the entry's index lies below the counter, i.e. for
                        // an entry earlier than those already dispatched.
                        val sublist = entries.subList(start, end)
                        counter.element = end
                        sublist
                    } else {
                        emptyList()
                    }
                (metrics as EntryDispatcher).dispatch(entry.destination, callback as Bundle?, entry, added)
                Unit
            }
            // Kind 2 chooses the transition between two back stack entries, keeping one z-index
            // per entry id in the map held by state.
            2 -> {
                arg as TransitionScope
                val visible = (callback as State).value as List<Any?>
                val scope = arg as ContentScope
                val transform: TransitionSpec
                // A target missing from the visible list gets no enter or exit animation.
                if (visible.contains(scope.target())) {
                    val zIndices = state as MutableMap<Any?, Float>
                    val previous = zIndices[(scope.target() as BackStackEntry).id]
                    var zIndex: Float
                    // An id seen for the first time is stored with z-index 0.
                    if (previous != null) {
                        zIndex = previous
                    } else {
                        zIndices[(scope.target() as BackStackEntry).id] = 0.0f
                        zIndex = 0.0f
                    }
                    // Moving between different entries shifts the z-index by one, down while
                    // popping and up otherwise, so a stored 0 becomes -1 on pop and 1 on push; the
                    // result is written under the initial entry's id, not the target's.
                    if ((scope.initial() as BackStackEntry).id != (scope.target() as BackStackEntry).id) {
                        if ((binding as ComposeNavigator).isPopping.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(scope.initial() as BackStackEntry).id] = zIndex
                    // The enter and exit specs come from the lambdas in view and metrics, each
                    // called with the same scope.
                    transform =
                        TransitionSpec(
                            (view as (Any?) -> Any?)(scope) as EnterSpec,
                            (metrics as (Any?) -> Any?)(scope) as ExitSpec,
                            zIndex,
                            8,
                        )
                } else {
                    transform = ComposerUpdater.transitionOf(EnterSpec.NONE, ExitSpec.NONE)
                }
                transform
            }
            3, 4 -> {
                buildGraph(arg as NavGraphBuilder)
                Unit
            }
            8 -> {
                val bitmap = arg as Bitmap?
                val imageView = state as LoadableImageView
                // Kind 8 handles a bitmap that may be null and does nothing once the image view
                // reports itself loaded.
                if (!imageView.isImageLoaded()) {
                    // The unfiltered bitmap is stored on the view before the filters run, and tint
                    // is applied last.
                    imageView.currentBitmapWithoutFilters = bitmap
                    val binder = binding as ImageBinder
                    val image = view as ImageModel
                    val filters = image.filters
                    val hostView = metrics as HostView
                    val resolver = callback as ExpressionResolver
                    ImageBinder.applyFilters(binder, imageView, filters, hostView, resolver)
                    imageView.setTag(2131362072, false)
                    ImageBinder.applyTint(imageView, resolver, image.tintColor, image.tintMode)
                }
                Unit
            }
            else -> {
                // Every other kind, including any kind with no branch here, goes to update.
                update(arg)
                Unit
            }
        }
}
