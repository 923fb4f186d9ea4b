/*
 * Returns its argument unchanged, as an identity function.
 */
package app.transition

internal object IdentityLambda : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = p
}
