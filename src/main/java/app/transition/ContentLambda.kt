/*
 * Stores the arguments of one of four composable calls and replays that call whenever it is
 * invoked with a composer. The private constructor keeps a kind code, a flags value and up to six
 * untyped arguments, and each public constructor fixes the kind for one target call. Every branch
 * of invoke casts the arguments back to the types its constructor accepted.
 */
package app.transition

import app.binding.ComposeContent
import app.compose.Composer
import app.compose.ComposeRuntime
import app.compose.ComposerImpl
import app.destination.DestinationContent
import app.navhost.BackStackEntry
import app.navhost.Navigator
import app.navigation.NavigationEntry
import app.navigation.NavigationHost
import app.scaffold.ScaffoldInsets
import app.scaffold.ScaffoldLayout
import app.screen.Screen
import app.ui.ContentSlot
import app.visibility.EnterExitLayout

/**
 * Repeats one of four composable calls with the arguments captured at construction.
 * [kind] selects the call; [flags] holds the captured changed flags, or for kind 1
 * the first argument of the call.
 */
internal class ContentLambda private constructor(
    private val kind: Int,
    private val flags: Int,
    private val a0: Any?, private val a1: Any?, private val a2: Any?, private val a3: Any?, private val a4: Any?, private val a5: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 1. Here flags is passed to ScaffoldLayout.layout as its first argument, and the call
     * gets 0 as its changed value.
     */
    constructor(
        flags: Int, a0: Function2<*, *, *>, a1: Function3<*, *, *, *>, a2: Function2<*, *, *>,
        a3: Function2<*, *, *>, a4: ScaffoldInsets, a5: Function2<*, *, *>,
    ) : this(1, flags, a0, a1, a2, a3, a4, a5)

    /**
     * Kind 2 calls content on the captured Screen, and flags is the changed value that gets
     * adjusted.
     */
    constructor(
        a0: Screen, a1: ContentSlot, a2: String, a3: NavigationHost, a4: Navigator, a5: Function1<*, *>, flags: Int,
    ) : this(2, flags, a0, a1, a2, a3, a4, a5)

    /**
     * Kind 3 takes only five arguments, so a5 stays null.
     */
    constructor(
        a0: TransitionHost, a1: NavigationEntry, a2: Navigator, a3: BackStackEntry, a4: Function3<*, *, *, *>, flags: Int,
    ) : this(3, flags, a0, a1, a2, a3, a4, null)

    /**
     * Kind 0 builds the enter and exit layout from six arguments.
     */
    constructor(
        a0: ComposeContent, a1: Function1<*, *>, a2: ContentSlot, a3: EnterAnimation, a4: ExitAnimation, a5: Function3<*, *, *, *>, flags: Int,
    ) : this(0, flags, a0, a1, a2, a3, a4, a5)

    /**
     * Only kind 1 reads changed. Kinds 0, 2 and 3 ignore it and pass the captured flags with bit 0
     * set through updateChangedFlags.
     */
    override fun invoke(p: Composer, changed: Int) {
        // For kind 1 the low two bits of changed decide whether to skip. With changed = 2 or 6 the
        // masked value is 2, and the call skips if the composer is skipping. With 0 or 3 the
        // layout always runs.
        when (kind) {
            0 -> EnterExitLayout.animatedEnterExit(
                a0 as ComposeContent, a1 as Function1<*, *>, a2 as ContentSlot, a3 as EnterAnimation, a4 as ExitAnimation,
                a5 as Function3<*, *, *, *>, p, ComposeRuntime.updateChangedFlags((flags or 1))
            )
            // Skips when nothing changed and the composer is skipping.
            1 -> if ((changed and 3) != 2 || !(p as ComposerImpl).skipping()) ScaffoldLayout.layout(
                flags, a0 as Function2<*, *, *>,
                a1 as Function3<*, *, *, *>,
                a2 as Function2<*, *, *>,
                a3 as Function2<*, *, *>,
                a4 as ScaffoldInsets,
                a5 as Function2<*, *, *>, p, 0,
            ) else (p as ComposerImpl).skipToGroupEnd()
            // The target here is the Screen instance method, not a static helper, so a0 is both
            // the receiver and the captured first value.
            2 -> (a0 as Screen).content(
                a1 as ContentSlot, a2 as String, a3 as NavigationHost,
                a4 as Navigator, a5 as Function1<*, *>,
                p, ComposeRuntime.updateChangedFlags((flags or 1))
            )
            else -> {
                com.ironsource.adapters.ironsource.a_2.r(a5)
                // Kind 3 and any kind code other than 0 to 2 end up here.
                DestinationContent.content(
                    a0 as TransitionHost, a1 as NavigationEntry, a2 as Navigator, a3 as BackStackEntry,
                    a4 as Function3<*, *, *, *>, p, ComposeRuntime.updateChangedFlags((flags or 1)),
                )
            }
        }
    }
}
