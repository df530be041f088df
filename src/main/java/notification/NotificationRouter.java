package notification;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quarinex.component.internal.InternalManager;

import app.push.PushKeys;
import push.PushCallback;

/**
 * Where a tapped push notification leads: the message that KPusher put on the notification's
 * intent (PushCallback as JSON under "key_push_content") opens its link through the app's router,
 * and the tap target closes.
 */
public final class NotificationRouter {

    private NotificationRouter() {
    }

    public static void routeMessage(Activity activity) {
        String content = activity.getIntent() != null ? activity.getIntent().getStringExtra(PushKeys.KEY_PUSH_CONTENT) : null;
        PushCallback message = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                message = JSON.parseObject(content, PushCallback.class);
            } catch (RuntimeException e) {
                message = null;
            }
        }
        if (message != null && !TextUtils.isEmpty(message.getLink())
                && InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
            InternalManager.getInstance().getRouter().kwOpenRouter(activity, message.getLink());
        }
        activity.finish();
    }
}
