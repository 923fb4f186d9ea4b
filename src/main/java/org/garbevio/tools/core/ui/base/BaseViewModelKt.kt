/*
 * Composable extension that collects a BaseViewModel's side effects only while the hosting
 * lifecycle is at least lifecycleState, which is STARTED by default.
 */
@file:JvmName("BaseViewModelKt")

package org.garbevio.tools.core.ui.base

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@SuppressLint("ComposableNaming")
@Composable
fun <State : Any, UiCallback> BaseViewModel<State, UiCallback>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (UiCallback) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow and the owner, so collection restarts if either changes and stops when
    // this leaves composition.
    LaunchedEffect(sideEffectFlow, lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below lifecycleState and relaunched
        // when it returns. Events sent in between stay buffered in the channel.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            sideEffectFlow.collect { sideEffect(it) }
        }
    }
}
