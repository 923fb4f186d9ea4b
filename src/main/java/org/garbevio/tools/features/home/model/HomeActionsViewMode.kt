/*
 * Parcelable view mode for home actions: either Brief, or Detail tied to one CategorySet.
 */
package org.garbevio.tools.features.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.garbevio.tools.core.model.CategorySet

sealed class HomeActionsViewMode : Parcelable {
    @Parcelize
    data class Detail(val actionType: CategorySet) : HomeActionsViewMode()

    @Parcelize
    data object Brief : HomeActionsViewMode()
}
