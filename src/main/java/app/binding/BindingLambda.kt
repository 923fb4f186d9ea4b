/*
 * Packs many small view-binding, animation, variable-update and link-handling callbacks into one
 * Function1 whose branch is chosen by the integer kind, with the four captured values cast to
 * whatever that branch expects. The overriding invoke is the entry point: it handles some kinds
 * inline and forwards the rest to applyResolvedStyle (alignment, padding, typeface, line height
 * and other style kinds), updateFrame (per-frame animation kinds) or invoke(Int) (list-selection
 * kinds). The four captured values are fixed at construction, so the meaning of first through
 * fourth for a kind must match the constructor call that built it. Only kinds 4 and 5 return a
 * value (the updated variable); every other branch returns Unit.
 */
package app.binding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import app.actions.Parser
import app.binders.AlignmentBinder
import app.binders.BaseBinder
import app.binders.ContentBinder
import app.binders.InputBinder
import app.binders.SelectBinder
import app.binders.StyleBinder
import app.callbacks.RawValueCallback
import app.colors.ColorValue
import app.converters.ColorConverters
import app.coroutines.ScopeHost
import app.errors.BindingContext
import app.errors.Callback
import app.expressions.Expression
import app.expressions.Key
import app.geometry.TapOffset
import app.gestures.ScrollHandler
import app.inputs.InputOption
import app.layoutmath.OffsetMath
import app.layouts.PaddedLayout
import app.links.LinkAction
import app.masks.InputMask
import app.navigation.Destination
import app.navigation.Loader
import app.navigation.Navigator
import app.platform.LinkHandler
import app.platform.PlatformUriHandler
import app.semantics.CustomLinkAction
import app.semantics.LabeledAction
import app.semantics.SemanticsConfig
import app.semantics.SemanticsKeys
import app.semantics.SemanticsTarget
import app.semantics.SemanticsUtils
import app.state.StateHolder
import app.state.ValueHolder
import app.tabs.TabsBinder
import app.text.AnnotatedText
import app.text.AnnotationRange
import app.text.ParagraphInfo
import app.text.PlatformParagraph
import app.text.TextLayout
import app.ui2.Container
import app.ui2.ContainerHorizontalAlignment
import app.ui2.ContainerVerticalAlignment
import app.ui2.FontWeight
import app.ui2.Holder
import app.ui2.Option
import app.ui2.Owner
import app.ui2.Padding
import app.ui2.ProgressScope
import app.ui2.Result
import app.ui2.TabTitleStyle
import app.ui2.TextAlignment
import app.ui2.TextModel
import app.ui2.TypefaceWeight
import app.ui2.VerticalAlignment
import app.updates.Update
import app.util.Helpers
import app.variables.ArrayVariable
import app.variables.BoolVariable
import app.variables.DoubleVariable
import app.variables.IntVariable
import app.variables.LongVariable
import app.variables.ObjectVariable
import app.variables.ParseException
import app.variables.StringVariable
import app.variables.UriVariable
import app.variables.Variable
import app.views.ContentView
import app.views.EditField
import app.views.GravityLayout
import app.views.StyledView
import app.views.TabsView
import app.views.TextField
import app.widgets.GravityHolder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared callback whose behaviour is chosen by [kind]; the four captured values
 * are interpreted differently for every kind.
 */
class BindingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 3 navigation callback, reordering the arguments so navigator, destination
     * and args land in first to third and the flag in fourth, which is the layout the kind 3
     * branch of invoke reads.
     */
    constructor(
        navigated: Ref.BooleanRef,
        navigator: Navigator,
        destination: Destination,
        args: Bundle?
    ) : this(navigator, destination, args, navigated, 3)

    /**
     * Builds the kind 13 text-change callback: the mask reference goes in first, the edit field in
     * second, the raw-value callback in third and the change listener in fourth, matching the
     * casts in the kind 13 branch.
     */
    constructor(
        maskRef: Ref.ObjectRef<*>,
        rawValueCallback: RawValueCallback,
        editField: EditField,
        onChange: Function1<Any?, Any?>
    ) : this(maskRef, editField, rawValueCallback, onChange, 13)

    /**
     * Evaluates style expressions against the captured Key and pushes the result into a view; the
     * parameter x is never read, since every input comes from the captured values. From invoke it
     * serves kinds 7, 8, 10, 11, 12 and 16 to 20, and any kind without its own case falls to the
     * padding branch.
     */
    fun applyResolvedStyle(x: Any?) {
        when (kind) {
            // A null expression yields a null alignment for that axis, so Helpers.applyAlignment
            // receives null rather than a default.
            7 -> {
                val key = third as Key
                Helpers.applyAlignment(
                    first as View,
                    (second as Expression?)?.evaluate(key) as TextAlignment?,
                    (fourth as Expression?)?.evaluate(key) as VerticalAlignment?
                )
            }

            // Alignment set on the owner wins; only when the owner's expression is null does the
            // container's content alignment apply, and only if Helpers.ignoresAlignment does not
            // rule the container out for this key.
            8 -> {
                val scope = first as Owner
                val key = second as Key

                val horizontalExpression = scope.horizontalAlignment()
                val horizontalAlignment: TextAlignment? = if (horizontalExpression != null) {
                    horizontalExpression.evaluate(key) as TextAlignment?
                } else {
                    val container = third as Container
                    if (Helpers.ignoresAlignment(container, key)) {
                        null
                    } else {
                        val alignment =
                            container.contentAlignmentHorizontal.evaluate(key) as ContainerHorizontalAlignment
                        // Maps the container alignment by ordinal, for example ordinal 1 becomes
                        // CENTER; any ordinal beyond 2 falls back to LEFT.
                        when (alignment.ordinal) {
                            0 -> TextAlignment.LEFT
                            1 -> TextAlignment.CENTER
                            2 -> TextAlignment.RIGHT
                            else -> TextAlignment.LEFT
                        }
                    }
                }

                val verticalExpression = scope.verticalAlignment()
                // Stays null when the owner has no vertical expression and the container ignores
                // alignment, leaving that axis to Helpers.applyAlignment's null handling.
                var verticalAlignment: VerticalAlignment? = null
                if (verticalExpression != null) {
                    verticalAlignment = verticalExpression.evaluate(key) as VerticalAlignment?
                } else {
                    val container = third as Container
                    if (!Helpers.ignoresAlignment(container, key)) {
                        val alignment =
                            container.contentAlignmentVertical.evaluate(key) as ContainerVerticalAlignment
                        // Same ordinal mapping as the horizontal case but with a fourth slot:
                        // ordinal 3 maps to BASELINE and anything beyond falls back to TOP.
                        verticalAlignment = when (alignment.ordinal) {
                            0 -> VerticalAlignment.TOP
                            1 -> VerticalAlignment.CENTER
                            2 -> VerticalAlignment.BOTTOM
                            3 -> VerticalAlignment.BASELINE
                            else -> VerticalAlignment.TOP
                        }
                    }
                }

                Helpers.applyAlignment(
                    fourth as View,
                    horizontalAlignment,
                    verticalAlignment
                )
            }

            10 -> {
                (first as AlignmentBinder).applyAlignment(
                    second as View,
                    third as Key,
                    fourth as Owner
                )
            }

            // Combines both evaluated alignments into a single gravity value; unlike kind 7, both
            // expressions here are cast as non-null, so a missing expression throws.
            11 -> {
                val view: GravityHolder = first as GravityLayout
                val key = third as Key
                view.setGravity(
                    Helpers.gravityOf(
                        (second as Expression).evaluate(key) as TextAlignment?,
                        (fourth as Expression).evaluate(key) as VerticalAlignment?
                    )
                )
            }

            12 -> {
                (first as StyleBinder).applyStyle(second as StyledView, third as Key, fourth as FontWeight)
            }

            // The line-spacing value is truncated to Long, and the font-size unit from the holder
            // decides how it becomes pixels; the same spacing and unit then go to
            // Helpers.applyLineHeight after setLineHeight.
            16 -> {
                val key = second as Key
                val lineSpacing = ((first as Expression).evaluate(key) as Number).toLong()
                val progressScope = (third as Holder).fontSizeUnit.evaluate(key) as ProgressScope
                val view = fourth as TextField
                view.setLineHeight(
                    Helpers.lineHeightPx(
                        lineSpacing,
                        view.resources.displayMetrics,
                        progressScope
                    )
                )
                Helpers.applyLineHeight(
                    view,
                    lineSpacing,
                    progressScope
                )
            }

            // A null fontFamily expression gives a null family, leaving the choice to the binder's
            // typeface resolver together with the evaluated weight.
            17 -> {
                val binder = first as SelectBinder
                val view: TextView = second as TextField
                val holder = third as Holder
                val key = fourth as Key
                val fontFamily = holder.fontFamily?.evaluate(key) as String?
                val weight = holder.fontWeight.evaluate(key) as TypefaceWeight
                view.typeface = binder.typefaceResolver.resolve(fontFamily, weight)
            }

            18 -> {
                val text = second as ContentView
                (first as ContentBinder).bindContent(text, third as Key, fourth as TextModel)
            }

            19 -> {
                (first as TabsBinder).applyTitleStyle(
                    (second as TabsView).titleLayout,
                    third as Key,
                    fourth as TabTitleStyle
                )
            }

            else -> {
                // Padding branch: side values are evaluated as nullable Longs and converted by
                // Helpers.dpToPx with the captured display metrics.
                val padding = first as Padding
                val start = padding.start
                val bottom = padding.bottom
                val top = padding.top
                val end = padding.end
                val view = second as PaddedLayout
                val key = third as Key
                val metrics = fourth as DisplayMetrics
                // With neither start nor end set, left and right are used, passed in the start and
                // end slots of setPaddingRelative.
                if (start == null && end == null) {
                    view.setPaddingRelative(
                        Helpers.dpToPx(padding.left.evaluate(key) as Long?, metrics),
                        Helpers.dpToPx(top.evaluate(key) as Long?, metrics),
                        Helpers.dpToPx(padding.right.evaluate(key) as Long?, metrics),
                        Helpers.dpToPx(bottom.evaluate(key) as Long?, metrics)
                    )
                    // Returns so the start/end call below does not overwrite the left/right
                    // padding just applied.
                    return
                }
                // Once either relative side is set, left and right are ignored entirely; a missing
                // start or end reaches dpToPx as null, for example start = 8 and end = null gives
                // dpToPx(8) and dpToPx(null).
                view.setPaddingRelative(
                    Helpers.dpToPx(if (start == null) null else start.evaluate(key) as Long?, metrics),
                    Helpers.dpToPx(top.evaluate(key) as Long?, metrics),
                    Helpers.dpToPx(if (end == null) null else end.evaluate(key) as Long?, metrics),
                    Helpers.dpToPx(bottom.evaluate(key) as Long?, metrics)
                )
            }
        }

    }

    /**
     * Runs once per animation frame; kind 0 keeps a property within its bounds, and any other kind
     * applies the animated value as scroll movement.
     */
    fun updateFrame(frame: FrameScope) {
        when (kind) {
            0 -> {
                val state = first as AnimatedProperty
                AnimationSupport.updateState(frame, state.internalState)
                val valueState = frame.valueState
                // Clamping example: if the frame value is 120 and clamp returns 100, both the
                // internal state and the tracked state are set to 100, the update listener runs,
                // the frame is cancelled and the fourth flag is set.
                val clamped = state.clamp(valueState.value)
                if (clamped != valueState.value) {
                    state.internalState.valueState.value = clamped
                    (second as TrackedState).valueState.value = clamped
                    val onUpdate = third as Function1<Any?, Any?>?
                    onUpdate?.invoke(state)
                    // Cancelling stops the animation at the bound, and the flag in fourth lets the
                    // caller tell that stop apart from a normal end.
                    frame.cancel()
                    (fourth as Ref.BooleanRef).element = true
                    return
                }
                // When the value is already within bounds, the listener runs but the animation
                // continues.
                val onUpdate = third as Function1<Any?, Any?>?
                onUpdate?.invoke(state)
            }

            else -> {
                // The first FloatRef holds the value applied on the previous frame, so delta is
                // this frame's increment, for example 30 - 10 = 20.
                val animatedValue = (frame.valueState.value as Number).toFloat()
                val ref = first as Ref.FloatRef
                val delta = animatedValue - ref.element
                val consumed = (second as ScrollHandler).scrollBy(delta)
                // The stored value advances to the full animated value even when scrollBy consumed
                // less, so the next delta is measured from the animation and not from the scroll
                // position.
                ref.element = (frame.valueState.value as Number).toFloat()
                (third as Ref.FloatRef).element = (frame.converter.fromVector.invoke(frame.velocity) as Number).toFloat()
                // Stops the animation once scrolling cannot keep up, for example delta 20 and
                // consumed 19 differ by 1, which is more than 0.5, so the frame is cancelled.
                if (abs(delta - consumed) > 0.5f) {
                    frame.cancel()
                }
            }
        }
    }

    /**
     * Handles a list selection by index; kind 14 applies an input option and any other kind writes
     * the chosen item into a text field. The index must be valid for the captured list, and for
     * the text-field case also for holder.options.
     */
    fun invoke(index: Int) {
        when (kind) {
            14 -> {
                // The field's current text is passed as a String; a null Editable becomes "null"
                // through the nullable toString.
                val editField = third as EditField
                (first as InputBinder).applyOption(
                    (second as List<*>)[index] as InputOption,
                    (editField.text as Editable?).toString(),
                    editField,
                    fourth as Callback
                )
            }

            else -> {
                // The display list in second and holder.options are indexed in parallel, so entry
                // i of one must match option i of the other.
                val textField = first as TextField
                textField.text = (second as List<*>)[index] as CharSequence
                // The option's value is evaluated and sent back only when the field has a value
                // updater; otherwise the change is visual only.
                textField.valueUpdater?.let { function1 ->
                    val key = fourth as Key
                    val holder = third as Holder
                    function1.invoke((holder.options[index] as Option).value.evaluate(key))
                }
            }
        }

    }

    override fun invoke(
        p1: Any?
    ): Any? {
        return when (kind) {
            0 -> {
                updateFrame(p1 as FrameScope)
                Unit
            }

            // Frame-clock tick for a set of timeline animations; p1 is the frame time in
            // nanoseconds, overridden by the holder's time when one is present.
            1 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val time = (first as StateHolder).value as ValueHolder?
                val timeNanos = if (time != null) (time.value as Number).toLong() else frameTimeNanos
                val timeline = second as Timeline
                val startTime = timeline.startTimeNanos
                val array = timeline.animations
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as ScopeHost

                // Long.MIN_VALUE marks a timeline that has not started; the timeline also restarts
                // when the duration scale has changed since the last tick. A restart rebases the
                // start time and flags every entry to take a new offset.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationSupport.durationScale(scope.coroutineContext)) {
                    timeline.startTimeNanos = frameTimeNanos
                    val size = array.size
                    for (index in 0 until size) {
                        (array.content[index] as TimelineEntry).needsReset = true
                    }
                    scaleRef.element = AnimationSupport.durationScale(scope.coroutineContext)
                }
                val durationScale = scaleRef.element
                // A scale of zero means animations are off: each entry jumps to its target value
                // and is flagged for reset, with no play time computed and no division by zero.
                if (durationScale == 0.0f) {
                    val size = array.size
                    for (index in 0 until size) {
                        val frame = array.content[index] as TimelineEntry
                        frame.valueState.value = frame.animation.targetValue
                        frame.needsReset = true
                    }
                } else {
                    // Play time is real elapsed time divided by the scale, for example (3,000,000
                    // - 1,000,000) / 2 = 1,000,000 ns.
                    val playTimeNanos = ((timeNanos - timeline.startTimeNanos) / durationScale).toLong()
                    val size = array.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val entry = array.content[index] as TimelineEntry
                        if (!entry.isFinished) {
                            entry.transition.pendingState.value = false
                            // A reset entry anchors its offset at the current play time, so its
                            // own elapsed time starts from zero on this frame.
                            if (entry.needsReset) {
                                entry.needsReset = false
                                entry.offsetNanos = playTimeNanos
                            }
                            val elapsed = playTimeNanos - entry.offsetNanos
                            entry.valueState.value = entry.animation.valueAt(elapsed)
                            entry.isFinished = entry.animation.isFinishedAt(elapsed)
                        }
                        if (!entry.isFinished) {
                            allFinished = false
                        }
                    }
                    // The timeline counts as running while at least one entry is unfinished; the
                    // zero-scale path above leaves this flag untouched.
                    timeline.isRunningState.value = !allFinished
                }
                Unit
            }

            2 -> {
                updateFrame(p1 as FrameScope)
                Unit
            }

            // The flag is set before navigate is called, so it is already true even if navigation
            // throws; an empty list is always passed as the last argument.
            3 -> {
                val loader = p1 as Loader
                (fourth as Ref.BooleanRef).element = true
                (first as Navigator).navigate(
                    second as Destination,
                    third as Bundle?,
                    loader,
                    emptyList<Any?>()
                )
                Unit
            }

            // Inserts fourth into an array variable; a null index in first means append at the
            // end.
            4 -> {
                val variable = p1 as ArrayVariable
                val initialIndex = first as Int?
                val parser = second as Parser
                val callback = third as Callback
                val num: Int = initialIndex ?: parser.arrayLength(variable)
                // Valid positions run from 0 to the current length inclusive, for example length 3
                // accepts 0 to 3; index 4 or -1 goes to reportInvalidIndex and the array is left
                // as it was.
                if (num >= 0) {
                    if (num <= parser.arrayLength(variable)) {
                        parser.applyUpdate(variable, Update(num, 1, fourth))
                        return variable
                    }
                }
                parser.reportInvalidIndex(variable, num, callback)
                variable
            }

            // Assigns the raw value in second to the variable p1 after checking it has the Java
            // type that variable kind expects; on mismatch an error naming the actual type and the
            // variable name is reported through the callback. The variable is returned in every
            // case.
            5 -> {
                val variable = p1 as Variable
                val callback = third as Callback
                val variableName: String? = fourth as String?
                if (variable is ArrayVariable) {
                    val array: JSONArray? = second as? JSONArray
                    if (array == null) {
                        val value = second
                        // Type name for the message: Int or Double becomes "number", JSONObject
                        // "dict", JSONArray "array", anything else its lowercased simple class
                        // name, for example a Boolean gives "boolean".
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    array?.let {
                        variable.update(it)
                    }
                } else if (variable is BoolVariable) {
                    val bool: Boolean? = second as? Boolean
                    if (bool == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    // Bool, Double, Long and color values notify listeners only when the stored
                    // value actually changes.
                    bool?.let {
                        if (variable.value != it) {
                            variable.value = it
                            variable.notifyChanged(variable)
                        }
                    }
                } else if (variable is IntVariable) {
                    // The cast accepts only Int, so a Long or Double passed for this variable is
                    // reported as "long" or "number" and nothing is stored.
                    val number: Int? = second as? Int
                    if (number == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }

                    number?.let {
                        val intValue = it.toInt()
                        // The int goes through the color converter; a null result throws
                        // ParseException with the value formatted by ColorValue.format, instead of
                        // being reported through the callback.
                        val color =
                            ColorConverters.colorToInt.invoke(ColorValue(intValue)) as Int?
                                ?: throw ParseException(
                                    "Wrong value format for color variable: " + "'" + ColorValue.format(
                                        intValue
                                    ) + "'"
                                )
                        if (variable.value != color) {
                            variable.value = color
                            variable.notifyChanged(variable)
                        }
                    }

                } else if (variable is ObjectVariable) {
                    val json: JSONObject? = second as? JSONObject
                    if (json == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    json?.let {
                        variable.update(it)
                    }
                } else if (variable is DoubleVariable) {
                    val double: Double? = second as? Double
                    if (double == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    double?.let {
                        val doubleValue = it.toDouble()

                        if (variable.value != doubleValue) {
                            variable.value = doubleValue
                            variable.notifyChanged(variable)
                        }
                    }

                } else if (variable is LongVariable) {
                    val long: Long? = second as? Long
                    if (long == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }

                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    long?.let {
                        val longValue = it.toLong()

                        if (variable.value != longValue) {
                            variable.value = longValue
                            variable.notifyChanged(variable)
                        }
                    }

                } else if (variable is StringVariable) {
                    val string: String? = second as? String
                    if (string == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    string?.let {
                        variable.set(it)
                    }
                } else if (variable is UriVariable) {
                    val uri: Uri? = second as? Uri
                    if (uri == null) {
                        val value = second
                        val typeName = if (value is Int || value is Double) {
                            "number"
                        } else if (value is JSONObject) {
                            "dict"
                        } else {
                            if (value is JSONArray) "array" else value!!.javaClass.simpleName.lowercase(
                                Locale.ROOT
                            )
                        }
                        Helpers.report(
                            callback, IllegalArgumentException(
                                "Trying to set value with invalid type ($typeName) to variable $variableName"
                            )
                        )
                    }
                    uri?.let {
                        variable.update(it)
                    }
                }

                // If the variable is none of the listed types, no check or update happens and it
                // is returned as it was.
                variable
            }

            // Delivers a loaded result to the binder's delegate for the captured view, then
            // refreshes that view's state in the binding context.
            6 -> {
                val imageResource = p1 as Result
                val view = second as View
                (first as BaseBinder).delegate.bind(
                    view,
                    third as Callback,
                    imageResource
                )
                Helpers.refreshState(
                    fourth as BindingContext,
                    view
                )
                Unit
            }

            7 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            8 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            10 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            11 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            12 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            // Text watcher that keeps an optional input mask in sync with the field and reports
            // the raw value; a null Editable counts as empty text.
            13 -> {
                val editable = p1 as Editable?
                val newText = editable?.toString() ?: ""
                val maskRef = first as Ref.ObjectRef<*>
                val mask = maskRef.element as InputMask?

                if (mask != null) {
                    val editText = second as EditField
                    val onChange = fourth as Function1<Any?, Any?>

                    // The field is rewritten only when its text differs from the mask's current
                    // value, which keeps the setText below from re-triggering a rewrite for text
                    // the mask already produced.
                    if (mask.value() != newText) {
                        val text = editText.text
                        val fieldText = if (text != null) text.toString() else ""
                        // The mask applies the edit from the field's current text and cursor, then
                        // the field takes the mask's formatted text and cursor position.
                        mask.applyChange(fieldText, editText.selectionStart)
                        editText.setText(mask.value())
                        editText.setSelection(mask.cursorPosition)
                        onChange.invoke(mask.value())
                    }
                }

                // The reference is read again, and with a mask the raw value has commas turned
                // into dots, for example "1,5" becomes "1.5"; without a mask the typed text passes
                // through unchanged.
                val currentMask = maskRef.element as InputMask?
                val rawValue = if (currentMask != null) currentMask.rawValue().replace(',', '.') else newText

                (third as Function1<Any?, Any?>).invoke(rawValue)
                Unit
            }

            14 -> {
                this.invoke((p1 as Number).toInt())
                Unit
            }

            15 -> {
                this.invoke((p1 as Number).toInt())
                Unit
            }

            16 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            17 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            18 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            19 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            20 -> {
                this.applyResolvedStyle(p1)
                Unit
            }

            // Turns a tap position into a character offset in the laid-out text and opens the URL
            // annotation found there; with no layout yet the tap is ignored.
            21 -> {
                val offsetPair = (p1 as TapOffset).packed
                val layoutResult = (first as StateHolder).value as TextLayout?

                if (layoutResult != null) {
                    val annotatedText = second as AnnotatedText
                    val onUrl = third as Function1<Any?, Any?>?
                    val uriHandler = fourth as LinkHandler

                    val multiParagraph = layoutResult.multiParagraph
                    val paragraphs = multiParagraph.paragraphInfos

                    // Pick the paragraph under the tap
                    var paragraphIndex = 0
                    // Taps at or above the top pick the first paragraph and taps at or below the
                    // total height pick the last; only taps in between are searched by Y.
                    if (!(TapOffset.y(offsetPair) <= 0f)) {
                        paragraphIndex = if (TapOffset.y(offsetPair) >= multiParagraph.height) {
                            paragraphs.lastIndex
                        } else {
                            OffsetMath.findParagraphByY(TapOffset.y(offsetPair), paragraphs)
                        }
                    }
                    val paragraphInfo = paragraphs[paragraphIndex] as ParagraphInfo

                    var offset = paragraphInfo.startIndex
                    // An empty paragraph has no lines to query, so its start index is used as the
                    // offset.
                    if (paragraphInfo.endIndex - paragraphInfo.startIndex != 0) {
                        // Find offset relative to this paragraph
                        val columnOffsetPair = OffsetMath.offsetOf(
                            TapOffset.x(offsetPair),
                            TapOffset.y(offsetPair) - paragraphInfo.top
                        )

                        // Ask the layout
                        val platformParagraph = paragraphInfo.paragraph as PlatformParagraph
                        val textLayout = platformParagraph.textLayout
                        // The tap is made relative to the paragraph's top and then to the layout's
                        // top padding before asking which line it falls on.
                        val layoutY = TapOffset.y(columnOffsetPair).toInt() - textLayout.topPadding
                        val layout: Layout = textLayout.layout
                        val lineForVertical = layout.getLineForVertical(layoutY)
                        // The line's horizontal padding is subtracted from X, and the offset
                        // within the line is added to the paragraph's start index to give an
                        // offset in the whole text.
                        val lineX = textLayout.horizontalPadding(lineForVertical) * -1 + TapOffset.x(columnOffsetPair)
                        offset += layout.getOffsetForHorizontal(lineForVertical, lineX)
                    }

                    val span = annotatedText.annotationsAt(offset, offset).firstOrNull() as AnnotationRange?
                    if (span != null && span.tag == "url") {
                        val url = span.item as String
                        // A supplied URL listener takes precedence; otherwise an ACTION_VIEW
                        // intent for the URL is started from the platform handler's context.
                        if (onUrl != null) {
                            onUrl.invoke(url)
                        } else {
                            val platformUriHandler = uriHandler as PlatformUriHandler
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            platformUriHandler.context.startActivity(intent)
                        }
                    }
                }
                Unit
            }

            else -> {
                // Exposes link annotations to accessibility: a single link becomes the element's
                // click action, while zero or several links become a list of custom actions.
                val semantics = p1 as SemanticsTarget
                val spans = first as List<AnnotationRange>
                if (spans.size == 1) {
                    SemanticsUtils.setRole(semantics, 0)
                    // The label wraps the link's text, for example a span covering "docs" gives
                    // "Link (docs)".
                    val label = "Link (" + (second as AnnotatedText).subSequence(
                        spans[0].start,
                        spans[0].end
                    ).text + ")"
                    val action = LinkAction(8, spans, third as Function1<Any?, Any?>?, fourth as LinkHandler)
                    (semantics as SemanticsConfig).set(SemanticsKeys.onClick, LabeledAction(label, action))
                    Unit
                } else {
                    val annotatedText = second as AnnotatedText
                    val onUrl = third as Function1<Any?, Any?>?
                    val uriHandler = fourth as LinkHandler
                    // Each span gets its own labeled custom action; with an empty span list this
                    // sets an empty action list.
                    val arrayList = ArrayList<Any?>(spans.size)
                    val iterator = spans.iterator()

                    while (iterator.hasNext()) {
                        val span = iterator.next()
                        val subSequence = annotatedText.subSequence(span.start, span.end)
                        val label = StringBuilder("Link (")
                        label.append(subSequence.text)
                        label.append(")")

                        val action = LinkAction(9, span, onUrl, uriHandler)
                        val element = CustomLinkAction(
                            label.toString(),
                            action
                        )
                        arrayList.add(element)
                    }
                    SemanticsKeys.customActions.setValue(
                        semantics,
                        arrayList
                    )
                    Unit
                }
            }
        }
    }
}
