/*
 * Turns layout blocks into results by dispatching on their type, and gathers static helpers that
 * support that work: building parse-failure values from JSON context, storing per-view state and
 * tags, placing tooltips, converting sizes to pixels, decoding client response bodies, and routing
 * key events on older platform levels. resolveDiv sends each Block subtype to a visit method, and
 * every default visit method falls back to visitDiv, so a subclass must supply visitDiv and
 * visitCustom and may override the others one at a time. The companion helpers keep no state
 * except the reflection cache fields that dispatchKeyEventCompat fills on first use and reuses
 * afterwards. Several helpers read and write view tags under fixed keys, so every reader and
 * writer of a given key must agree on the type stored there.
 */
package div.util

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window

import androidx.fragment.app.z_2

import app.ui2.ArraySpec
import app.ui2.Block
import app.ui2.BooleanSpec
import app.ui2.ColorSpec
import app.ui2.ContainerBlock
import app.ui2.CustomBlock
import app.ui2.DictSpec
import app.ui2.FixedSize
import app.ui2.GalleryBlock
import app.ui2.GifImageBlock
import app.ui2.GridBlock
import app.ui2.ImageBlock
import app.ui2.IndicatorBlock
import app.ui2.InputBlock
import app.ui2.IntegerSpec
import app.ui2.NumberSpec
import app.ui2.PagerBlock
import app.ui2.SelectBlock
import app.ui2.SeparatorBlock
import app.ui2.SizeUnit
import app.ui2.SliderBlock
import app.ui2.StateBlock
import app.ui2.StringSpec
import app.ui2.TabsBlock
import app.ui2.TextBlock
import app.ui2.Tooltip
import app.ui2.TooltipPosition
import app.ui2.UrlSpec
import app.ui2.VariableSpec
import app.ui2.VideoBlock

import arrays.ArrayTools

import basics.LazyValue
import basics.ValuePair

import calls.ClientCall
import calls.SavedCall

import composition.UiComposer
import composition.UiComposerImpl

import decoding.TextDecoding

import defaults.DefaultStateHolder

import expressions.ValueResolver

import futures.FutureListener
import futures.FutureWaiter
import futures.PendingFuture

import graphics.ColorValue

import holders.StateHolder

import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset

import jobs.CompletableTask
import jobs.Jobs
import jobs.TaskSupport

import keyevents.KeyEventComponent
import keyevents.UnhandledKeyTracker
import keyevents.ViewKeyCompat

import kotlin.reflect.typeOf

import layout.TransientView
import layout.WeightedLayoutParams

import lists.ValueList

import material.ColorsLocal
import material.ContentColorLocal
import material.Palette

import org.json.JSONArray
import org.json.JSONObject

import packets.ByteReadPacket

import parsing.FailureReason
import parsing.ParseFailure

import reflection.BodyTypeInfo

import responses.ClientResponse

import shared.SharedState

import sources.JsonOrigin

import sparse.IntKeyMap

import style.StrictnessValues

import support.PacketReader
import support.TextReplacement

import text.Slicing
import text.Trimming

import transition.SlideCalculator

import transitions.TransitionGroup
import transitions.TransitionItem

import updates.ComposerUpdater

import utils.Conversions

import variables.ArrayEntry
import variables.BooleanEntry
import variables.ColorEntry
import variables.DictEntry
import variables.DoubleEntry
import variables.IntegerEntry
import variables.StringEntry
import variables.UrlEntry
import variables.VariableEntry

import views.ViewGroups

/**
 * The slide-calculator part reports a view's current translation as its gone position. The visitor
 * part leaves layout-change, animation and thread hooks abstract for subclasses.
 */
public abstract class DivUtils : SlideCalculator {
    
    /**
     * Returns the view's current X translation and ignores edge and sceneRoot, so a slide that
     * uses this calculator ends where the view already sits on that axis.
     */
    override fun getGoneX(edge: Int, view: android.view.View, sceneRoot: android.view.ViewGroup): Float {
        return view.getTranslationX()
    }
    
    /**
     * Same rule as getGoneX for the Y axis: the current Y translation, whatever the edge.
     */
    override fun getGoneY(edge: Int, view: android.view.View, sceneRoot: android.view.ViewGroup): Float {
        return view.getTranslationY()
    }
    
