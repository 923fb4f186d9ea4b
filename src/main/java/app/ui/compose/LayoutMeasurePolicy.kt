/*
 * Measure policy with two modes chosen by kind. Kind 0 finds two children by the ids in first and
 * second. It measures the first-id child at the incoming constraints and fits the second-id text
 * into the width that remains. Then it uses the text's first and last baselines to pick a
 * single-line or multi-line height and offsets, and places both through PlacementLambda. Any other
 * kind measures the view held in first. It turns the constraints into specs for the view and
 * reports the view's measured size.
 */
package app.ui.compose

class LayoutMeasurePolicy(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : n1.g0_2 {

    override fun a(scope: n1.i0_2, list: List<n1.f0_2>, constraints: Long): n1.h0_2 {
        return when (kind) {
            0 -> {
                // Children are matched by a_2.d(measurable), and the earliest match wins, so
                // duplicate ids use the first such child.
                val firstId = first as String
                val size = list.size
                for (index in 0..<size) {
                    val measurable = list[index]
                    if (androidx.compose.ui.layout.a_2.d(measurable) == firstId) {
                        val placeable = measurable.v(constraints)
                        // The width left for the text is the max width minus the first child's b
                        // and scope.B(d0.h2_2.d). For example, max 400, b 48 and 16 leave 336.
                        val available = i2.a_2.f(constraints) - placeable.b - scope.B(d0.h2_2.d)
                        val minWidth = i2.a_2.h(constraints)
                        // A negative or small remainder is raised to the min width, so the text
                        // never gets a max below the incoming minimum.
                        val textMaxWidth = if (available < minWidth) minWidth else available
                        val secondId = second as String
                        val size1 = list.size
                        for (textIndex in 0..<size1) {
                            val textMeasurable = list[textIndex]
                            if (androidx.compose.ui.layout.a_2.d(textMeasurable) == secondId) {
                                val textPlaceable = textMeasurable.v(i2.a_2.a(constraints, 0, textMaxWidth, 0, 0, 9))
                                val firstBaseline = n1.d_2.a
                                val firstBaselineY = textPlaceable.y(firstBaseline)
                                // A result of Int.MIN_VALUE for either baseline makes measurement
                                // throw IllegalArgumentException instead of producing offsets.
                                if (firstBaselineY == Int.MIN_VALUE) {
                                    throw IllegalArgumentException("No baselines for text".toString())
                                }
                                val lastBaselineY = textPlaceable.y(n1.d_2.b)
                                if (lastBaselineY == Int.MIN_VALUE) {
                                    throw IllegalArgumentException("No baselines for text".toString())
                                }
                                // the text is on one line when its first and last baselines match
                                val isSingleLine = firstBaselineY == lastBaselineY

                                // The first-id child is aligned to the right edge. For example,
                                // 400 - 48 = 352.
                                val firstX = i2.a_2.f(constraints) - placeable.b

                                val height: Int
                                val firstY: Int
                                val textY: Int
                                if (isSingleLine) {
                                    // For a single line, the height is the larger of
                                    // scope.B(d0.h2_2.e) and the child's c, and the text is
                                    // centred. For example, height 56 with text height 20 gives
                                    // textY 18.
                                    height = maxOf(scope.B(d0.h2_2.e), placeable.c)
                                    textY = (height - textPlaceable.c) / 2
                                    val placeableBaseline = placeable.y(firstBaseline)
                                    // The child is shifted so its first baseline matches the
                                    // text's. For example, text baseline 15, textY 18 and child
                                    // baseline 30 give 3. A child with no baseline sits at y 0.
                                    firstY = if (placeableBaseline != Int.MIN_VALUE) firstBaselineY + textY - placeableBaseline else 0
                                } else {
                                    // For multiple lines, the text's first baseline lands at
                                    // scope.B(d0.h2_2.a), so B 28 and baseline 15 give textY 13.
                                    // The height grows to fit the text below that, and the child
                                    // is centred in it.
                                    textY = scope.B(d0.h2_2.a) - firstBaselineY
                                    height = maxOf(scope.B(d0.h2_2.f), textPlaceable.c + textY)
                                    firstY = (height - placeable.c) / 2
                                }
                                // The reported width is always the max width, whatever the
                                // children measured.
                                return scope.h0(
                                    i2.a_2.f(constraints),
                                    height,
                                    me.u_2.b,
                                    PlacementLambda(
                                        textPlaceable,
                                        textY,
                                        placeable,
                                        firstX,
                                        firstY
                                    )
                                )
                            }
                        }
                        // Thrown when the first-id child exists but no child has the second id.
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                }
                // Thrown when no child has the first id.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }

            else -> {
                val view = first as k2.g_2
                val result: n1.h0_2

                // With no children, the size is the min width and min height, and k2.a_2.h is used
                // for placement.
                if (view.getChildCount() == 0) {
                    result = scope.h0(
                        i2.a_2.h(constraints),
                        i2.a_2.g(constraints),
                        me.u_2.b,
                        k2.a_2.h
                    )
                } else {
                    // Only non-zero mins are pushed onto child 0, so a zero min leaves that
                    // child's existing minimum unchanged.
                    if (i2.a_2.h(constraints) != 0) {
                        view.getChildAt(0).setMinimumWidth(i2.a_2.h(constraints))
                    }

                    if (i2.a_2.g(constraints) != 0) {
                        view.getChildAt(0).setMinimumHeight(i2.a_2.g(constraints))
                    }

                    // Each spec comes from k2.g_2.k using the min, the max and the layout-params
                    // size. getLayoutParams() must not be null, or !! throws.
                    val widthSpec = k2.g_2.k(
                        view,
                        i2.a_2.h(constraints),
                        i2.a_2.f(constraints),
                        view.getLayoutParams()!!.width
                    )

                    val heightSpec = k2.g_2.k(
                        view,
                        i2.a_2.g(constraints),
                        i2.a_2.e(constraints),
                        view.getLayoutParams()!!.height
                    )

                    view.measure(widthSpec, heightSpec)

                    // The view's own measured size becomes the result. Placement uses k2.b_2 built
                    // from the view and second, which must be an androidx.compose.ui.node.a_2.
                    result = scope.h0(
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        me.u_2.b,
                        k2.b_2(view, second as androidx.compose.ui.node.a_2, 1)
                    )
                }
                result
            }
        }
    }
}
