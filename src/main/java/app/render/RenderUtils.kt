/*
 * Gathers stand-alone helpers for rendering and the code around it. These cover color parsing,
 * text style and pixel size conversion, linear and radial gradient shaders, point geometry, text
 * diffing, parenthesis matching and overflow-checked arithmetic for an expression evaluator. Most
 * are static functions in the companion object and share no state, but a few call each other:
 * radial gradients use distance, and fileToPath delegates to stringToPath. The only shared mutable
 * state is the reflective view-flags field cached in the companion object, which setViewVisibility
 * fills on its first call. The class also implements many callback and factory interfaces, mostly
 * by returning fixed values, throwing, or delegating directly.
 */
package app.render

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.DisplayMetrics
import android.util.Log
import android.view.View

import androidx.appcompat.widget.b4_2
import androidx.room.v_2

import animation.ProgressSource

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import components.ComponentCreator
import containers.TemplateContainer
import effects.EffectTarget
import enums.EnumOrdinals
import errors.CauseHandler
import errors.WrappedCause
import evaluation.OverflowException
import expressions.ExpressionResolver
import fonts.TypefaceProvider
import frames.Keyframe
import gradient.FixedCenter
import gradient.FixedRadius
import gradient.RelativeCenter
import gradient.RelativeRadius
import helpers.Utils
import instances.SharedInstance
import json.JsonHandler

import java.io.File
import java.lang.reflect.Field

import kotlin.jvm.internal.f0_2
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import logapi.AppLogger
import logs.LogTarget
import menu.MenuModel
import menu.MenuStateCallback
import model.SizeUnit
import model.TextStyleModel
import moduledefaults.EmptyModules
import modules.SerialModule
import operators.AdditiveOperator
import operators.Addition
import operators.Division
import operators.Modulo
import operators.MultiplicativeOperator
import operators.Multiplication
import operators.Subtraction

import org.slf4j.ILoggerFactory

import pathparsing.PathParser
import paths.FilePath
import paths.TextBuffer
import providers.Provider
import refs.RefHolder
import serialization.SerialCollector
import shading.GradientCenter
import sqlitedb.DatabaseWrapper
import sqlitedb.FrameworkOpenHelper
import storage.OpenConfiguration
import storage.OpenHelper
import storage.OpenHelperFactory
import support.GradientRadius
import support.SilentLogger
import templates.TemplateSource
import templating.InternalLogger
import templating.TemplateEntry
import text.TextStyle
import textdiff.TextDiff

