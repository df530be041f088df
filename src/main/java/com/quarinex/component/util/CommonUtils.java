package com.quarinex.component.util;

import android.graphics.Bitmap;

/** Small shared helpers; bitmap bytes as in {@link ViewUtils}. */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        return ViewUtils.bitmapToBytes(bitmap, recycle);
    }

    /** The text, or "" for null. */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
