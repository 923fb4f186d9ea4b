/*
 * Returns a new random UUID string for kind 0 and null for any other kind, so nullSupplier and
 * reservedSupplier behave alike.
 */
package app.compose

import java.util.UUID

class ValueSupplier(
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) {
        UUID.randomUUID().toString()
    } else {
        null
    }

    companion object {
        val uuidSupplier = ValueSupplier(0)
        val nullSupplier = ValueSupplier(1)

        val reservedSupplier = ValueSupplier(2)
    }
}
