/*
 * Defines the white-blue theme's recommendation screens, one for app permissions and one for the
 * file manager. Each entry pairs a category group with drawable and string resource ids. Every
 * entry draws the same composable, which is given the current state and the event callback.
 * Entries are written to a parcel by constant name and read back with valueOf. Renaming a constant
 * therefore stops older parcels from being restored.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.WhiteBlueRecommendationScreen

enum class WhiteBlueScreen(
    override val group: CategorySet,
    val image: Int,
    val title: Int,
    val description: Int
) : RecommendationScreen, Parcelable {

    Permissions(
        group = CategorySet.AppPermissions,
        image = R.drawable.recommend_screen_permissions_v4,
        title = R.string.scan_recommendation_permissions_title,
        description = R.string.scan_recommendation_permissions_description
    ),

    FileManager(
        group = CategorySet.FileManager,
        image = R.drawable.recommend_screen_file_manager_v4,
        title = R.string.scan_recommendation_storage_title,
        description = R.string.scan_recommendation_storage_description
    );

    /**
     * The shared composable gets the whole state, not this entry's resources.
     */
    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit
    ) {
        WhiteBlueRecommendationScreen(
            uiState = uiState,
            onUiEvent = onUiEvent
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, and createFromParcel reads back exactly this one string, so the
     * two must stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * The companion is named CREATOR because Android's Parcelable looks up a static field with
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<WhiteBlueScreen> {

        override fun createFromParcel(parcel: Parcel): WhiteBlueScreen {
            // This throws if the string is null or matches no constant.
            return WhiteBlueScreen.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out WhiteBlueScreen?> {
            return arrayOfNulls(size)
        }
    }
}
