package ej;

import android.content.Context;

import com.quarinex.common.utils.KeyboardUtils2;

/**
 * Sizes of the poster pages. Their designs are 750 units wide: a design value is scaled to the
 * width of the screen.
 */
public final class PosterUtils {

    /** the width of the designs, in design units */
    public static final int DESIGN_WIDTH = 750;

    private PosterUtils() {
    }

    /** a design value in px of this screen's width */
    public static int scaleToScreenWidth(int value) {
        return Math.round(1f * value * KeyboardUtils2.getScreenWidth() / DESIGN_WIDTH);
    }

    /** a design value in px of the width that the context shows */
    public static int scaleToContentWidth(Context context, int value) {
        return Math.round(1f * value * context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    /** a design value given as text (a CMS style field; empty counts as 0) in px of the width that the context shows */
    public static int scaleToContentWidth(Context context, String value) {
        return scaleToContentWidth(context, value == null || value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim()));
    }

    /** the height that keeps a picture's aspect ratio at the given width (the width when the picture has none) */
    public static int scaleValue(int width, int picWidth, int picHeight) {
        if (picWidth <= 0 || picHeight <= 0) {
            return width;
        }
        return Math.round(1f * width * picHeight / picWidth);
    }
}
