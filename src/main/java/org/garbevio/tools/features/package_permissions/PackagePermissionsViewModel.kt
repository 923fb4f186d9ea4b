/*
 * Screen logic for one permission category: the UI state is seeded with that category, the init
 * use case loads the screen's data, and each UI event is routed to its own use case. Use cases
 * either push new state through the updateState reducer or emit side effects through uiCallback.
 * The category is fixed for the ViewModel's lifetime and is passed to every use case.
 */
package org.garbevio.tools.features.package_permissions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.garbevio.tools.core.ui.base.BaseViewModel
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsSideEffect
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiEvent
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState
import org.garbevio.tools.features.package_permissions.model.PermissionCategory
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsAddToAllowedUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsBackUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsContinueClickUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppResultUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsInitUseCase

/**
 * The two boolean flags reach only the add-to-allowed use case. The initial state already carries
 * the category as actionType, so the UI has a valid state before loading finishes.
 */
class PackagePermissionsViewModel(
    private val category: PermissionCategory,
    private val isFromRecommendation: Boolean,
    private val isOpenedFromDeepLink: Boolean,
    private val initUseCase: PackagePermissionsInitUseCase,
    private val backUseCase: PackagePermissionsBackUseCase,
    private val deleteAppUseCase: PackagePermissionsDeleteAppUseCase,
    private val deleteAppResultUseCase: PackagePermissionsDeleteAppResultUseCase,
    private val addToAllowedUseCase: PackagePermissionsAddToAllowedUseCase,
    private val continueClickUseCase: PackagePermissionsContinueClickUseCase
) :
    BaseViewModel<PackagePermissionsUiState, PackagePermissionsSideEffect>(
        PackagePermissionsUiState(actionType = category)
    ) {

    init {
        viewModelScope.launch {
            // Passing ::updateState lets the use case publish one or more states as loading
            // progresses. Because it runs in viewModelScope, it is cancelled when the ViewModel is
            // cleared.
            initUseCase(
                actionType = category,
                reducer = ::updateState
            )
        }
    }

    /**
     * Single entry point for the UI; every event starts its own coroutine, so a second event can
     * arrive while an earlier use case is still running.
     */
    fun processUiEvent(event: PackagePermissionsUiEvent) {
        viewModelScope.launch {
            // AppDeleted hands over uiState.value as read at this moment, so the result use case
            // works from that snapshot rather than a later state.
            when (event) {
                is PackagePermissionsUiEvent.Back -> backUseCase(
                    category = category,
                    uiCallback = ::uiCallback,
                )

                is PackagePermissionsUiEvent.DeleteAppClick -> deleteAppUseCase(
                    actionType = category,
                    packageToCheck = event.packageToCheck,
                    uiCallback = ::uiCallback,
                )

                is PackagePermissionsUiEvent.AppDeleted -> deleteAppResultUseCase(
                    state = uiState.value,
                    reducer = ::updateState,
                )

                is PackagePermissionsUiEvent.AllowAllAppsClick -> addToAllowedUseCase(
                    isFromRecommendation = isFromRecommendation,
                    isOpenedFromDeepLink = isOpenedFromDeepLink,
                    category = category,
                    reducer = ::updateState,
                )

                is PackagePermissionsUiEvent.ContinueClick -> continueClickUseCase(
                    category = category,
                    uiCallback = ::uiCallback
                )
            }
        }
    }
}
