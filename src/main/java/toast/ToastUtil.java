package toast;

import android.content.Context;

/** Older name of {@link ToastUtils}; hands every call on to it. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        ToastUtils.show(context, msg);
    }
}
