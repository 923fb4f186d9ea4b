/*
 * Defines the third light blue recommendation style, whose single constant, Permissions, pairs the
 * AppPermissions group with a drawable and title, description and message strings. Screen passes
 * the UI state and event callback to LightBlueV3RecommendationScreen. The constant crosses a
 * Parcel as its name and comes back through valueOf in CREATOR.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.LightBlueV3RecommendationScreen

enum class LightBlueV3Screen(
    override val group: CategorySet,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val message: Int,
) : RecommendationScreen, Parcelable {
    Permissions(
        CategorySet.AppPermissions,
        R.drawable.recommend_screen_permissions_v6,
        R.string.scan_recommendation_permissions_title,
        R.string.scan_recommendation_permissions_description,
        R.string.scan_recommendation_permissions_message,
    );

    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit,
    ) {
        LightBlueV3RecommendationScreen(uiState, onUiEvent)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents() = 0

    /**
     * Because the companion is named CREATOR, the class gets the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<LightBlueV3Screen> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<LightBlueV3Screen>(size)
    }
}
