package com.quarinex.component.function.toast;

import android.content.Context;

/**
 * The app's way of showing a toast, handed to ToastHandlerFactory.Builder.
 */
public interface ToastHandler {

    void showText(Context context, String text);

    void showTextRes(Context context, int res);
}
