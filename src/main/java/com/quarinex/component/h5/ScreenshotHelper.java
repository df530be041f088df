package com.quarinex.component.h5;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * Screenshot of a whole H5 page, not just the visible part. scale is the page's current zoom
 * (kept up to date from WebViewClient.onScaleChanged); the page's content height is multiplied by
 * it to get the drawn height.
 */
public final class ScreenshotHelper {

    public static float scale = 1f;

    private ScreenshotHelper() {
    }

    /**
     * Returns null when the web view has no size yet or the bitmap cannot be made.
     */
    public static Bitmap capture(WebView webView, float scale) {
        if (webView == null) {
            return null;
        }
        int width = webView.getWidth();
        int height = (int) (webView.getContentHeight() * (scale > 0 ? scale : 1f));
        if (height < webView.getHeight()) {
            height = webView.getHeight();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            webView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }
}
