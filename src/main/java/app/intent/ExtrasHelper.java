/*
 * Stores a default value under a key in an Intent's extras or a Bundle only when the key is not
 * already present, and otherwise returns the value already there. Both methods sort the value by
 * type in the same way: String, Boolean, Integer, Float and Long keep their type, and any other
 * object is stored as its toString() text, or as null.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ExtrasHelper {

    /**
     * Returns the value already stored for key, or null when the key is empty, when the default
     * was just written, or when the existing entry itself holds null; callers cannot tell these
     * cases apart.
     */
    public static Object putExtraIfAbsent(Intent intent, String key, Object object) {
        if (!TextUtils.isEmpty(key)) {
            if (intent.hasExtra(key)) {
                return intent.getExtras().get(key);
            } else {
                if (object instanceof String) {
                    intent.putExtra(key, (String) object);
                } else if (object instanceof Boolean) {
                    intent.putExtra(key, (Boolean) object);
                } else if (object instanceof Integer) {
                    intent.putExtra(key, (int) object);
                } else if (object instanceof Float) {
                    intent.putExtra(key, (float) object);
                } else if (object instanceof Long) {
                    intent.putExtra(key, (long) object);
                } else {
                    // For example, a Double 2.5 is stored as the String "2.5".
                    intent.putExtra(key, object != null ? object.toString() : null);
                }
            }
        }

        return null;
    }

    public static Object putBundleValueIfAbsent(Bundle bundle, String key, Object object) {
        if (!TextUtils.isEmpty(key)) {
            if (bundle.containsKey(key)) {
                return bundle.get(key);
            } else {
                if (object instanceof String) {
                    bundle.putString(key, (String) object);
                } else if (object instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) object);
                } else if (object instanceof Integer) {
                    bundle.putInt(key, (int) object);
                } else if (object instanceof Float) {
                    bundle.putFloat(key, (float) object);
                } else if (object instanceof Long) {
                    bundle.putLong(key, (long) object);
                } else {
                    bundle.putString(key, object != null ? object.toString() : null);
                }
            }
        }

        return null;
    }
}