    /**
     * The first matching `is` branch wins. GifImage, Grid, Input, Slider and Text blocks go
     * straight to visitDiv with no hook of their own. Any other Block subtype reaches the else
     * branch and throws, so a new block type needs a branch here before it can be resolved.
     */
    public open fun resolveDiv(div: Block, resolver: ValueResolver): Any? {
        return when (div) {
                    is VideoBlock -> visitVideo(div, resolver)
                    is SeparatorBlock -> visitSeparator(div, resolver)
                    is IndicatorBlock -> visitIndicator(div, resolver)
                    is TabsBlock -> visitTabs(div, resolver)
                    is ImageBlock -> visitImage(div, resolver)
                    is CustomBlock -> visitCustom(div, resolver)
                    is GalleryBlock -> visitGallery(div, resolver)
                    is StateBlock -> visitState(div, resolver)
                    is SelectBlock -> visitSelect(div, resolver)
                    is PagerBlock -> visitPager(div, resolver)
                    is ContainerBlock -> visitContainer(div, resolver)
                    is GifImageBlock -> visitDiv(div, resolver)
                    is GridBlock -> visitDiv(div, resolver)
                    is InputBlock -> visitDiv(div, resolver)
                    is SliderBlock -> visitDiv(div, resolver)
                    is TextBlock -> visitDiv(div, resolver)
                    else -> throw z_2()
                }
    }
    
    /**
     * The abstract hooks from here to isTransitionAllowed are not called anywhere in this class;
     * subclasses give them meaning.
     */
    public abstract fun applyLayoutChange(waiter: FutureWaiter, next: FutureWaiter)
    
    public abstract fun canAnimate(future: PendingFuture, expected: Any?, update: Any?): Boolean
    
    public abstract fun canChangeBounds(future: PendingFuture, expected: FutureWaiter, update: FutureWaiter): Boolean
    
    public abstract fun dispatchOnThread(waiter: FutureWaiter, thread: Thread)
    
    /**
     * Fallback for every default visit method and for five block types directly, so an
     * implementation must accept any Block, not just one subtype.
     */
    public abstract fun visitDiv(div: Block, resolver: ValueResolver): Any?
    
    public abstract fun visitCustom(data: CustomBlock, resolver: ValueResolver): Any?
    
    public abstract fun isTransitionAllowed(future: PendingFuture, expected: FutureListener, update: FutureListener): Boolean
    
