/*
 * Maps animation progress through an exponential curve scaled by SCALE and normalized so that
 * input 1 yields 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public class ExpoOvershootInterpolator implements Interpolator {
    private static final float SCALE = 8.0f;
    private static final float NORMALIZER = 1.0f / expoOvershoot(1.0f);
    /**
     * This is 1 minus NORMALIZER times the same value, so it comes out as zero up to float
     * rounding.
     */
    private static final float EXPO_OFFSET = 1.0f - NORMALIZER * expoOvershoot(1.0f);

    private static float expoOvershoot(float x) {
        x *= SCALE;

        if (x < 1.0f) {
            return x - (1.0f - (float)Math.exp(-x));
        } else {
            final float start = 0.36787945f;
            return start + (1.0f - start) *
                    (1.0f - (float)Math.exp(1.0f - x));
        }
    }
    @Override
    public float getInterpolation(float t) {
        final float base = NORMALIZER * expoOvershoot(t) ;
        // Results that are not positive return without the offset. At t = 0, x is 0 and the curve
        // gives 0 - (1 - 1) = 0.
        return base > 0 ? base + EXPO_OFFSET : base;
    }
}
