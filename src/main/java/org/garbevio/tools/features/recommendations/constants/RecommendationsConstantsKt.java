/*
 * Defines one string constant, RecommendationScreen, for use as a saved-state key.
 */
package org.garbevio.tools.features.recommendations.constants;

public final class RecommendationsConstantsKt {
    public static final String RECOMMENDATION_SCREEN_SAVED_STATE_KEY = "RecommendationScreen";
}
