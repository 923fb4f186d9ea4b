/*
 * Renders each entry of previewGroupsInfo as an ActionBriefCard in a spaced column, with clicks
 * ignored. lambda2 hands lambda1 to a Scaffold, which supplies the PaddingValues that lambda1
 * applies before its own margin.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.model.previewGroupsInfo

internal object ComposableSingletonsActionBriefCardKt {
  val lambda1: @Composable (PaddingValues) -> Unit =
    { paddingValues ->
      Column(
        modifier =
          Modifier
            .padding(paddingValues)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        // Click handlers are empty, so tapping a card here does nothing.
        previewGroupsInfo.forEach { ActionBriefCard(it, onClick = {}) }
      }
    }

  // Hosts the preview card list inside a scaffold.
  val lambda2: @Composable () -> Unit =
    {
      Scaffold(content = lambda1)
    }
}
