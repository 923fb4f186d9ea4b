/*
 * Immutable tools screen state holding only a loading flag, false by default.
 */
package org.garbevio.tools.features.tools.model

data class ToolsUiState(
    val isLoading: Boolean = false,
)
