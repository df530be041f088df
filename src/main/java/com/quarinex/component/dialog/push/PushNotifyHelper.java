/*
 * Strategy that supplies a push prompt's show decision and button reactions.
 */
package com.quarinex.component.dialog.push;

import android.content.Context;

interface PushNotifyHelper {

    void onCloseClicked(Context context);

    boolean shouldShow(Context context);

    void onOpenNotifyClicked(Context context);
}