class RenderUtils() : ComponentCreator, MenuStateCallback, ProgressSource, Provider, TemplateSource, EffectTarget,
    JsonHandler, SerialCollector,
    CauseHandler, OpenHelperFactory, ILoggerFactory, LogTarget {

    /**
     * Both arguments are ignored, so an instance built this way behaves exactly like one from the
     * primary constructor.
     */
    constructor(templateContainer: TemplateContainer, internalLogger: InternalLogger) : this()

    /**
     * Every logger name, including an empty one, gets the same shared silent instance, so nothing
     * logged through this factory is kept.
     */
    override fun getLogger(name: String): AppLogger {
        return SilentLogger.INSTANCE
    }

    /** Clears the visibility bits of the view's private flags and sets them to [i]. */
    fun setViewVisibility(i: Int, view: View) {
        // The lookup runs at most once per process, because the flag lives in the companion object
        // and is shared by every instance. If the field is missing, the flag is still set, so
        // later calls skip the lookup and the method does nothing.
        if (!viewFlagsFetched) {
            try {
                // getDeclaredField only finds fields declared on View itself, not on its
                // superclasses.
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }

            // This is set after the attempt whether it succeeded or not, so a failed lookup is
            // never retried.
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Worked example: flags 15 with i = 4 gives 15 and not 12 = 3, then 3 or 4 = 7.
                // Bits of i outside VIEW_FLAGS are ORed in too, so callers should pass only bits
                // within that mask.
                val flags = field.getInt(view)
                field.setInt(view, i or (flags and VIEW_FLAGS.inv()))
            } catch (e: IllegalAccessException) {
                // The flags stay unchanged.
            }

        }
    }

    /** Helper function for getting the shared singleton. */
    fun getInstance(context: Context): SharedInstance {
        // We just check here to avoid locking if things are already initialized
        val current = SharedInstance.instance
        // Fast path: once the shared instance exists, no lock is taken and the context argument is
        // ignored.
        if (current != null) {
            return current
        }
        synchronized(SharedInstance::class.java) {
            // Re-check since things may have changed when we acquired the lock.
            val existing = SharedInstance.instance
            if (existing == null) {
                // Only the first caller's context is used. Later callers get this same object no
                // matter which context they pass.
                val created = SharedInstance(context, SharedInstance.defaultConfig)
                SharedInstance.instance = created
                return created
            }
            return existing
        }
    }

    fun addSerializer(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
        // Nothing is registered.
    }

    companion object {
        /**
         * This is the bit mask that setViewVisibility clears before ORing in the new value.
         */
        private val VIEW_FLAGS = 12

        @JvmField
        var viewFlagsFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmStatic
        fun stringToPath(value: String, isConst: Boolean): FilePath {
            // The text is first written into a buffer as UTF-8, because the parser reads from a
            // buffer rather than from a String.
            val buffer = TextBuffer()
            buffer.writeUtf8(value)
            return PathParser.toPath(buffer, isConst)
        }

        @JvmStatic
        fun fileToPath(value: File): FilePath {
            // File.toString gives the path as it was constructed, relative or absolute, and it is
            // always parsed with isConst false.
            return stringToPath(value.toString(), false)
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // The result is a single open segment from the start point to the end point, with no
            // close call.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        val defaultInstance: SerialModule
            get() = EmptyModules.EMPTY

        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String) =
            "`room_table_modification_trigger_${tableName}_$triggerType`"

        @JvmStatic
        fun getOrCreateDatabase(
            refHolder: RefHolder,
            sqLiteDatabase: SQLiteDatabase
        ): DatabaseWrapper {
            // The cast throws ClassCastException if the holder contains something other than a
            // wrapper or null.
            var dbRef = refHolder.value as DatabaseWrapper?
            if (dbRef == null || dbRef.database != sqLiteDatabase) {
                // A new wrapper replaces the cached one when nothing is cached or the cached
                // wrapper wraps a different database object. This means the holder always ends up
                // pointing at a wrapper for the given database.
                dbRef = DatabaseWrapper(sqLiteDatabase)
                refHolder.value = dbRef
            }
            return dbRef
        }

        @JvmStatic
        fun createInvariantProjection(type: f0_2) = KTypeProjection(
            variance = KVariance.INVARIANT,
            type = type
        )

        @Suppress("NestedBlockDepth")
        @JvmStatic
        fun parseColor(colorString: String): Int {
            // Validation order matters: empty input and a missing leading '#' are rejected before
            // the length is checked.
            require(colorString.isNotEmpty()) { "Expected color string, actual string is empty" }

            require(colorString[0] == '#') { "Unknown color $colorString" }

            val colorHex = when (colorString.length) {
                // The three-digit form doubles each digit and prefixes "ff". For example, "#abc"
                // becomes "ffaabbcc".
                4 ->
                    with(colorString) {
                        "ff${this[1]}${this[1]}${this[2]}${this[2]}${this[3]}${this[3]}"
                    }

                // The four-digit form doubles each of the four digits with no prefix. For example,
                // "#1234" becomes "11223344".
                5 ->
                    with(colorString) {
                        "${this[1]}${this[1]}${this[2]}${this[2]}${this[3]}${this[3]}${this[4]}${this[4]}"
                    }

                // Example: "#112233" becomes "ff112233". Nine characters are taken as eight digits
                // unchanged.
                7 -> "ff${colorString.substring(1)}"
                9 -> colorString.substring(1)
                else -> throw IllegalArgumentException("Unknown color $colorString")
            }

            // The hex text is parsed as a Long and truncated to Int, so "ffaabbcc" gives a
            // negative Int. Non-hex characters make toLong throw NumberFormatException.
            return colorHex.toLong(16).toInt()
        }

        @JvmStatic
        fun toTextStyle(
            style: TextStyleModel,
            metrics: DisplayMetrics,
            typefaceProvider: TypefaceProvider,
            resolver: ExpressionResolver
        ): TextStyle {
            // The evaluated font size is truncated to a whole number before it is converted for
            // the unit.
            val fontSize = style.fontSize.evaluate(resolver).toLong()
            val unit: SizeUnit = style.fontSizeUnit.evaluate(resolver)

            // Unit ordinals: 0 and 1 are converted with the display metrics, 2 is taken as is.
            val size: Number = when (unit.ordinal) {
                0 -> Utils.dpToPx(fontSize, metrics)
                1 -> Utils.spToPx(fontSize, metrics)
                2 -> fontSize
                else -> throw NoWhenBranchMatchedException()
            }

            val fontFamily = Utils.toTypeface(style.fontWeight.evaluate(resolver), typefaceProvider)

            // An offset coordinate is 0 when the offset is null or when that coordinate is null.
            // Each axis is handled on its own.
            val offsetX = style.offset?.let { position ->
                position.x?.let { Utils.dimensionToPx(it, metrics, resolver) }
            } ?: 0f
            val offsetY = style.offset?.let { position ->
                position.y?.let { Utils.dimensionToPx(it, metrics, resolver) }
            } ?: 0f

            // The evaluated color is narrowed to Int, keeping only its low 32 bits.
            val color = style.textColor.evaluate(resolver).toInt()
            return TextStyle(size.toFloat(), fontFamily, offsetX, offsetY, color)
        }

        @JvmStatic
        fun distance(xPos1: Float, yPos1: Float, xPos2: Float, yPos2: Float): Float =
            sqrt((xPos1 - xPos2).pow(2) + (yPos1 - yPos2).pow(2))

        @JvmStatic
        fun getDefaultSizePx(view: View): Float =
            Utils.dpToPxFloat(10, view.resources.displayMetrics)

        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean = !path.name.endsWith(".class", true)

        @JvmStatic
        fun computeTriangleArea(coordinates: FloatArray): Float {
            val a1: Float = coordinates[0]
            val b1: Float = coordinates[1]
            val a2: Float = coordinates[2]
            val b2: Float = coordinates[3]
            val a3: Float = coordinates[4]
            val b3: Float = coordinates[5]
            // This is the shoelace formula. For example, (0,0), (4,0), (0,3) gives 12 * 0.5 = 6.
            // The sign depends on winding order, so it is dropped below.
            val res: Float = (a2 * b3 + (b1 * a3 + a1 * b2) - b2 * a3 - b1 * a2 - a1 * b3) * 0.5f
            return if (res < 0f) -res else res
        }

        @Suppress("ComplexMethod")
        @JvmStatic
        fun bindArgs(statement: v_2, bindArgs: Array<Any?>?) {
            // A null array binds nothing, while an empty array simply skips the loop.
            if (bindArgs == null) {
                return
            }

            for ((index, arg) in bindArgs.withIndex()) {
                // Bind positions are 1-based, so the first array element goes to index 1.
                val bindIndex = index + 1

                when (arg) {
                    // Float values are widened to Double, and Int, Short and Byte are widened to
                    // Long. This lets one setter per kind cover them all. A Boolean is stored as 1
                    // or 0 through the Long setter.
                    null -> statement.r(bindIndex)
                    is ByteArray -> statement.q(bindIndex, arg)
                    is Float -> statement.a(arg.toDouble(), bindIndex)
                    is Double -> statement.a(arg, bindIndex)
                    is Long -> statement.o(bindIndex, arg)
                    is Int -> statement.o(bindIndex, arg.toLong())
                    is Short -> statement.o(bindIndex, arg.toLong())
                    is Byte -> statement.o(bindIndex, arg.toLong())
                    is String -> statement.n(bindIndex, arg)
                    is Boolean -> statement.o(bindIndex, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $bindIndex" +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        /**
         * Finds the first position where [oldValue] and [newValue] differ and the lengths of the
         * changed ranges in [newValue] and in [oldValue].
         */
        @JvmStatic
        fun computeDiffRange(oldValue: String, newValue: String): TextDiff {
            // The shorter string is always treated as the old one. When the old string is longer,
            // the function calls itself with the two strings swapped and passes on the fields of
            // that result.
            if (oldValue.length > newValue.length) {
                val swapped = computeDiffRange(
                    newValue,
                    oldValue
                )
                return TextDiff(swapped.start, swapped.removed, swapped.added)
            }

            // Worked example: old "abc" and new "abxc" give lengthDifference 1. The forward scan
            // stops at start 2 ('c' vs 'x'). The backward scan matches 'c' and stops at end 2. The
            // result is TextDiff(2, 1, 0).
            val lengthDifference = newValue.length - oldValue.length
            var end = newValue.length - 1
            var start = 0

            // The start < end bound keeps the forward scan from passing the backward scan's
            // starting point. This matters when one string is a prefix of the other.
            while (start < end && start < oldValue.length && oldValue[start] == newValue[start]) start++

            while (end - lengthDifference >= start && oldValue[end - lengthDifference] == newValue[end]) end--

            return TextDiff(
                start,
                end + 1 - start,
                end + 1 - start - lengthDifference
            )
        }

        @JvmStatic
        fun toPixelSize(
            value: Long,
            unit: SizeUnit,
            metrics: DisplayMetrics
        ): Int = when (unit.ordinal) {
            // Ordinals 0 and 1 are converted with the display metrics. Ordinal 2 is the value
            // itself.
            0 -> Utils.dpToPx(value, metrics)
            1 -> Utils.spToPx(value, metrics)
            2 ->
                if (value shr 31 == 0L || value shr 31 == -1L) {
                    value.toInt()
                } else {
                    if (value > 0) Integer.MAX_VALUE else Integer.MIN_VALUE
                }
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            when {
                // The bounds are checked before the order. For example, fromIndex 5, toIndex 3 and
                // size 2 throw IndexOutOfBoundsException rather than IllegalArgumentException.
                // Equal indexes form an empty range and pass.
                fromIndex < 0 || toIndex > size ->
                    throw IndexOutOfBoundsException(
                        "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
                    )

                fromIndex > toIndex ->
                    throw IllegalArgumentException(
                        "fromIndex: $fromIndex > toIndex: $toIndex"
                    )
            }
        }

        @JvmStatic
        fun createLinearGradient(
            degree: Float,
            colors: IntArray,
            viewWidth: Int,
            viewHeight: Int
        ): LinearGradient {
            // Integer division means an odd width of 101 gives center 50, so the gradient ends at
            // x 100.
            val centerX: Int = viewWidth / 2
            val centerY: Int = viewHeight / 2
            // The angle is converted to radians. The start point is the center minus the direction
            // vector scaled by the half sizes, and the end point is the center plus it. The y
            // terms are negated because screen y grows downward. For example, 0 degrees runs from
            // (0, centerY) to (2*centerX, centerY), and 90 degrees runs from the bottom edge to
            // the top.
            val radians = (Math.PI * degree.toFloat() / 180.0f).toFloat().toDouble()
            val start = centerX.toFloat() - cos(radians).toFloat() * centerX.toFloat()
            val startTop = centerY.toFloat() + sin(radians).toFloat() * centerY.toFloat()
            val endEnd = centerX.toFloat() + cos(radians).toFloat() * centerX.toFloat()
            val endTop = centerY.toFloat() - sin(radians).toFloat() * centerY.toFloat()

            return LinearGradient(
                start,
                startTop,
                endEnd,
                endTop,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
        }

        @JvmStatic
        fun createRadialGradient(
            radius: GradientRadius,
            centerX: GradientCenter,
            centerY: GradientCenter,
            colors: IntArray,
            viewWidth: Int,
            viewHeight: Int
        ): RadialGradient {
            // A fixed center is used as given, while a relative center is a fraction of the view
            // size. For example, fraction 0.5 on a width of 100 gives 50.
            val relativeAnchorPointX = when (centerX) {
                is FixedCenter -> centerX.value
                is RelativeCenter -> centerX.fraction * viewWidth
                else -> throw NoWhenBranchMatchedException()
            }

            val relativeAnchorPointY = when (centerY) {
                is FixedCenter -> centerY.value
                is RelativeCenter -> centerY.fraction * viewHeight
                else -> throw NoWhenBranchMatchedException()
            }

            val width = viewWidth.toFloat()
            val height = viewHeight.toFloat()

            // Distances from the center to the corners of the view.
            val distancesToCorners = lazy {
                arrayOf(
                    distance(relativeAnchorPointX, relativeAnchorPointY, 0f, 0f),
                    distance(relativeAnchorPointX, relativeAnchorPointY, width, 0f),
                    distance(relativeAnchorPointX, relativeAnchorPointY, width, height),
                    distance(relativeAnchorPointX, relativeAnchorPointY, 0f, height)
                )
            }
            // Distances from the center to the sides of the view.
            val distancesToSides = lazy {
                // The order is left, right, bottom, top.
                arrayOf(
                    abs(relativeAnchorPointX),
                    abs(width - relativeAnchorPointX),
                    abs(height - relativeAnchorPointY),
                    abs(relativeAnchorPointY)
                )
            }

            // For a 100 by 100 view centered at (50,50): ordinals 0 and 1 both give about 70.71
            // (the nearest and farthest corner), and ordinals 2 and 3 both give 50 (the nearest
            // and farthest side).
            val gradientRadius = when (radius) {
                is FixedRadius -> radius.value
                is RelativeRadius -> when (EnumOrdinals.ordinal(radius.type)) {
                    // The arrays always hold four elements, so minOrNull and maxOrNull never
                    // return null here.
                    0 -> distancesToCorners.value.minOrNull()!!
                    1 -> distancesToCorners.value.maxOrNull()!!
                    2 -> distancesToSides.value.minOrNull()!!
                    3 -> distancesToSides.value.maxOrNull()!!
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> throw NoWhenBranchMatchedException()
            }

            return RadialGradient(
                relativeAnchorPointX,
                relativeAnchorPointY,
                if (gradientRadius > 0f) gradientRadius else 0.01F,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
        }

        @JvmStatic
        fun crossProduct(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // This is the z component of the 2D cross product. Its sign says which side of the
            // first vector the second lies on, and it is 0 when they are parallel.
            return x1 * y2 - y1 * x2
        }

        /** Checks whether [current] is [expected] wrapped in one pair of outer parentheses. */
        @JvmStatic
        fun isParenthesizedEquals(current: String, expected: String?): Boolean {
            // A direct match, including both being equal without parentheses, returns true before
            // any scanning.
            if (current == expected) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }

            var count = 0
            for ((i, c) in current.withIndex()) {
                // Example: "(a)" with expected "a" closes to depth 0 only at the last index and
                // returns true. "(a)(b)" closes at index 2, before the end, and returns false.
                if (i == 0 && c != '(') {
                    return false
                }
                when (c) {
                    '(' -> count++
                    ')' -> if (--count == 0 && i != current.length - 1) {
                        return false
                    }
                }
            }

            // The check requires balanced parentheses, then compares the inner text after
            // trimming, so "( a )" equals "a". A null expected never matches here.
            return count == 0 && current.substring(1, current.length - 1).trim() == expected
        }

        @JvmStatic
        fun evaluateNumericOperation(
            operator: MultiplicativeOperator,
            left: Any,
            right: Any
        ): Number {
            return when {
                // Only two Longs or two Doubles are computed. Mixed types such as Long and Double
                // go to throwUnsupportedOperator.
                left is Long && right is Long -> when (operator) {
                    is Multiplication -> (left * right).also {
                        // Only operands wider than 31 bits can overflow the product.
                        if ((abs(left) or abs(right)) ushr 31 != 0L) {
                            // The product overflowed if dividing it back does not give the left
                            // operand. For example, 2^32 * 2^32 wraps to 0, and 0 / 2^32 is not
                            // 2^32.
                            if (right != 0L && it / right != left) {
                                throw OverflowException("$left * $right")
                            }
                            // Long.MIN_VALUE * -1 wraps to Long.MIN_VALUE, and dividing that by -1
                            // gives Long.MIN_VALUE again. The division test misses this case, so
                            // it is checked separately.
                            if (left == Long.MIN_VALUE && right == -1L) {
                                throw OverflowException("$left * $right")
                            }
                        }
                    }

                    is Division -> if (right == 0L) {
                        Utils.throwEvaluationError("$left / $right", "Division by zero is not supported.", null)
                    } else {
                        left / right
                    }

                    is Modulo -> if (right == 0L) {
                        Utils.throwEvaluationError("$left % $right", "Division by zero is not supported.", null)
                    } else {
                        left % right
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                left is Double && right is Double -> when (operator) {
                    is Multiplication -> left * right
                    is Division -> if (right == 0.0) {
                        // Double division and modulo by zero raise an evaluation error instead of
                        // giving infinity or NaN.
                        Utils.throwEvaluationError("$left / $right", "Division by zero is not supported.", null)
                    } else {
                        left / right
                    }
                    is Modulo -> if (right == 0.0) {
                        Utils.throwEvaluationError("$left % $right", "Division by zero is not supported.", null)
                    } else {
                        left % right
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> Utils.throwUnsupportedOperator(operator, left, right)
            }
        }

        @JvmStatic
        fun evaluateOperation(operator: AdditiveOperator, left: Any, right: Any): Any =

            when {
                // Strings support only concatenation. Subtraction on strings goes to
                // throwUnsupportedOperator.
                left is String && right is String -> when (operator) {
                    is Addition -> "$left$right"
                    else -> Utils.throwUnsupportedOperator(operator, left, right)
                }

                left is Long && right is Long -> when (operator) {
                    is Addition -> (left + right).also {
                        // Addition overflowed exactly when the result's sign differs from both
                        // operands. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, and
                        // both xor terms are negative.
                        if (((left xor it) and (right xor it)) < 0L) {
                            throw OverflowException("$left + $right")
                        }
                    }
                    is Subtraction -> (left - right).also {
                        // Subtraction can overflow only when the operands differ in sign and the
                        // result's sign differs from the left one. For example, Long.MIN_VALUE - 1
                        // wraps to Long.MAX_VALUE.
                        if (((left xor right) and (left xor it)) < 0L) {
                            throw OverflowException("$left - $right")
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Double addition and subtraction are not checked and follow IEEE rules, so they
                // can yield infinity.
                left is Double && right is Double -> when (operator) {
                    is Addition -> left + right
                    is Subtraction -> left - right
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> Utils.throwUnsupportedOperator(operator, left, right)
            }
    }

    override fun getComponents(container: b4_2): Any {
        // This delegates directly to the registrar's static lambda, passing the container through
        // unchanged.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun isSelectedItem(menu: MenuModel): Boolean {
        return false
    }

    override fun onStateChanged(
        menu: MenuModel,
        allMenusAreClosing: Boolean
    ) {
    }

    override fun setProgress(
        f: Float
    ): Boolean {
        // Any call to this throws, so callers must not reach it on this class.
        throw IllegalStateException("not implemented")
    }

    override fun getCredentialEntryIcon(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isProgressCached(f: Float): Boolean {
        return false
    }

    override fun rethrowCause(cause: WrappedCause): Any {
        // The wrapped cause is thrown itself rather than being unwrapped, so the declared return
        // value is never produced.
        throw cause
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun createFromRecord(configuration: OpenConfiguration): OpenHelper {
        // Five configuration fields are passed through unchanged, in the helper constructor's
        // parameter order.
        return FrameworkOpenHelper(
            configuration.context, configuration.name, configuration.callback,
            configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery
        )
    }

    override fun getOneValue(): Float {
        return 1f
    }

    /**
     * Every key, including an empty one, resolves to null, so no template entry is ever found
     * here.
     */
    override fun get(s: String): TemplateEntry? {
        return null
    }

    override fun getZeroValue(): Float {
        return 0F
    }
}
