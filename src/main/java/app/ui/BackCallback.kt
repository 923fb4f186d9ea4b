package app.ui

import android.window.OnBackInvokedCallback
import com.inmobi.ads.rendering.InMobiAdActivity

class BackCallback(
    val target: Any?,
    val kind: Int,
) : OnBackInvokedCallback {
    // kind tells what the target is and how to hand the back event to it
    override fun onBackInvoked() {
        // Each cast must match kind; a target of another type throws ClassCastException when back
        // is invoked.
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as androidx.appcompat.app.g0_2).E()
            2 -> (target as Runnable).run()
            else -> InMobiAdActivity.a(target as InMobiAdActivity)
        }
    }
}
