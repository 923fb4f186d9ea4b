/*
 * Defines two horizontal slide transitions for swapping animated content. Each pairs a full-width
 * slide-in with a half-width slide-out, and both pieces of content move the same way.
 */
@file:JvmName("AnimatedContentKt")

package org.garbevio.tools.core.ui.animations

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * The lambdas receive the content width. New content starts one width off the left edge, while old
 * content exits right by half its width.
 */
val slideHorizontallyFromLeftAnimation: ContentTransform =
    slideInHorizontally { -it } togetherWith slideOutHorizontally { it / 2 }

val slideHorizontallyFromRightAnimation: ContentTransform =
    slideInHorizontally { it } togetherWith slideOutHorizontally { -it / 2 }
