/*
 * Shows text through InternalManager's toast when one is registered, and otherwise through
 * ToastUtils. A null context or empty text shows nothing.
 */
package app.toast;

import android.content.Context;
import android.text.TextUtils;

import toast.ToastUtils;

import com.quarinex.component.internal.InternalManager;

/**
 * 统一管理提示
 */
public class ToastHelper {

    public static void showToastById(Context context, int strResId) {
        // context must be non-null here, because getString runs before showToast's null check.
        showToast(context, context.getString(strResId));
    }

    public static void showToast(Context context, String message) {
        if (null == context) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getToast() != null) {
            InternalManager.getInstance().getToast().show(context, message);
        } else {
            ToastUtils.show(context, message);
        }
    }
}
