package org.garbevio.tools.core.ui.theme;

/**
 * Colours looked up by role. Each getter returns the colour as a 64-bit long, so narrowing it to
 * an int loses data.
 */
public interface AppColorScheme {
    long getText_0d7_KjU();

    long getEmphasisMedium_0d7_KjU();

    long getTertiary_0d7_KjU();

    long getBrowser_0d7_KjU();

    long getBackground_0d7_KjU();

    long getSurfaceDialogs_0d7_KjU();

    long getDivider_0d7_KjU();

    long getSecondary_0d7_KjU();

    long getIndicator_0d7_KjU();

    long getGreyLight_0d7_KjU();

    long getPrimary_0d7_KjU();

    long getExtraButtons_0d7_KjU();

    long getStatusError_0d7_KjU();

    long getStatusHotRed_0d7_KjU();

    long getStatusGreen_0d7_KjU();

    long getStatusOrange_0d7_KjU();

    long getStatusBlue_0d7_KjU();

    long getStatusYellow_0d7_KjU();

    long getStatusPink_0d7_KjU();

    long getStatusLightGreen_0d7_KjU();

    long getEmphasisHigh_0d7_KjU();

    long getSurface_0d7_KjU();
}
