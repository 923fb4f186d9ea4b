/*
 * User actions on the tools screen, each carrying the clicked tool item.
 */
package org.garbevio.tools.features.tools.model

sealed class ToolsUiEvent {
    data class OnToolItemClick(val toolItem: ToolItem) : ToolsUiEvent()
}
