/*
 * Walks a div tree. Each container override recurses through c0 into its children first and then
 * preprocesses the container itself, so children's references land in the list before their
 * parent's. Preprocessing runs a nested binding visitor when the config has a binding context, and
 * wraps each of its results into references. It then lets every matching extension process the
 * div. Preload tasks started for one node kind are counted on the shared CompletionTracker and
 * also kept in references.
 */
package app.preprocess

import app.ui2.b0_2
import app.ui2.f0_2
import app.ui2.g0_2
import app.ui2.j0_2
import app.ui2.t_2
import app.ui2.u_2
import app.ui2.v_2
import app.ui2.x_2
import div.util.a_2
import r7.l1_2
import xc.g_2

class DivPreprocessingVisitor(
    val config: DivReferenceCollector,
    val callbackWrapper: CompletionTracker,
    val callback: ReferenceListener,
    resolver: g_2
) : a_2<Unit>() {
    /**
     * Filled during the walk and returned by DivReferenceCollector once the walk ends.
     */
    val references: ReferenceList = ReferenceList()

    override fun R(data: t_2, resolver: g_2) {
        val resDiv = l1_2.U(data.b)
        resDiv.forEach {
            c0(it, resolver)
        }
        // Runs after the loop, so every child is handled before its container.
        preprocessDiv(data, resolver)
    }

    override fun S(data: u_2, resolver: g_2) {
        val resDiv = data.b

        val items = resDiv.o
        items?.forEach {
            c0(it, resolver)
        }

        // The preloader runs after the children. A null preloader or a null task adds nothing; a
        // started task counts as pending and reports through the tracker.
        config.preloader?.let { preloader ->
            preloader.preload(resDiv, callbackWrapper)?.let { task ->
                callbackWrapper.pendingCount.incrementAndGet()
                references.items.add(task)
            }
        }
        preprocessDiv(data, resolver)
    }

    override fun T(data: v_2, resolver: g_2) {
        data.b.r.forEach {
            c0(it, resolver)
        }
        preprocessDiv(data, resolver)
    }

    override fun V(data: x_2, resolver: g_2) {
        data.b.t.forEach {
            c0(it, resolver)
        }
        preprocessDiv(data, resolver)
    }

    override fun X(data: b0_2, resolver: g_2) {
        data.b.p.forEach {
            c0(it, resolver)
        }
        preprocessDiv(data, resolver)
    }

    override fun Z(data: f0_2, resolver: g_2) {
        data.b.t.forEach {
            // Entries whose c is null have no child div and are skipped.
            it.c?.let {
                c0(it, resolver)
            }
        }
        preprocessDiv(data, resolver)
    }

    override fun a0(data: g0_2, resolver: g_2) {
        data.b.o.forEach {
            // Each entry's child div is its a field.
            c0(it.a, resolver)
        }
        preprocessDiv(data, resolver)
    }

    fun preprocessDiv(
        data: j0_2,
        resolver: g_2
    ) {
        // Without a binding context, no binding results are collected.
        config.bindingContext?.let {
            val visitor = jb.t_2(it, callbackWrapper, resolver)
            visitor.c0(data, resolver)
            // m is read only after the nested walk finishes; a null m adds nothing.
            visitor.m?.forEach {
                references.items.add(ReferenceWrapper(it))
            }
        }

        val div = data.a()
        // c gates the whole loop; each extension is then tested on its own, so several may process
        // one div.
        if (config.extensions.c(div)) {
            for (extension in config.extensions.a) {
                if (extension.matches(div)) {
                    extension.preprocess(div, resolver)
                }
            }
        }
    }

    /**
     * Nodes reaching m get no child traversal here, only their own preprocessing.
     */
    override fun m(div: j0_2, resolver: g_2) {
        preprocessDiv(div, resolver)
    }
}
