/*
 * Validates a Div tree, and only grids can fail: validate dispatches through the visitor, and
 * every other type falls to defaultVisit and passes. A grid's items are placed in order into
 * per-column counts of rows still occupied. An item is rejected if it runs past the column count
 * or overlaps an earlier item. The grid also needs a flat bottom edge, and a wrap_content axis is
 * rejected when every item is match_parent on it.
 */
package com.yandex.div.core.view2

import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize

import i2.a_2

open class DivValidator: DivVisitor<Boolean>() {

    fun validate(div: Div, resolver: ExpressionResolver) = visit(div, resolver)

    override fun defaultVisit(data: Div, resolver: ExpressionResolver): Boolean {
        return true
    }

    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        val columnCount = data.value.columnCount.evaluate(resolver).toIntSafely()
        // Remaining row span occupied in each column
        val fillMatrix = IntArray(columnCount)
        var horizontalMatchParentItems = 0
        var verticalMatchParentItems = 0
        // Placement example with columnCount 3. A 2x2 item gives [2,2,0]. A 1x1 item lands in
        // column 2, giving [2,2,1]. The next item finds minimum 1 at column 2, shifts the counts
        // to [1,1,0] and starts there.
        data.value.items.forEach { item ->
            // Move down to the lowest filled row and start at its leftmost free column
            val minHeight = fillMatrix.minOrNull() ?: 0
            val firstColumn = fillMatrix.indexOf(minHeight)
            for (i in fillMatrix.indices) {
                fillMatrix[i] = Math.max(0, fillMatrix[i] - minHeight)
            }

            val width = item.value().columnSpan?.evaluate(resolver)?.toIntSafely() ?: 1
            val height = item.value().rowSpan?.evaluate(resolver)?.toIntSafely() ?: 1

            val isOutOfWidthBounds = (firstColumn + width) > columnCount
            if (isOutOfWidthBounds) return false

            for (i in firstColumn until firstColumn + width) {
                // A nonzero cell means the free run starting at firstColumn is narrower than the
                // item.
                if (fillMatrix[i] > 0) return false
                fillMatrix[i] = height
            }

            if (item.value().width is DivSize.MatchParent) ++horizontalMatchParentItems
            if (item.value().height is DivSize.MatchParent) ++verticalMatchParentItems
        }

        // With no items, the count and the size are both 0, so an empty grid with wrap_content
        // width or height is rejected as well.
        if (data.value.width is DivSize.WrapContent && horizontalMatchParentItems == data.value.items.size) return false
        if (data.value.height is DivSize.WrapContent && verticalMatchParentItems == data.value.items.size) return false
        // Every column must end with the same remaining span, so the [2,2,1] layout above fails.
        return fillMatrix.all { it == fillMatrix.max() }
    }

}

// Clamps values outside the Int range to Int.MAX_VALUE or Int.MIN_VALUE
private fun Long.toIntSafely(): Int {
    // Shifting by 31 leaves 0 or -1 only when bits 31 to 63 all match the sign, which means the
    // value fits an Int. For example, 2^31 gives 1 and clamps to Int.MAX_VALUE, while -2^31 gives
    // -1 and converts unchanged.
    val high = this shr 31
    return if (high != 0L && high != -1L) {
        if (Assert.isEnabled()) {
            a_2.u("Unable convert '", this, "' to Int")
        }
        if (this > 0L) Int.MAX_VALUE else Int.MIN_VALUE
    } else {
        toInt()
    }
}
