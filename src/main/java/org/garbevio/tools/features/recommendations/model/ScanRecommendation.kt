/*
 * Gathers every themed screen enum so that one screen can be picked at random across all themes.
 */
package org.garbevio.tools.features.recommendations.model

enum class ScanRecommendation(
    val screens: List<RecommendationScreen>
) {
    DarkBlueThemed(DarkBlueScreen.entries),
    LightBlueThemed(LightBlueScreen.entries),
    WhitePinkThemed(WhitePinkScreen.entries),
    WhiteBlueThemed(WhiteBlueScreen.entries),
    LightBlueV2Themed(LightBlueV2Screen.entries),
    LightBlueV3Themed(LightBlueV3Screen.entries),
    DarkBlueV2Themed(DarkBlueV2Screen.entries);

    companion object {

        /**
         * Puts all screens into one list before picking, so each screen is equally likely. A theme
         * with more screens is therefore chosen more often: WhitePinkScreen's three entries
         * against WhiteBlueScreen's two.
         */
        fun random(): RecommendationScreen {
            return entries
                .flatMap(ScanRecommendation::screens)
                .random()
        }
    }
}
