/*
 * Builds one transition with togetherWith. Its enter side joins two effects that share one tween,
 * and its exit side uses a separate tween.
 */
package app.transition

import androidx.compose.animation.a_2
import app.binding.TweenSpec
import app.util.ComposeUtils

internal object FadeSlideSpec : Function1<TransitionScope, EnterExitTransition> {
    override fun invoke(scope: TransitionScope): EnterExitTransition =
        ComposeUtils.togetherWith(a_2.b(TweenSpec.tween(220, 90, null, 4), 2).a(a_2.d(TweenSpec.tween(220, 90, null, 4))), a_2.c(TweenSpec.tween(90, 0, null, 6), 2))
}
