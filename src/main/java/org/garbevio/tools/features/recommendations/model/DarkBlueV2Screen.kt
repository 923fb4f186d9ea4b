/*
 * Defines the second dark blue recommendation style, whose only constant, FileManager, adds a
 * message string resource to the drawable, title and description. Screen hands the UI state and
 * event callback to DarkBlueV2RecommendationScreen. The value travels through a Parcel as its
 * constant name, which valueOf in CREATOR restores.
 */
package org.garbevio.tools.features.recommendations.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.features.recommendations.composable.DarkBlueV2RecommendationScreen

enum class DarkBlueV2Screen(
    override val group: CategorySet,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val message: Int,
) : RecommendationScreen, Parcelable {
    FileManager(
        CategorySet.FileManager,
        R.drawable.recommend_screen_file_manager_v6,
        R.string.scan_recommendation_storage_title,
        R.string.scan_recommendation_storage_description,
        R.string.scan_recommendation_storage_message,
    );

    @Composable
    override fun Screen(
        uiState: RecommendationUiState,
        onUiEvent: (RecommendationUiEvent) -> Unit,
    ) {
        DarkBlueV2RecommendationScreen(uiState, onUiEvent)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DarkBlueV2Screen> {
        /**
         * Any name other than "FileManager" makes valueOf throw, and a null string fails on the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DarkBlueV2Screen>(size)
    }
}
