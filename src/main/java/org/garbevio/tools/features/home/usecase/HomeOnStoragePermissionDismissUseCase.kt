/*
 * Clears the storage permission request flag when the user dismisses the prompt, leaving all other
 * home state unchanged.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.home.model.HomeUiState

class HomeOnStoragePermissionDismissUseCase {

    suspend operator fun invoke(reducer: (reducer: HomeUiState.() -> HomeUiState) -> Unit) =
        withIoContext {
            reducer { copy(isNeedRequestStoragePermission = false) }
        }
}
