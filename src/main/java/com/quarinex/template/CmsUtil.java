package com.quarinex.template;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Helpers for values the CMS pages carry as text.
 */
public final class CmsUtil {

    private CmsUtil() {
    }

    /**
     * The colour a CMS value names: "#RGB", "#RRGGBB", "#AARRGGBB", a colour name, or
     * "rgb(r, g, b)" / "rgba(r, g, b, a)" with a from 0 to 1. An empty or unreadable value gives
     * defaultColor (read the same way; black if that fails too).
     */
    public static int convertColor(String color, String defaultColor) {
        Integer value = parse(color);
        if (value == null) {
            value = parse(defaultColor);
        }
        return value != null ? value : Color.BLACK;
    }

    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        String text = color.trim();
        try {
            String lower = text.toLowerCase(java.util.Locale.ROOT);
            if (lower.startsWith("rgb")) {
                int open = lower.indexOf('(');
                int close = lower.lastIndexOf(')');
                if (open < 0 || close < open) {
                    return null;
                }
                String[] parts = lower.substring(open + 1, close).split(",");
                if (parts.length < 3) {
                    return null;
                }
                int r = channel(parts[0]);
                int g = channel(parts[1]);
                int b = channel(parts[2]);
                int a = 255;
                if (parts.length > 3) {
                    float alpha = Float.parseFloat(parts[3].trim());
                    a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
                }
                return Color.argb(a, r, g, b);
            }
            if (text.startsWith("#") && text.length() == 4) {
                // #RGB: each digit doubled
                StringBuilder full = new StringBuilder("#");
                for (int i = 1; i < 4; i++) {
                    full.append(text.charAt(i)).append(text.charAt(i));
                }
                text = full.toString();
            }
            return Color.parseColor(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int channel(String part) {
        return Math.max(0, Math.min(255, Math.round(Float.parseFloat(part.trim()))));
    }
}
