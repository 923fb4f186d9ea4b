/*
 * Defines the white-pink theme's recommendation screens for app permissions, network scanning and
 * the file manager. Each entry carries its category group plus ids for an image, a title and a
 * description. All three entries render through one shared composable, which receives the state
 * and the event callback. Parcelling stores only the constant name, and restoring looks it up with
 * valueOf. If a constant is renamed or removed, an older parcel throws when it is read.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.WhitePinkRecommendationScreen

enum class WhitePinkScreen(
    override val group: CategorySet,
    val image: Int,
    val title: Int,
    val description: Int
) : RecommendationScreen, Parcelable {

    Permissions(
        group = CategorySet.AppPermissions,
        image = R.drawable.recommend_screen_permissions_v3,
        title = R.string.scan_recommendation_permissions_title,
        description = R.string.scan_recommendation_permissions_description
    ),
    Network(
        group = CategorySet.Network,
        image = R.drawable.recommend_screen_network_scan_v3,
        title = R.string.scan_recommendation_network_title,
        description = R.string.scan_recommendation_network_description
    ),
    FileManager(
        group = CategorySet.FileManager,
        image = R.drawable.recommend_screen_file_manager_v3,
        title = R.string.scan_recommendation_storage_title,
        description = R.string.scan_recommendation_storage_description
    );

    /**
     * The composable receives the whole state rather than this entry's resources, so it must read
     * the screen from that state.
     */
    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit
    ) {
        WhitePinkRecommendationScreen(
            uiState = uiState,
            onUiEvent = onUiEvent
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, so createFromParcel has to read back exactly this one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * The companion is named CREATOR because Android's Parcelable looks up a static field with
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<WhitePinkScreen> {

        override fun createFromParcel(parcel: Parcel): WhitePinkScreen {
            // This throws if the string is null or names no constant in this enum.
            return WhitePinkScreen.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out WhitePinkScreen?> {
            return arrayOfNulls(size)
        }
    }
}
