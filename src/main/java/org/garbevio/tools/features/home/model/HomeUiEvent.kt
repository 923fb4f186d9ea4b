/*
 * Defines every home-screen interaction as a sealed hierarchy, so a when over HomeUiEvent can be
 * exhaustive; card clicks carry the clicked item, while back and dialog events are payload-free
 * singletons.
 */
package org.garbevio.tools.features.home.model

import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryToCheck

sealed class HomeUiEvent {

    /**
     * Brief and detail card clicks carry different payloads: a whole group versus a single
     * category to check.
     */
    data class ActionBriefInfoCardClick(
        val action: CategoryGroupInfo
    ) : HomeUiEvent()

    data class ActionDetailsInfoCardClick(
        val action: CategoryToCheck
    ) : HomeUiEvent()

    data object DetailsBackClick : HomeUiEvent()

    data object AllCompletedDialogDismiss : HomeUiEvent()

    data object AllCompletedDialogClickExit : HomeUiEvent()

    data object NotificationsPermissionDialogAccept : HomeUiEvent()

    data object NotificationsPermissionDialogDismiss : HomeUiEvent()

    data object StoragePermissionDialogAccept : HomeUiEvent()

    data object StoragePermissionDialogDismiss : HomeUiEvent()

    data object DialogNeverSleepClickAccept : HomeUiEvent()

    data object DialogNeverSleepClickDismiss : HomeUiEvent()
}