    /**
     * Each visit method below defaults to visitDiv. Overriding one gives that block type its own
     * result without changing resolveDiv.
     */
    public open fun visitImage(data: ImageBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitContainer(data: ContainerBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitGallery(data: GalleryBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitIndicator(data: IndicatorBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitSeparator(data: SeparatorBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitState(data: StateBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitTabs(data: TabsBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitPager(data: PagerBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitSelect(data: SelectBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public open fun visitVideo(data: VideoBlock, resolver: ValueResolver): Any? {
        return visitDiv(data, resolver)
    }
    
    public companion object {

        /**
         * Mutable global that starts as null and is not read or written elsewhere in this file.
         */
        @JvmField
        public var sharedInstance: SharedState? =
                null

        public const val VERSION_CODE = 66305

        /**
         * These side constants combine bitwise: 15 equals 9 or 6, and also 10 or 5.
         */
        public const val SIDES_START = 9

        public const val SIDES_END = 6

        public const val SIDES_LEFT = 10

        public const val SIDES_RIGHT = 5

        public const val SIDES_HORIZONTAL = 15

        /**
         * Set to true after the first lookup attempt even when the lookup fails, so a missing
         * method is never searched for again. Pairs with onMenuKeyEventMethod.
         */
        @JvmField
        public var menuMethodLookedUp: Boolean = false

        @JvmField
        public var onMenuKeyEventMethod: Method? = null

        /**
         * Same once-only rule as menuMethodLookedUp, guarding the reflective lookup of the dialog
         * key-listener field.
         */
        @JvmField
        public var dialogListenerLookedUp: Boolean = false

        @JvmField
        public var dialogKeyListenerField: Field? = null
        
        /**
         * Converts the varargs to a list through ArrayTools.toList. The second ValueList argument
         * is fixed at 2 here.
         */
        @JvmStatic
        public fun createArray(vararg values: Any?): ValueList {
            return ValueList(ArrayTools.toList(values), 2)
        }
        
        /**
         * A view that is itself a StateHolder is returned as is. Otherwise the holder lives in
         * slot 0 of an IntKeyMap kept in the view's tag, and both the map and the holder are
         * created on first use. Repeated calls on the same view therefore return the same holder.
         * A tag that holds some other type is overwritten by a new map.
         */
        @JvmStatic
        public fun getOrCreateDivState(view: View): StateHolder {
            if (view is StateHolder) {
                return view
            }
            val tag = view.getTag(2131361986)
            var viewStatesMap =
                    if (tag is IntKeyMap<*>) tag as IntKeyMap<StateHolder?> else null
            if (viewStatesMap == null) {
                viewStatesMap = IntKeyMap<StateHolder?>()
                view.setTag(2131361986, viewStatesMap)
            }
            val storedState = viewStatesMap.get(0)
            var divState: StateHolder? = if (storedState is StateHolder) storedState else null
            if (divState == null) {
                divState = DefaultStateHolder()
                viewStatesMap.put(0, divState)
            }
            return divState
        }
        
        /**
         * Wraps the nested failure e as the cause and attaches the JSON origin and a summary of
         * the object, so the error points at the key that could not be built.
         */
        @JvmStatic
        public fun dependencyFailedError(json: JSONObject, key: String, e: ParseFailure?): ParseFailure {
            return ParseFailure(FailureReason.DEPENDENCY_FAILED,
                    "Value for key '" + key + "' is failed to create", e, JsonOrigin(json),
                    Conversions.summarizeObject(json))
        }
        
        /**
         * Caps the text at 100 characters. A 150-character value becomes its first 97 characters
         * plus "...", 100 in all, while a value of exactly 100 characters passes unchanged. A null
         * value yields "null".
         */
        @JvmStatic
        public fun truncateValue(value: Any?): String {
            val valueString: String = value.toString()
            return if (valueString.length > 100) Slicing.take(97, valueString).plus("...") else valueString
        }
        
        /**
         * Carries no cause, because the key was simply absent from json.
         */
        @JvmStatic
        public fun missingValueError(key: String, json: JSONObject): ParseFailure {
            return ParseFailure(FailureReason.MISSING_VALUE,
                    "Value for key '" + key + "' is missing", null, JsonOrigin(json),
                    Conversions.summarizeObject(json))
        }
        
        /**
         * The raw value is shortened with truncateValue so that large values do not swell the
         * message.
         */
        @JvmStatic
        public fun invalidJsonValue(json: JSONObject, key: String, rawValue: Any?): ParseFailure {
            return ParseFailure(FailureReason.INVALID_VALUE,
                    "Value '" + truncateValue(rawValue) + "' for key '" + key + "' is not valid",
                    null,
                    JsonOrigin(json),
                    Conversions.summarizeObject(json))
        }
        
        /**
         * Unlike invalidJsonValue, this keeps the exception as the cause and attaches no summary
         * of the object.
         */
        @JvmStatic
        public fun invalidJsonValueWithCause(json: JSONObject, key: String, rawValue: Any?,
            e: java.lang.Exception?): ParseFailure {
            return ParseFailure(FailureReason.INVALID_VALUE,
                    "Value '" + truncateValue(rawValue) + "' for key '" + key + "' is not valid",
                    e,
                    JsonOrigin(json))
        }
        
        /**
         * Reports the runtime class name of the value found, for example java.lang.String where a
         * number was expected.
         */
        @JvmStatic
        public fun typeMismatchError(json: JSONObject, key: String, value: Any): ParseFailure {
            return ParseFailure(FailureReason.TYPE_MISMATCH,
                    "Value for key '" + key + "' has wrong type " + value.javaClass.getName(),
                    null,
                    JsonOrigin(json),
                    Conversions.summarizeObject(json))
        }
        
        /**
         * The array counterpart of typeMismatchError. The message names the index and key, and the
         * origin and summary come from the array.
         */
        @JvmStatic
        public fun typeMismatchInArray(value: Any, key: String, json: JSONArray,
            position: Int): ParseFailure {
            return ParseFailure(FailureReason.TYPE_MISMATCH,
                    "Value at " + position + " position of '" + key + "' has wrong type " +
                    value.javaClass.getName(),
                    null,
                    JsonOrigin(json),
                    Conversions.summarizeArray(json))
        }
        
        /**
         * Carries no JSON origin, and value goes into the message in full rather than through
         * truncateValue.
         */
        @JvmStatic
        public fun expressionTypeMismatchError(expressionKey: String, rawExpression: String, value: Any?,
            e: Throwable?): ParseFailure {
            return ParseFailure(FailureReason.TYPE_MISMATCH,
                    "Expression '" + expressionKey + "': '" + rawExpression +
                    "' received value of wrong type: '" + value + "'",
                    e)
        }
        
        /**
         * Used when resolving a value failed; e is kept as the cause and no JSON origin is
         * attached.
         */
        @JvmStatic
        public fun invalidValueError(key: String, rawValue: Any?, e: Throwable?): ParseFailure {
            return ParseFailure(FailureReason.INVALID_VALUE,
                    "Value '" + truncateValue(rawValue) + "' for key '" + key + "' could not be resolved",
                    e)
        }
        
        /**
         * Carries only a message with the truncated value and the path, with no cause or origin.
         */
        @JvmStatic
        public fun invalidPathError(rawValue: Any?, path: String): ParseFailure {
            return ParseFailure(FailureReason.INVALID_VALUE,
                    "Value '" + truncateValue(rawValue) + "' at path '" + path + "' is not valid")
        }
        
        /**
         * Keeps the exception as the cause and attaches the array as origin, but no summary of it.
         */
        @JvmStatic
        public fun invalidArrayValueWithCause(array: JSONArray, key: String, position: Int,
            rawValue: Any?, e: java.lang.Exception?): ParseFailure {
            return ParseFailure(FailureReason.INVALID_VALUE,
                    "Value '" + truncateValue(rawValue) + "' at " + position + " position of '" + key + "' is not valid",
                    e,
                    JsonOrigin(array))
        }
        
        /**
         * Same message as invalidArrayValueWithCause, with no cause but with a summary of the
         * array.
         */
        @JvmStatic
        public fun invalidArrayValue(rawValue: Any?, key: String, json: JSONArray, position: Int): ParseFailure {
            return ParseFailure(FailureReason.INVALID_VALUE,
                    "Value '" + truncateValue(rawValue) + "' at " + position + " position of '" + key + "' is not valid",
                    null,
                    JsonOrigin(json),
                    Conversions.summarizeArray(json))
        }
        
        /**
         * Joins the messages of e and each cause with newlines, outermost first. A throwable whose
         * message is null adds the text "null" to the chain.
         */
        @JvmStatic
        public fun getMessageChain(e: Throwable): String {
            val errorMessage = StringBuilder()
            errorMessage.append(e.message)
            var errorCause = e.cause
            while (errorCause != null) {
                errorMessage.append('\n')
                errorMessage.append(errorCause.message)
                errorCause = errorCause.cause
            }
            return errorMessage.toString()
        }
        
        /**
         * Suspends while the remaining response content is read into a packet and then into bytes.
         * The bytes are bundled with the call's original client, request and response.
         */
        @JvmStatic
        public suspend fun readBodyBytes(handshakeRequest: ClientCall): SavedCall {
            val packet = PacketReader.readRemaining(handshakeRequest.response().content())
            val body = PacketReader.readBytes(packet)
            return SavedCall(handshakeRequest.client, handshakeRequest.request(), handshakeRequest.response(),
                    body)
        }
        
        /**
         * Returns window coordinates. The starting point is the anchor's top-left corner in its
         * window; the evaluated position then shifts x and y, and the optional offsets are
         * converted to pixels and added.
         */
        @JvmStatic
        public fun calculateTooltipPosition(popupView: View, anchor: View,
            divTooltip: Tooltip, resolver: ValueResolver): Point {
            val resultPosition = IntArray(2)
            anchor.getLocationInWindow(resultPosition)
            val tooltipPosition =
                    Point(resultPosition[0], resultPosition[1])
            val position = divTooltip.position.evaluate(resolver) as TooltipPosition
            // Example: anchor at (100, 200), 80 by 40, popup 60 by 30, position TOP. Then x = 100
            // + 40 - 30 = 110 and, below, y = 200 - 30 = 170, so the popup sits centred above the
            // anchor.
            tooltipPosition.x = tooltipPosition.x + when (position) {
                TooltipPosition.LEFT, TooltipPosition.TOP_LEFT, TooltipPosition.BOTTOM_LEFT ->
                    -popupView.getWidth()
                TooltipPosition.TOP, TooltipPosition.BOTTOM, TooltipPosition.CENTER ->
                    anchor.getWidth() / 2 - popupView.getWidth() / 2
                TooltipPosition.TOP_RIGHT, TooltipPosition.RIGHT, TooltipPosition.BOTTOM_RIGHT ->
                    anchor.getWidth()
                else -> throw z_2()
            }
            // The vertical choice is made on its own: LEFT, RIGHT and CENTER centre vertically,
            // TOP variants place the popup above the anchor and BOTTOM variants place it below.
            tooltipPosition.y = tooltipPosition.y + when (position) {
                TooltipPosition.LEFT, TooltipPosition.RIGHT, TooltipPosition.CENTER ->
                    anchor.getHeight() / 2 - popupView.getHeight() / 2
                TooltipPosition.TOP_LEFT, TooltipPosition.TOP, TooltipPosition.TOP_RIGHT ->
                    -popupView.getHeight()
                TooltipPosition.BOTTOM_RIGHT, TooltipPosition.BOTTOM, TooltipPosition.BOTTOM_LEFT ->
                    anchor.getHeight()
                else -> throw z_2()
            }
            val displayMetrics: DisplayMetrics = anchor.getResources().getDisplayMetrics()
            val offset = divTooltip.offset
            val offsetX = offset?.x
            // A missing offset or a missing axis adds 0, so the popup stays at the computed spot
            // on that axis.
            tooltipPosition.x = tooltipPosition.x +
                    if (offsetX != null) Conversions.dimensionToPx(offsetX, displayMetrics, resolver) else 0
            val offsetY = offset?.y
            tooltipPosition.y = tooltipPosition.y +
                    if (offsetY != null) Conversions.dimensionToPx(offsetY, displayMetrics, resolver) else 0
            return tooltipPosition
        }
        
        /**
         * A null handler gives null. Otherwise the proxy implements only type, is created with
         * this class's class loader, and sends every call to handler.
         */
        @JvmStatic
        public fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(DivUtils::class.java.getClassLoader(), arrayOf<Class<*>>(type),
                    handler))
        }
        
        /**
         * Walks up the parent chain while each view is a TransientView and returns true at the
         * first transient one. Example: a non-transient TransientView whose parent is a transient
         * TransientView gives true. The walk returns false as soon as it meets a view that is not
         * a TransientView or a parent that is not a ViewGroup.
         */
        @JvmStatic
        public fun isInsideDivContainer(view: View): Boolean {
            if (view !is TransientView) {
                return false
            }
            if (view.isTransient()) {
                return true
            }
            val parent = view.getParent()
            val container =
                    if (parent is ViewGroup) parent else null
            return if (container != null) isInsideDivContainer(container) else false
        }
        
        /**
         * A null suggestion leaves layoutParams untouched. Width and height are always copied;
         * margins are copied only when both sides are MarginLayoutParams, and weights only when
         * both are WeightedLayoutParams.
         */
        @JvmStatic
        public fun copyLayoutParams(layoutParams: ViewGroup.LayoutParams,
            suggestedParams: ViewGroup.LayoutParams?) {
            if (suggestedParams == null) {
                return
            }
            layoutParams.width = suggestedParams.width
            layoutParams.height = suggestedParams.height
            if (layoutParams is MarginLayoutParams && suggestedParams is MarginLayoutParams) {
                (layoutParams as MarginLayoutParams).leftMargin =
                        (suggestedParams as MarginLayoutParams).leftMargin
                (layoutParams as MarginLayoutParams).topMargin =
                        (suggestedParams as MarginLayoutParams).topMargin
                (layoutParams as MarginLayoutParams).rightMargin =
                        (suggestedParams as MarginLayoutParams).rightMargin
                (layoutParams as MarginLayoutParams).bottomMargin =
                        (suggestedParams as MarginLayoutParams).bottomMargin
                // Start and end margins are copied only when the source uses relative margins;
                // otherwise the target keeps its own start and end values next to the copied left
                // and right.
                if ((suggestedParams as MarginLayoutParams).isMarginRelative()) {
                    (layoutParams as MarginLayoutParams).setMarginStart(
                            (suggestedParams as MarginLayoutParams).getMarginStart())
                    (layoutParams as MarginLayoutParams).setMarginEnd(
                            (suggestedParams as MarginLayoutParams).getMarginEnd())
                }
            }
            if (layoutParams is WeightedLayoutParams && suggestedParams is WeightedLayoutParams) {
                (layoutParams as WeightedLayoutParams).horizontalWeight =
                        (suggestedParams as WeightedLayoutParams).horizontalWeight
                (layoutParams as WeightedLayoutParams).verticalWeight =
                        (suggestedParams as WeightedLayoutParams).verticalWeight
            }
        }
        
        /**
         * Starts at the parent, so the view's own tag is never checked. Only a Boolean true
         * counts. The search ends with false at the first parent that is not a ViewGroup.
         */
        @JvmStatic
        public fun hasTaggedAncestor(view: View): Boolean {
            val parent = view.getParent()
            val viewGroup = if (parent is ViewGroup) parent else null
            if (viewGroup == null) {
                return false
            }
            val hasTag = viewGroup.getTag(2131361985)
            return if (hasTag is Boolean && hasTag) {
                true
            }
            else hasTaggedAncestor(viewGroup)
        }
        
        @JvmStatic
        public fun isEqual(int: Int, int2: Int): Boolean {
            return int == int2
        }
        
        /**
         * Depth-first, pre-order search. The tooltip list on root is checked before any child, and
         * the first tooltip whose id matches is returned with the view that carries it. The
         * elements of the tag list are assumed to be Tooltip.
         */
        @JvmStatic
        public fun findTaggedView(root: View, id: String): ValuePair? {
            val tags = root.getTag(2131361992)
            val list = if (tags is List<*>) tags as List<Tooltip> else null
            if (list != null) {
                for (tag: Tooltip in list) {
                    if (tag.id == id) {
                        return ValuePair(tag, root)
                    }
                }
            }
            if (root is ViewGroup) {
                val vg = root as ViewGroup
                val it: Iterator<*> = ViewGroups.childrenOf(vg).iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    val result: ValuePair? = findTaggedView(next as View, id)
                    if (result != null) {
                        return result
                    }
                }
            }
            return null
        }
        
        /**
         * A null sizeValue or a null unit leads to the else branch, which returns 0 when there is
         * no size or no value expression. DP and SP values must evaluate to Long.
         */
        @JvmStatic
        public fun resolvePixels(metrics: DisplayMetrics, expressionResolver: ValueResolver,
            sizeValue: FixedSize?): Int {
            val unitExpression = sizeValue?.unit
            val unit =
                    if (unitExpression != null) unitExpression.evaluate(expressionResolver) as SizeUnit else null
            when (unit) {
                SizeUnit.DP -> return Conversions.dpToPx(sizeValue!!.value.evaluate(expressionResolver) as Long, metrics)
                SizeUnit.SP -> return Conversions.spToPx(sizeValue!!.value.evaluate(expressionResolver) as Long, metrics)
                SizeUnit.PX -> {
                    val result = (sizeValue!!.value.evaluate(expressionResolver) as Number).toLong()
                    // A long fits in an Int exactly when shifting it right by 31 leaves 0 or -1.
                    // Otherwise the value is clamped: 3,000,000,000 shifts to 1 and becomes
                    // Int.MAX_VALUE, while -3,000,000,000 becomes Int.MIN_VALUE.
                    val highBits = result shr 31
                    return if (highBits != 0L && highBits != -1L) if (result <= 0L) Int.MIN_VALUE else Int.MAX_VALUE else result.toInt()
                }
                else -> {
                    if (sizeValue == null) return 0
                    val valueExpression = sizeValue.value ?: return 0
                    // Same clamping as the PX branch, applied to the raw number when no unit was
                    // resolved.
                    val result = (valueExpression.evaluate(expressionResolver) as Number).toLong()
                    val highBits = result shr 31
                    return if (highBits != 0L && highBits != -1L) if (result > 0L) Int.MAX_VALUE else Int.MIN_VALUE else result.toInt()
                }
            }
        }

        /**
         * Accepts only 0.0 through 1.0 and throws otherwise. Adding 0.5 before truncating rounds
         * to the nearest value: 0.5 gives 128 and 1.0 gives 255.
         */
        @JvmStatic
        public fun alphaToInt(progressPx: Double): Int {
            if (progressPx < 0.0 || progressPx > 1.0) {
                throw IllegalArgumentException()
            }
            return (progressPx * 255.0f + 0.5f).toInt()
        }
        
        /**
         * Suspends while the body is received as a ByteReadPacket. Uses the response's own charset
         * when TextDecoding finds one, and fallbackCharset otherwise.
         */
        @JvmStatic
        public suspend fun decodeText(response: ClientResponse, fallbackCharset: Charset): String {
            val decoder = (TextDecoding.charsetOf(response) ?: fallbackCharset).newDecoder()
            val call = response.call()
            val packetType = typeOf<ByteReadPacket>()
            val typeInfo = BodyTypeInfo(ComposerUpdater.javaTypeOf(packetType, false), ByteReadPacket::class,
                    packetType)
            val packet = call.receiveBody(typeInfo) as ByteReadPacket
            // The third argument passed is Int.MAX_VALUE, the largest Int.
            return TextDecoding.decode(decoder, packet, Int.MAX_VALUE)
        }
        
        /**
         * Produces text of the form "LineBreak(strategy=..., strictness=..., wordBreak=...)". Bits
         * above the third byte are ignored.
         */
        @JvmStatic
        public fun lineBreakToString(value: Int): String {
            val sb: StringBuilder = StringBuilder()
            // Strategy, strictness and word break are packed into consecutive bytes.
            val strategy = value and 0xff
            val strategyName: String
            // Strategy codes 0 to 3 are matched through ComposerUpdater.sameValue; any other code
            // prints "Invalid".
            if (ComposerUpdater.sameValue(strategy, 1)) {
                strategyName = "Strategy.Simple"
            }
            else if (ComposerUpdater.sameValue(strategy, 2)) {
                strategyName = "Strategy.HighQuality"
            }
            else if (ComposerUpdater.sameValue(strategy, 3)) {
                strategyName = "Strategy.Balanced"
            }
            else if (ComposerUpdater.sameValue(strategy, 0)) {
                strategyName = "Strategy.Unspecified"
            }
            else {
                strategyName = "Invalid"
            }
            // Strictness codes 0 to 4 are matched through StrictnessValues.matches, again with
            // "Invalid" for any other code.
            val strictness = value shr 8 and 0xff
            sb.append("LineBreak(strategy=")
                    .append(strategyName)
                    .append(", strictness=")
                    .append(if (StrictnessValues.matches(strictness, 1)) "Strictness.None" else if (StrictnessValues.matches(strictness,
                            2)) "Strictness.Loose" else if (StrictnessValues.matches(strictness,
                            3)) "Strictness.Normal" else if (StrictnessValues.matches(strictness,
                            4)) "Strictness.Strict" else if (StrictnessValues.matches(strictness,
                            0)) "Strictness.Unspecified" else "Invalid")
                    .append(", wordBreak=")
            // Word break uses plain comparisons: 0 prints Unspecified, 1 prints None, 2 prints
            // Phrase and anything else prints Invalid. For example, value 0x020000 gives
            // wordBreak=WordBreak.Phrase.
            val wordBreak: Int = value shr 16 and 0xff
            sb.append(if (wordBreak != 1) if (wordBreak != 2) if (wordBreak != 0) "Invalid" else "WordBreak.Unspecified" else "WordBreak.Phrase" else "WordBreak.None")
                    .append(')')
            return sb.toString()
        }
        
        /**
         * Copies name and value from each spec's data into the matching entry type, with
         * NumberSpec mapping to DoubleEntry. An unknown spec subtype throws.
         */
        @JvmStatic
        public fun toDivElement(variable: VariableSpec): VariableEntry {
            return when (variable) {
                is BooleanSpec -> variable.data.let { BooleanEntry(it.name, it.value) }
                is IntegerSpec -> variable.data.let { IntegerEntry(it.name, it.value) }
                is NumberSpec -> variable.data.let { DoubleEntry(it.name, it.value) }
                is StringSpec -> variable.data.let { StringEntry(it.name, it.value) }
                is ColorSpec -> variable.data.let { ColorEntry(it.name, it.value) }
                is UrlSpec -> variable.data.let { UrlEntry(it.name, it.value) }
                is DictSpec -> variable.data.let { DictEntry(it.name, it.value) }
                is ArraySpec -> variable.data.let { ArrayEntry(it.name, it.value) }
                else -> throw z_2()
            }
        }

        /**
         * The plus sign goes in only when the builder already has content: appending "a" and then
         * "b" gives "a+b". A null line appends "null".
         */
        @JvmStatic
        public fun appendWithPlus(sb: StringBuilder, line: String?) {
            if (!sb.isEmpty()) {
                sb.append('+')
            }
            sb.append(line)
        }
        
        /**
         * Adds the items to the group in list order.
         */
        @JvmStatic
        public fun addEachItem(s: TransitionGroup, results: ArrayList<TransitionItem>) {
            for (item: TransitionItem in results) {
                s.add(item)
            }
        }
        
        /**
         * A range that is empty after trimming is skipped before getValue is called, so the lazy
         * list is not touched for blank ranges. The lazy value must hold an ArrayList of
         * TextReplacement.
         */
        @JvmStatic
        public fun addTrimmedRange(results: LazyValue, inputString: String, startIndex: Int,
            endCutIndex: Int, substitution: String?) {
            val substring = trimRange(startIndex, endCutIndex, inputString)
            if (substring.length == 0) {
                return
            }
            (results.getValue() as ArrayList<TextReplacement>).add(TextReplacement(substring,
                    substitution))
        }
        
        /**
         * Takes characters from startIndex up to but not including endCutIndex, then trims.
         * Example: "  ab  " with 0 and 6 gives "ab". Indices outside the string make substring
         * throw.
         */
        @JvmStatic
        public fun trimRange(startIndex: Int, endCutIndex: Int, input: String): String {
            val range: String = input.substring(startIndex, endCutIndex)
            return Trimming.trim(range).toString()
        }
        
        /**
         * The `!!` throws when the coroutine context has no job. Otherwise that job is completed.
         */
        @JvmStatic
        public fun invalidateDivContext(context: ClientResponse) {
            val job = context.coroutineContext().get(Jobs.key)!!
            (job as CompletableTask as TaskSupport).complete()
        }
        
        /**
         * Opens two composer groups, reads the content color and the palette, then closes both
         * groups in reverse order; every start is matched by an end before the return. The value
         * returned is 0.38 on both branches.
         */
        @JvmStatic
        public fun getDisabledAlpha(composer: UiComposer): Float {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startGroup(621183615)
            composerImpl.startGroup(-1528360391)
            val contentColor = (composerImpl.consume(ContentColorLocal.local) as ColorValue).value
            if ((composerImpl.consume(ColorsLocal.local) as Palette).isLight()) {
                androidx.compose.ui.graphics.a_2.j(contentColor)
            }
            else {
                androidx.compose.ui.graphics.a_2.j(contentColor)
            }
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            return 0.38f
        }
        
        @JvmStatic
        public fun handleKeyEventLegacy(view: View, keyEvent: KeyEvent): Boolean {
            // On API 28 and above this path returns false at once.
            if (Build.VERSION.SDK_INT >= 28) {
                return false
            }
            // The tracker lives in the view's tag and is created the first time this view sees a
            // key event.
            var tracker = view.getTag(2131362428) as UnhandledKeyTracker?
            if (tracker == null) {
                tracker = UnhandledKeyTracker()
                view.setTag(2131362428, tracker)
            }
            val lastEvent = tracker.lastEvent
            // Identity check on the very same event object, so a repeated delivery of one event to
            // this view gets false and is not processed twice.
            if (lastEvent != null && lastEvent.get() === keyEvent) {
                return false
            }
            tracker.lastEvent = WeakReference(keyEvent)
            var capturedKeys = tracker.capturedKeys
            if (capturedKeys == null) {
                capturedKeys = SparseArray()
                tracker.capturedKeys = capturedKeys
            }
            var reference: WeakReference<*>? = null
            // On key up, the captured target for that key code is read and removed, so a capture
            // lasts only until the key is released.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(keyEvent.getKeyCode())
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index) as WeakReference<*>
                    capturedKeys.removeAt(index)
                }
            }
            // Falls back to a plain lookup. After a key-up that removed nothing this also finds
            // nothing, so only captures stored earlier for the key code can match.
            if (reference == null) {
                reference = capturedKeys.get(keyEvent.getKeyCode()) as WeakReference<*>?
            }
            if (reference == null) {
                return false
            }
            val target = reference.get() as View?
            if (target != null && target.isAttachedToWindow()) {
                val listeners = target.getTag(2131362429) as ArrayList<*>?
                if (listeners != null) {
                    // The newest listener is asked first; the first one that handles the event ends the walk.
                    for (last in listeners.size - 1 downTo 0) {
                        if ((listeners[last] as androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat)
                                .onUnhandledKeyEvent(target, keyEvent)) break
                    }
                }
            }
            // Once a captured reference exists the result is true, even when the target is gone,
            // detached or handled by no listener.
            return true
        }
        
        /**
         * A null handler gives false, and on API 28 and above the event goes straight to the
         * handler. Below that, Activity and Dialog callbacks run their own chain: special
         * handling, then the window, then unhandled-event dispatch on the decor view, then
         * KeyEvent.dispatch with the callback as receiver.
         */
        @JvmStatic
        public fun dispatchKeyEventCompat(keyHandler: KeyEventComponent?, decor: View?,
            callback: Window.Callback?, keyEvent: KeyEvent): Boolean {
            if (keyHandler == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return keyHandler.superDispatchKeyEvent(keyEvent)
            }
            if (callback is Activity) {
                // Reports user interaction before any handler sees the key, so this is done even
                // for events that end up unhandled.
                callback.onUserInteraction()
                val window: Window = callback.getWindow()
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.getActionBar()
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!menuMethodLookedUp) {
                            try {
                                // On failure the method stays null, and the flag set below stops
                                // further lookups.
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent",
                                        KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }
                            menuMethodLookedUp = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                // Reflection errors are swallowed, so the event continues on to
                                // the window when the menu hook cannot run.
                                val handled = method.invoke(actionBar, keyEvent)
                                if (handled != null && (handled as Boolean)) {
                                    return true
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                    }
                }
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true
                }
                val decorView: View? = window.getDecorView()
                if (ViewKeyCompat.dispatchUnhandled(decorView, keyEvent)) {
                    return true
                }
                return keyEvent.dispatch(callback, decorView?.getKeyDispatcherState(), callback)
            }
            if (callback is Dialog) {
                if (!dialogListenerLookedUp) {
                    try {
                        // Reads the dialog's private key-listener field, which is why
                        // setAccessible is called. If the field does not exist the cached field
                        // stays null.
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField = field
                        field.setAccessible(true)
                    } catch (e: NoSuchFieldException) {
                    }
                    dialogListenerLookedUp = true
                }
                val field = dialogKeyListenerField
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else null
                // The dialog's own key listener gets the first chance, before the window.
                if (listener != null && listener.onKey(callback, keyEvent.getKeyCode(), keyEvent)) {
                    return true
                }
                // The `!!` throws if the dialog has no window.
                val window: Window = callback.getWindow()!!
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true
                }
                val decorView: View? = window.getDecorView()
                if (ViewKeyCompat.dispatchUnhandled(decorView, keyEvent)) {
                    return true
                }
                return keyEvent.dispatch(callback, decorView?.getKeyDispatcherState(), callback)
            }
            // For callbacks that are neither Activity nor Dialog, only a non-null decor view is
            // offered the event before it goes to the handler.
            if (decor != null && ViewKeyCompat.dispatchUnhandled(decor, keyEvent)) {
                return true
            }
            return keyHandler.superDispatchKeyEvent(keyEvent)
        }
    }
}
