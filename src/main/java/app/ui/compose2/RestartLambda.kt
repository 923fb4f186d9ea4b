/*
 * Holds a composable's arguments so it can be called again. One constructor keeps a modifier,
 * content and their changed and defaults flags for selectors 0 and 1; the other keeps an item
 * provider, index, key and changed flags under selector 2. Each re-call ORs 1 into the changed
 * flags and passes them through i0.u_2.m before forwarding.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

/**
 * Restart callback of a composable: re-invokes the composable it was created for.
 */
class RestartLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val selector: Int

    @JvmField
    val owner: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val changedOrIndex: Int

    @JvmField
    val defaultsOrChanged: Int

    constructor(
        modifier: u0.o_2?,
        content: Function2<Any?, Any?, Any?>?,
        changed: Int,
        defaults: Int,
        selector: Int
    ) : super(2) {
        this.selector = selector
        owner = modifier
        payload = content
        changedOrIndex = changed
        defaultsOrChanged = defaults
    }

    /**
     * Fields are reused here: changedOrIndex holds the index and defaultsOrChanged holds the
     * changed flags.
     */
    constructor(itemProvider: x.o_2?, index: Int, key: Any?, changed: Int) : super(2) {
        selector = 2
        owner = itemProvider
        changedOrIndex = index
        payload = key
        defaultsOrChanged = changed
    }

    /**
     * The second argument must be a Number, or the cast throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (selector) {
            0 -> invoke(composer as i0.n_2?, (changed as Number).toInt())
            1 -> invoke(composer as i0.n_2?, (changed as Number).toInt())
            else -> invoke(composer as i0.n_2?, (changed as Number).toInt())
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: i0.n_2?, changed: Int) {
        when (selector) {
            0 -> RememberLazyLayout(
                owner as u0.o_2?,
                payload as Function2<Any?, Any?, Any?>?,
                composer,
                i0.u_2.m(changedOrIndex or 1),
                defaultsOrChanged
            )
            1 -> b5.f_2.R(
                owner as u0.o_2?,
                payload as Function2<Any?, Any?, Any?>?,
                composer,
                i0.u_2.m(changedOrIndex or 1),
                defaultsOrChanged
            )
            else -> (owner as x.o_2).a(changedOrIndex, payload, composer, i0.u_2.m(defaultsOrChanged or 1))
        }
    }
}
