/*
 * Renders the actions of the second preview group as ActionDetailsCard items, each followed by a
 * divider. Each card's status comes from comparing its index with the group's completedSubActions
 * count.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.previewGroupsInfo
import org.garbevio.tools.core.ui.theme.appColors

internal object ComposableSingletonsActionDetailsCardKt {
  val lambda1: @Composable () -> Unit =
    {
      Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        // Index 1 requires previewGroupsInfo to hold at least two entries, or this throws
        // IndexOutOfBoundsException.
        val previewGroupInfo = previewGroupsInfo[1]
        previewGroupInfo.categorySet.actions.forEachIndexed { index, action ->
          ActionDetailsCard(
            item = action,
            status =
              when {
                // Example: with completedSubActions = 2, indices 0 and 1 are COMPLETED, index 2 is
                // AVAILABLE and index 3 onward is LOCKED, so at most one action is available.
                index > previewGroupInfo.completedSubActions -> CategoryGroupInfoStatus.LOCKED
                index < previewGroupInfo.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
                else -> CategoryGroupInfoStatus.AVAILABLE
              },
            onClick = {},
          )
          // A divider follows every card, including the last one.
          HorizontalDivider(
            modifier = Modifier.padding(vertical = 24.dp),
            color = appColors().extraButtons,
          )
        }
      }
    }
}
