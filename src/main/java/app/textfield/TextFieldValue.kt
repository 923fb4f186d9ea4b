/*
 * Holds an immutable text field state whose selection and optional composition arrive as packed
 * ranges and are clamped once in init. Equality compares text, selection and composition together,
 * and hashCode mixes the same three, so equal values hash alike.
 */
package app.textfield

import packing.packRange
import text.AnnotatedString
import text.TextRange

/**
 * Text, selection and composition of a text field.
 *
 * The selection and the composition are clamped to the bounds of [text].
 */
class TextFieldValue(
    val text: AnnotatedString,
    selectionValue: Long,
    compositionValue: TextRange?
) {
    val selection: TextRange

    val composition: TextRange?

    init {
        val length = text.text.length
        // The packed long holds the start in its upper 32 bits and the end in its lower 32. Each
        // bound is clamped on its own, so a reversed range stays reversed. For text of length 5,
        // start 2 and end 9 become packRange(2, 5).
        val start = (selectionValue shr 32).toInt()
        val constrainedStart = start.coerceIn(0, length)
        val end = (selectionValue and 0xFFFFFFFFL).toInt()
        val constrainedEnd = end.coerceIn(0, length)
        // A value already in range reuses the original packed long instead of packing it again.
        selection = if (constrainedStart != start || constrainedEnd != end) {
            packRange(constrainedStart, constrainedEnd)
        } else {
            TextRange(selectionValue)
        }
        // The composition goes through the same clamping, and a null composition stays null.
        composition = if (compositionValue != null) {
            val compositionLength = text.text.length
            val packed = compositionValue.packedValue
            val compositionStart = (packed shr 32).toInt()
            val constrainedCompositionStart = compositionStart.coerceIn(0, compositionLength)
            val compositionEnd = (packed and 0xFFFFFFFFL).toInt()
            val constrainedCompositionEnd = compositionEnd.coerceIn(0, compositionLength)
            val constrained: TextRange =
                if (constrainedCompositionStart != compositionStart || constrainedCompositionEnd != compositionEnd) {
                    packRange(constrainedCompositionStart, constrainedCompositionEnd)
                } else {
                    TextRange(packed)
                }
            constrained
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false

        if (selection != other.selection) return false
        if (composition != other.composition) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=$selection, composition=$composition)"
    }
}
