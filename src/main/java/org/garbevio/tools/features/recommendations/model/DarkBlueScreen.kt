/*
 * Defines the dark blue recommendation screens, one enum constant per CategorySet group, each
 * holding a drawable and title and description string resources. Screen draws every constant with
 * DarkBlueRecommendationScreen, passing on only the UI state and event callback. Parcelling stores
 * just the constant's name, and CREATOR turns it back into the constant with valueOf.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.DarkBlueRecommendationScreen

enum class DarkBlueScreen(
    override val group: CategorySet,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) : RecommendationScreen, Parcelable {
    Permissions(
        CategorySet.AppPermissions,
        R.drawable.recommend_screen_permissions_v1,
        R.string.scan_recommendation_permissions_title,
        R.string.scan_recommendation_permissions_description,
    ),
    Network(
        CategorySet.Network,
        R.drawable.recommend_screen_network_scan_v1,
        R.string.scan_recommendation_network_title,
        R.string.scan_recommendation_network_description,
    ),
    FileManager(
        CategorySet.FileManager,
        R.drawable.recommend_screen_file_manager_v1,
        R.string.scan_recommendation_storage_title,
        R.string.scan_recommendation_storage_description,
    );

    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit,
    ) {
        DarkBlueRecommendationScreen(uiState, onUiEvent)
    }

    /**
     * Only the name is written, so reordering constants keeps old parcels readable, but renaming
     * one does not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DarkBlueScreen> {
        /**
         * A null string fails on the !! check and an unknown name makes valueOf throw
         * IllegalArgumentException; for example "Network" returns the Network constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DarkBlueScreen>(size)
    }
}
