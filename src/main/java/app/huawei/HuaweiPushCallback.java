/*
 * Push session for the Huawei channel whose init and enable calls do nothing, and whose token is
 * always null. Registration happens only in releasePush, and only when that call receives an
 * Application context.
 */
package app.huawei;

import android.app.Application;
import android.content.Context;

import com.quarinex.component.util.LogUtil;

import org.android.agoo.huawei.HuaWeiRegister;

import auth.session.PushSession;

public class HuaweiPushCallback implements PushSession {
    @Override
    public void initPush(Context context) {
    }

    @Override
    public void setPushEnabled(boolean state) {
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void releasePush(Context context) {
        if (context != null && context instanceof Application) {
            LogUtil.log("uuuuuuuuuuuuuuu华为应用注册 开始");
            HuaWeiRegister.register((Application) context);
        }
    }

}
