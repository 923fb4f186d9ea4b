/*
 * Runs one of two no-argument actions, chosen by which constructor ran: the BackCallback
 * constructor sets kind 0 and the OwnerView constructor sets kind 1, each storing the Boolean that
 * invoke applies.
 */
package app.compose

import ui.OwnerView

class FocusAction : () -> Unit {
    private val kind: Int
    private val target: Any
    private val value: Boolean

    constructor(focusCandidate: BackCallback, enabled: Boolean) {
        kind = 0
        target = focusCandidate
        value = enabled
    }

    constructor(owner: OwnerView, enabled: Boolean) {
        kind = 1
        target = owner
        value = enabled
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                target as BackCallback

                // The flag is written before the change hook runs, so the hook reads the new
                // value; a null hook is skipped.
                target.enabled = value

                target.onEnabledChanged?.invoke()
            }
            else -> {
                target as OwnerView
                target.run {
                    if (value) {
                        clearFocus()
                    } else {
                        requestFocus()
                    }
                }
            }
        }
    }
}
