package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.features.home.model.HomeSideEffect
import org.garbevio.tools.features.home.model.HomeUiState

/**
 * State update handed to the home use cases: a reducer run on the current HomeUiState.
 */
typealias HomeReducer = (HomeUiState.() -> HomeUiState) -> Unit

/**
 * One-off effect handed to the home use cases: the effect is built by the block when sent.
 */
typealias UiCallback = (() -> HomeSideEffect) -> Unit
