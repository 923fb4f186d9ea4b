package app.preprocess

import app.ui2.j0_2
import jb.u_2
import xa.a_2
import xc.g_2

class DivReferenceCollector(
    val bindingContext: u_2?,
    val preloader: CustomPreloader?,
    val extensions: a_2
) {
    /**
     * Walks div once and returns the gathered references. onFinished fires from here only when
     * nothing is pending after the walk.
     */
    fun collectReferences(
        div: j0_2,
        resolver: g_2,
        callback: ReferenceListener
    ): ReferenceList {
        // Ensure we have a completion tracker to manage references
        val callbackWrapper = CompletionTracker(callback)

        // Initialize preprocessing visitor
        val visitor = DivPreprocessingVisitor(this, callbackWrapper, callback, resolver)

        // Start preprocessing workflow
        visitor.c0(div, resolver)

        // Everything is scheduled now; report at once if nothing is pending
        callbackWrapper.allScheduled.set(true)
        // The flag passed is true when at least one error was counted.
        if (callbackWrapper.pendingCount.get() == 0) {
            callback.onFinished(callbackWrapper.errorCount.get() != 0)
        }

        // Return all collected references
        return visitor.references
    }

    companion object {
        @JvmField
        val pool = c0.b_2(11)
    }
}
