/*
 * Two composable entry points. RememberLazyLayout works out change flags for its modifier and
 * content, keeps one n1.c1_2 item provider in a composer slot across passes, and calls LazyLayout
 * with the flags shifted for its wider parameter list. LazyLayout creates or reuses a node from a
 * factory, then writes the item provider, composition context, content, locals, materialized
 * modifier and composite key into it through fixed setters. Each function finally stores a lambda
 * built from its own arguments in the scope returned by v().
 */
package app.ui.compose2

import i0.s1_2
import i0.y1_2

@JvmField
val key = n1.x0_2(0)

fun LazyLayout(
    itemProvider: n1.c1_2,
    modifier: u0.o_2?,
    content: Function2<Any?, Any?, Any?>?,
    composer: i0.n_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as i0.s_2
    composerImpl.V(-511989831)
    // Bit 1 of defaults means the caller left the modifier at its default, so u0.l_2.b replaces
    // it; with defaults = 2 the passed modifier is ignored.
    val resolvedModifier: u0.o_2? = if ((defaults and 2) != 0) u0.l_2.b else modifier
    val compositeKey = composerImpl.P
    val compositionContext = jf.c0_2.u0(composerImpl)
    val materialized = q0.h_2.U(composerImpl, resolvedModifier)
    val locals: s1_2 = composerImpl.p()
    val factory = p1.j_2.h
    composerImpl.U(1405779621)
    if (composerImpl.a !is i0.e_2) {
        jf.c0_2.d0()
        throw NullPointerException()
    }
    composerImpl.X()
    // Create the node when inserting, otherwise reuse the existing one
    if (composerImpl.O) {
        composerImpl.o(t.f1_2(5, factory))
    } else {
        composerImpl.j0()
    }
    ff.a0_2.z0(composerImpl, itemProvider, itemProvider.c)
    ff.a0_2.z0(composerImpl, compositionContext, itemProvider.d)
    ff.a0_2.z0(composerImpl, content, itemProvider.e)
    ff.a0_2.z0(composerImpl, locals, p1.k_2.d)
    ff.a0_2.z0(composerImpl, materialized, p1.k_2.c)
    val setCompositeKey = p1.k_2.f
    // The composite key is written when a node is inserted, or when K() returns a value different
    // from it, so a reused node only gets the key again after a change.
    if (composerImpl.O || composerImpl.K() != compositeKey) {
        p7.w_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey)
    }
    composerImpl.t(true)
    composerImpl.t(false)
    if (!composerImpl.B()) {
        i0.u_2.d(s.k0_2(itemProvider, 20), composerImpl)
    }
    val scope: y1_2? = composerImpl.v()
    // When v() returns null, no lambda is stored.
    if (scope != null) {
        scope.d = androidx.compose.foundation.lazy.layout.e0(itemProvider, resolvedModifier, content, changed, defaults, 4)
    }
}

fun RememberLazyLayout(
    modifier: u0.o_2?,
    content: Function2<Any?, Any?, Any?>?,
    composer: i0.n_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as i0.s_2
    composerImpl.V(-1298353104)
    val modifierDefault = defaults and 1
    var dirty: Int
    // Bits 1 to 3 carry the modifier's flags: 6 when it is defaulted, otherwise 4 or 2 from
    // g(modifier) when the caller gave none; e.g. changed = 0 with g true gives dirty = 4.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bits 4 to 6 do the same for content: 0x30 when defaulted, otherwise 32 or 16 from
    // i(content).
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 32 else 16
    }
    val resolvedModifier: u0.o_2?
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.P()
        resolvedModifier = modifier
    } else {
        resolvedModifier = if (modifierDefault != 0) u0.l_2.b else modifier
        composerImpl.U(-492369756)
        var remembered = composerImpl.K()
        // On the first pass the slot holds the sentinel i0.m_2.b, so a new item provider is built
        // and handed to g0; otherwise the value from K() is used.
        if (remembered === i0.m_2.b) {
            remembered = n1.c1_2(n1.k_2.f)
            composerImpl.g0(remembered)
        }
        composerImpl.t(false)
        val itemProvider = remembered as n1.c1_2
        // Shifting by 3 makes room for itemProvider as the first parameter: modifier flags move
        // into 0x70, content flags into 0x380, and 8 is set for itemProvider; e.g. dirty = 0x12
        // gives 0x90, then 0x10 | 8 | 0x80 = 0x98.
        val shifted = dirty shl 3
        LazyLayout(itemProvider, resolvedModifier, content, composerImpl, (shifted and 0x70) or 8 or (shifted and 0x380), 0)
    }
    val scope: y1_2? = composerImpl.v()
    if (scope != null) {
        // Selector 0 makes RestartLambda call RememberLazyLayout again with the original changed
        // and defaults.
        scope.d = RestartLambda(resolvedModifier, content, changed, defaults, 0)
    }
}

fun intsEqual(first: Int, second: Int): Boolean {
    return first == second
}
