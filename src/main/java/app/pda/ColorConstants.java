/*
 * Opaque ARGB color ints marked @ColorInt for places that expect a color int; colorGrey and
 * colorMuted hold the same value.
 */
package app.pda;

import androidx.annotation.ColorInt;

public class ColorConstants {
    @ColorInt
    public static final int colorPrimary = 0xFF3BAC32;
    @ColorInt
    public static final int colorGrey = 0xFF999999;
    @ColorInt
    public static final int colorOrange = 0xFFFF9A30;
    @ColorInt
    public static final int colorRed = 0xFFFF5747;
    @ColorInt
    public static final int colorMuted = 0xFF999999;
}
