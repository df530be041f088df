package com.quarinex.component.function.toast;

import android.content.Context;

/**
 * Shows toasts for components (ComponentHost.getToast).
 */
public interface ToastProvider {

    void show(Context context, String text);

    void show(Context context, int resId);
}
