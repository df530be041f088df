/*
 * Default policy for the first push-notification prompt: either button marks the prompt handled,
 * and the open button also sends the user to the system notification settings.
 */
package com.quarinex.component.dialog.push;

import android.content.Context;

import com.quarinex.component.util.PushPermissionUtil;
import com.quarinex.component.util.SettingsUtil;

public class DefaultPushNotifyHelper implements PushNotifyHelper {
    @Override
    public void onCloseClicked(Context context) {
        SettingsUtil.setPushNotifyDialogHandled(context, true);
    }

    @Override
    public boolean shouldShow(Context context) {
        return PushPermissionUtil.shouldShowPushNotifyDialog(context);
    }

    @Override
    public void onOpenNotifyClicked(Context context) {
        SettingsUtil.setPushNotifyDialogHandled(context, true);
        PushPermissionUtil.openNotificationSettings(context);
    }
}
