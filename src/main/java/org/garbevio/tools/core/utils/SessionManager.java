package org.garbevio.tools.core.utils;

public final class SessionManager {

    public static final SessionManager INSTANCE = new SessionManager();
    /**
     * Process-wide flag kept only in memory; it is false again after every process restart.
     */
    private static boolean isRecommendationScreenShown;
    public static final int $stable = 8;

    private SessionManager() {
    }

    public final boolean isRecommendationScreenShown() {
        return isRecommendationScreenShown;
    }

    public final void setRecommendationScreenShown(boolean shown) {
        isRecommendationScreenShown = shown;
    }
}
