/*
 * Declares a recommendations screen that reports its CategorySet group and draws itself in Compose
 * from a UI state.
 */
package org.garbevio.tools.features.recommendations.model;

import androidx.compose.runtime.Composer;

import org.garbevio.tools.core.model.CategorySet;

import ye.c_2;

public interface RecommendationScreen {

    CategorySet getGroup();

    void Screen(RecommendationUiState uiState, c_2 handleEvent, Composer composer, int changed);
}
