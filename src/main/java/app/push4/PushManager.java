/*
 * Contract for a push service. It covers initialising with the app context, setting up third-party
 * push channels by numeric type, registering and removing device tokens, tagging, switching push
 * on or off, and listing third-party sessions.
 */
package app.push4;

import android.content.Context;

import java.util.List;

import push.PushCallback;
import auth.session.PushSession;

public interface PushManager {

    interface PushType {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
    }

    void init(Context appContext);

    void initThirdParty(int type, Context context, PushCallback callback);

    void registerToken(String token);

    void registerCallback(PushCallback callback, int type);

    void removeToken(String token);

    void setTag(String name, int type);

    void setEnabled(boolean enabled);

    List<PushSession> getThirdPushList();

    boolean checkPermission(String number, String orderId);
}
