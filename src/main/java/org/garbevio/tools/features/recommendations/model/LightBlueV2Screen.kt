/*
 * Defines the second light blue recommendation style, with Permissions and FileManager constants
 * tied to the AppPermissions and FileManager groups. Each constant carries a drawable plus title,
 * description and message strings. Screen delegates to LightBlueV2RecommendationScreen with the UI
 * state and event callback. Parcelling writes the constant name, which CREATOR maps back through
 * valueOf.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.LightBlueV2RecommendationScreen

enum class LightBlueV2Screen(
    override val group: CategorySet,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val message: Int,
) : RecommendationScreen, Parcelable {
    Permissions(
        CategorySet.AppPermissions,
        R.drawable.recommend_screen_permissions_v5,
        R.string.scan_recommendation_permissions_title,
        R.string.scan_recommendation_permissions_description,
        R.string.scan_recommendation_permissions_message,
    ),
    FileManager(
        CategorySet.FileManager,
        R.drawable.recommend_screen_file_manager_v5,
        R.string.scan_recommendation_storage_title,
        R.string.scan_recommendation_storage_description,
        R.string.scan_recommendation_storage_message,
    );

    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit,
    ) {
        LightBlueV2RecommendationScreen(uiState, onUiEvent)
    }

    /**
     * The name is written instead of the ordinal, so adding or reordering constants does not
     * change what an existing parcel decodes to.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LightBlueV2Screen> {
        /**
         * "Permissions" decodes to Permissions. A null or unmatched string throws instead of
         * returning a default.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<LightBlueV2Screen>(size)
    }
}
