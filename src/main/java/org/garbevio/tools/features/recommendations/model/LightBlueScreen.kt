/*
 * Defines the light blue recommendation screens for the AppPermissions, Network and FileManager
 * groups, each binding a drawable to title, description and message string resources. All three
 * constants render through LightBlueRecommendationScreen, which gets only the UI state and event
 * callback. Each constant is written to a Parcel as its name and read back by CREATOR via valueOf,
 * so the name is the persisted form.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.LightBlueRecommendationScreen

/**
 * The group overrides RecommendationScreen's property. The other four fields are resource ids, and
 * lint checks them as drawable and string ids because of their annotations.
 */
enum class LightBlueScreen(
    override val group: CategorySet,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val message: Int,
) : RecommendationScreen, Parcelable {
    Permissions(
        CategorySet.AppPermissions,
        R.drawable.recommend_screen_permissions_v2,
        R.string.scan_recommendation_permissions_title,
        R.string.scan_recommendation_permissions_description,
        R.string.scan_recommendation_permissions_message,
    ),
    Network(
        CategorySet.Network,
        R.drawable.recommend_screen_network_scan_v2,
        R.string.scan_recommendation_network_title,
        R.string.scan_recommendation_network_description,
        R.string.scan_recommendation_network_message,
    ),
    FileManager(
        CategorySet.FileManager,
        R.drawable.recommend_screen_file_manager_v2,
        R.string.scan_recommendation_storage_title,
        R.string.scan_recommendation_storage_description,
        R.string.scan_recommendation_storage_message,
    );

    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit,
    ) {
        LightBlueRecommendationScreen(uiState, onUiEvent)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LightBlueScreen> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        /**
         * Returns a null-filled array of the given size, as Parcelable.Creator requires for typed
         * arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<LightBlueScreen>(size)
    }
}
