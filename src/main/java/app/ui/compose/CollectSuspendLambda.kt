/*
 * Waits for action(value), and only after it returns passes scope and a new d0.a_2 to xd.b0_2.f0.
 */
package app.ui.compose

class CollectSuspendLambda(
    val action: suspend (Any?) -> Any?,
    val value: Any?,
    val scope: jf.b0_2,
) : suspend (jf.b0_2) -> Unit {

    override suspend fun invoke(coroutineScope: jf.b0_2) {
        action(value)

        xd.b0_2.f0(scope, d0.a_2())
    }
}
