/*
 * Entry point for notification taps: on creation it passes itself to
 * NotificationRouter.routeMessage to handle the jump.
 */
package com.quarinex.kidpush.activity;

import android.app.Activity;
import android.os.Bundle;

import notification.NotificationRouter;

public class KMessageActivity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        NotificationRouter.routeMessage(this); //处理通知跳转
    }
}
