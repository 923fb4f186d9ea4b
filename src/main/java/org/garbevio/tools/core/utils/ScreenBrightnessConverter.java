/*
 * Maps a 0–255 linear brightness value to a whole percent along a curve: the input is scaled to
 * 0–12, passed through a square root up to 1 and a logarithm above it, scaled to 0–65535, rounded,
 * then clamped to a fraction and truncated.
 */
package org.garbevio.tools.core.utils;

final class ScreenBrightnessConverter {

    public static final ScreenBrightnessConverter INSTANCE = new ScreenBrightnessConverter();
    private static final float LOG_BIAS = 0.5599107f;
    private static final float LOG_COEFFICIENT = 0.17883277f;
    private static final float LOG_OFFSET = 0.28466892f;
    private static final float SQRT_COEFFICIENT = 0.5f;

    private ScreenBrightnessConverter() {
    }

    private final float lerp(float norm) {
        return 0.0f + ((65535 - 0) * norm);
    }

    private final float norm(float value) {
        return (value - 0.0f) / 255.0f;
    }

    private final double getPercentage(double gamma) {
        return gamma > 65535.0d ? 1 : gamma < 0.0d ? 0 : (gamma - 0.0d) / ((65535 - 0) - 0.0d);
    }

    private final double convertLinearToGammaFloat(float value) {
        float normalizedValue = norm(value) * 12.0f;
        // Inputs up to 21.25 take the root branch: 5.3125 scales to 0.25, root times 0.5 gives
        // 0.25, then 16383.75 rounds to 16384, which is 25%.
        return Math.rint(lerp(normalizedValue <= 1.0f ? SQRT_COEFFICIENT * ((float) Math.sqrt(normalizedValue)) : LOG_BIAS + (LOG_COEFFICIENT * ((float) Math.log(normalizedValue - LOG_OFFSET)))));
    }

    public final int convertLinearBrightnessToPercent(float value) {
        double percentage = getPercentage(convertLinearToGammaFloat(value));
        return (int) (percentage * 100);
    }
}
