/*
 * Flutter material-record screen that answers Flutter requests over two routes. A
 * BasicMessageChannel message on the user-info channel is answered with a JSON object of login
 * data taken from AppConfigManager. MethodChannel calls named for delete and item-click reports go
 * to the report hooks. Any other method name falls through to the base class; any other message
 * channel returns false.
 */
package com.daldenia.app.flutter.activity.material;

import android.text.TextUtils;

import app.util.JsonUtils;

import com.quarinex.common.function.AppConfigManager;
import com.quarinex.flutter_component.activity.FlutterBaseActivity;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import router.Route;

@Route(path = "flutterrecordpage")
public class FlutterMaterialRecordActivity extends FlutterBaseActivity {

    /**
     * Message channel name that the Flutter side must send on to get the user-info reply.
     */
    public static final String queryUserInfoReportChannel = "material_record_query_user_info_report";

    /**
     * Builds the three-entry payload: member_id from the login model's cUid, platformId, and
     * memberName. It expects a login model to exist, since getLsLoginInfoModel() is dereferenced
     * directly.
     */
    private Map<String, Object> getUserInfoParams() {
        Map<String, Object> params = new HashMap<>(16);

        params.put("member_id", ((AppConfigManager.getInstance()).getLsLoginInfoModel().getcUid()));
        params.put("platformId", ((AppConfigManager.getInstance()).getPlatformNum()));
        params.put("memberName", ((AppConfigManager.getInstance()).getLsLoginInfoModel().getName()));
        return params;
    }

    /**
     * 处理Flutter发来的消息并回复数据
     */
    @Override
    public boolean handleMessage(String channel, JSONObject data, BasicMessageChannel.Reply reply) {
        // Only this channel is answered. Returning false tells the caller that the message was not
        // handled here.
        if (TextUtils.equals(queryUserInfoReportChannel, channel)) {
            reply.reply(JsonUtils.toJson(getUserInfoParams()));
            return true;
        }
        return false;
    }

    /**
     * 处理了Flutter到Android的通信
     */
    @Override
    public boolean handleNativeMethod(String method, JSONObject args, MethodChannel.Result result) {
        // Both report names return true and never call result, so no value goes back on the
        // MethodChannel.
        if (TextUtils.equals("material_record_del_report", method)) {
            reportDelete();
            return true;
        } else if (TextUtils.equals("material_record_click_item_report", method)) {
            reportClickItem();
            return true;
        }
        return super.handleNativeMethod(method, args, result);
    }


    public void reportDelete() {
    }

    public void reportClickItem() {
    }

}
