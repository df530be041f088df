/*
 * Converts between dp and pixels using the system display density. The static methods read the
 * density on every call, while an instance captures it once in density.
 */
package app.ui;

import android.content.res.Resources;

/**
 * 单位换算工具类
 */

public class DisplayUtils {

    /**
     * 当前设备的屏幕密度,所有构造函数调用之前设置
     */
    public float density = Resources.getSystem()
            .getDisplayMetrics().density;

    /**
     * dp值转换为px
     */
    public static int dpToPx(float dp) {

        final float scale = Resources.getSystem()
                .getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. With density 2.75, 10dp gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px值转化为dp
     */
    public static float pxToDp(final int pixel) {

        final float scale = Resources.getSystem()
                .getDisplayMetrics().density;
        return pixel / scale;
    }
    
    public int toPixels(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public float toDp(int pixels) {
        return pixels / density;
    }
}
