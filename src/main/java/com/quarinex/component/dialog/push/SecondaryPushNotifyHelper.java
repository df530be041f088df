/*
 * Policy for the secondary push prompt. It mirrors the default helper but reads and writes the
 * secondary handled flag, so the two prompts are tracked independently.
 */
package com.quarinex.component.dialog.push;

import android.content.Context;

import com.quarinex.component.util.PushPermissionUtil;
import com.quarinex.component.util.SettingsUtil;

public class SecondaryPushNotifyHelper implements PushNotifyHelper {
    @Override
    public void onCloseClicked(Context context) {
        SettingsUtil.setSecondaryPushNotifyDialogHandled(context, true);
    }

    @Override
    public boolean shouldShow(Context context) {
        return PushPermissionUtil.shouldShowSecondaryPushNotifyDialog(context);
    }

    @Override
    public void onOpenNotifyClicked(Context context) {
        SettingsUtil.setSecondaryPushNotifyDialogHandled(context, true);
        PushPermissionUtil.openNotificationSettings(context);
    }
}
