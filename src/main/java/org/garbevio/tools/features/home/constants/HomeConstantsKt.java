/*
 * Defines two public string constants, HomeActionsViewMode and LastClickedAction, for use as
 * saved-state keys.
 */
package org.garbevio.tools.features.home.constants;

public final class HomeConstantsKt {
    public static final String HOME_ACTIONS_VIEW_MODE_SAVED_STATE_KEY = "HomeActionsViewMode";

    public static final String LAST_CLICKED_ACTION_SAVED_STATE_KEY = "LastClickedAction";
}
