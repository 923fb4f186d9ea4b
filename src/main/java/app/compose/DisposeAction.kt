/*
 * Runs one of several dispose callbacks, chosen by the integer kind. Each branch casts the untyped
 * target to the type it expects, so a kind paired with the wrong target fails with
 * ClassCastException when dispose runs, not at construction. Kind 0 undoes the launcher
 * registration made by UpdateAction kind 0, which returns DisposeAction(holder, 0).
 */
package app.compose

import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.foundation.lazy.layout.l0_2

import dialog.DialogWrapper

import foundation.Releasable

import navhost.NavHostRegistry

import navigation.NavController

import runtime.Disposable

import ui.ActionWrapper

// One class for several dispose callbacks; [kind] picks the one that runs.
class DisposeAction(
    val target: Any,
    val kind: Int,
) : Disposable {
    override fun dispose() {
        when (kind) {
            0 -> {
                target as LauncherHolder
                val launcher = target.launcher

                // The launcher is unregistered first; if it was never set, checkNotNull then
                // throws IllegalStateException with this message.
                if (null != launcher) {
                    launcher.unregister()
                }

                checkNotNull(launcher) {
                    "Launcher has not been initialized"
                }
            }
            1 -> {
                target as BackCallback
                target.cancellables.iterator().forEach {
                    it.cancel()
                }
            }
            2 -> {
                target as Releasable
                target.release()
            }
            3 -> {
                target as c0_2
                target.d = null
            }
            4 -> {
                target as l0_2
                repeat(target.d.h()) {
                    target.b()
                }
            }
            5 -> {
                target as ActionWrapper
                target.action.invoke()
            }
            6 -> {
                target as DialogWrapper
                // The dialog is dismissed before its layout's composition is disposed, and the
                // reference is nulled so later code sees no composition before the view is laid
                // out again.
                target.dismiss()
                val rootView = target.layout
                rootView.composition?.dispose()
                rootView.composition = null
                rootView.requestLayout()
            }
            else -> {
                // Any kind outside 0 to 6 lands here, so the target must then be a NavController.
                target as NavController
                NavHostRegistry.map.remove(target)
            }
        }
    }
}
