/*
 * Builds the JSON authentication payload that the group chat listener returns from getAuthMsg. It
 * draws on the user info provider, the stored socket key and the device id. User-dependent values
 * keep their defaults when there is no provider or the user id is not a positive number.
 */
package com.quarinex.kidgroupchat.external;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.ViewUtils;

public class GoSocketAuthBuilder {

    public static String buildAuthJson(Context context) {
        GoSocketManager.UserInfoProvider userInfoProvider = GoSocketManager.getInstance().userInfoProvider;
        int mid = 0;
        String appCode = "";
        String rid = "";
        String token = null;
        int platForm = 0;
        if (userInfoProvider != null) {
            String userId = userInfoProvider.getUserId();
            // A missing or non-numeric id becomes 0. For example "abc" gives mid 0, which leaves
            // platForm 0, token null and rid empty below.
            mid = ViewUtils.toInt(userId, 0);
            appCode = userInfoProvider.getAppCode();
            if (mid > 0) {
                platForm = ViewUtils.toInt(userInfoProvider.getPlatformNum(), 0);
            }
            if (mid > 0) {
                token = userInfoProvider.getToken();
            }
            if (mid > 0) {
                rid = "platform://" + userInfoProvider.getPlatformNum();
            }
        }
        GoSocketAuthParam authParam = new GoSocketAuthParam();
        GoSocketAuthParam.GoimAuthEntity goimAuth = new GoSocketAuthParam.GoimAuthEntity();
        authParam.setGoim_auth(goimAuth);
        {
            goimAuth.setMid(mid);
            // Holds the message from the last successful authentication, or an empty string before
            // one has happened.
            goimAuth.setKey(GoSocketManager.getInstance().getSocketKey());
            goimAuth.setRoom_id(rid);
            goimAuth.setPlatform(appCode);
            // Resets accepts to a new empty list, so the payload carries no earlier entries.
            goimAuth.emptyAccepts();
        }
        GoSocketAuthParam.AuthExtendEntity authExtend = new GoSocketAuthParam.AuthExtendEntity();
        authParam.setAuth_extend(authExtend);
        {
            authExtend.setTenant_id(platForm);
            GoSocketAuthParam.AuthExtendEntity.Login login = new GoSocketAuthParam.AuthExtendEntity.Login();
            authExtend.setLogin(login);
            {
                login.setSource(2);
                login.setUid(mid);
                login.setToken(token);
                login.setDevice_id(KeyboardUtils2.getDeviceId(context));
            }
        }
        return JSON.toJSONString(authParam);
    }

}
