/*
 * Acts as a one-argument function whose behavior depends on caseIndex. Index 1 turns a saved list
 * back into a TextFieldValue. The other indexes only check the argument's type and return Unit.
 * The companion's shared instances use indexes 2 and 3, and index 3 reaches the final branch,
 * which expects a TextFieldHolder.
 */
package app.textfield

import app.render.RenderNode
import text.AnnotatedString
import text.NonNullValueClassSaver
import text.Savers
import text.TextRange

class TextFieldValueRestorer(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = p1
        if (caseIndex == 0) {
            value as RenderNode
            return Unit
        }
        if (caseIndex == 1) {
            // Rebuilds a TextFieldValue from its saved [text, selection] list.
            value as List<*>
            val first = value[0]
            val annotatedStringSaver = Savers.annotatedString
            val restoredText: AnnotatedString? =
                if ((first == false && (annotatedStringSaver as Any) !is NonNullValueClassSaver<*, *>) || first == null) {
                    null
                } else {
                    annotatedStringSaver.restore(first) as AnnotatedString
                }
            val text = restoredText!!
            val second = value[1]
            val textRangeSaver = Savers.textRange
            val restoredSelection: TextRange? =
                if ((second == false && (textRangeSaver as Any) !is NonNullValueClassSaver<*, *>) || second == null) {
                    null
                } else {
                    textRangeSaver.restore(second) as TextRange
                }
            // The selection comes back as a packed range that TextFieldValue's init clamps to the
            // restored text. The composition is never restored here and is always null.
            val selection = restoredSelection!!.packedValue
            return TextFieldValue(text, selection, null)
        }
        if (caseIndex == 2) {
            value as List<*>
            return Unit
        }
        value as TextFieldHolder
        return Unit
    }

    companion object {
        @JvmField
        val unitSaver = TextFieldValueRestorer(2)
        @JvmField
        val unitNoop = TextFieldValueRestorer(3)
    }
}
