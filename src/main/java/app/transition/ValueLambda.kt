/*
 * Kind 0 checks whether its argument equals value. Any other kind casts its argument to Number and
 * returns value.
 */
package app.transition

internal class ValueLambda(
    private val value: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> p == value
        else -> {
            (p as Number).toInt()
            value
        }
    }
}
