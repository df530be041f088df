/*
 * Wraps the app's ToastHandler in a ToastProvider. Each show call checks its input, then calls the
 * handler on the main thread, at once when already there and otherwise by posting. Builder.build
 * always returns a provider, even when no handler was set, and then every call does nothing.
 */
package com.quarinex.component.function.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Builds the ToastProvider components use from the app's ToastHandler. Empty texts and a null
 * context are dropped; calls from other threads are moved to the main thread.
 */
public final class ToastHandlerFactory {

    private ToastHandlerFactory() {
    }

    public static class Builder {
        private ToastHandler handler;

        public Builder setHandler(ToastHandler handler) {
            this.handler = handler;
            return this;
        }

        public ToastProvider build() {
            return new HandlerToastProvider(handler);
        }
    }

    private static final class HandlerToastProvider implements ToastProvider {
        private final ToastHandler handler;

        HandlerToastProvider(ToastHandler handler) {
            this.handler = handler;
        }

        @Override
        public void show(final Context context, final String text) {
            // Checked on the calling thread, so a dropped call never posts anything.
            if (handler == null || context == null || TextUtils.isEmpty(text)) {
                return;
            }
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    handler.showText(context, text);
                }
            });
        }

        @Override
        public void show(final Context context, final int resId) {
            // Zero is never a valid Android resource id, so it is dropped like an empty text.
            if (handler == null || context == null || resId == 0) {
                return;
            }
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    handler.showTextRes(context, resId);
                }
            });
        }

        /**
         * Off the main thread the call returns before the toast is shown, and a new main-looper
         * Handler is made for each post.
         */
        private static void runOnMain(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }
    }
}
