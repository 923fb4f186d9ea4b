/*
 * Shows AllActionsCompletedDialog inside a full-size box with empty exit and dismiss callbacks, so
 * neither button has any effect.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAllActionsCompletedDialogKt {
  val lambda1: @Composable () -> Unit =
    {
      Box(modifier = Modifier.fillMaxSize()) {
        AllActionsCompletedDialog(onClickExit = {}, onDismiss = {})
      }
    }
}
