/*
 * Manual test screen for the group chat socket client. launch passes a uid extra, which onCreate
 * reads before it wires the buttons. The enter button creates one GroupChatClient against the host
 * and port from SocketHost.fromConfigStore and connects it, and incoming messages are appended to
 * the content view. The leave button disconnects, the test button sends a fixed message, and
 * onDestroy disconnects whatever client exists. The client lives in one field that the click
 * handlers and the static accessors at the bottom share.
 */
package com.quarinex.kidgroupchat.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.kidgosocket.core.channel.SocketHost;
import com.quarinex.kidgroupchat.GroupChatClient;
import com.quarinex.kidgroupchat.external.GoSocketAuthParam;
import com.daldenia.component.gosocket.R;

import logging.SocketConstants;

import listener.GoimListener;

import app.protocol.MessageBean;

import router.Route;

@Route(path = "SimulatorGroupActivity")
public class SimulatorGroupActivity extends Activity {
    /**
     * Set from the "uid" extra in onCreate; it is null when the activity is started without that
     * extra.
     */
    private String uid;
    /**
     * Created on the first enter tap and reused from then on. It stays null until that tap, which
     * is why every handler and onDestroy check it first.
     */
    private GroupChatClient client;
    private TextView enterRoomTv;
    private TextView leaveRoomTv;
    private TextView testGroupTv;
    private TextView contentTv;

    public static void launch(Activity activity, String uid) {
        Intent intent = new Intent(activity, SimulatorGroupActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulator_group);

        readUid();
        bindViews();
    }

    @Override
    protected void onDestroy() {
        if (client != null) {
            client.disconnect();
        }
        super.onDestroy();
    }

    private void readUid(){
        uid = getIntent().getStringExtra("uid");
    }


    private void bindViews(){
        enterRoomTv = findViewById(R.id.enterRoomTv);
        leaveRoomTv = findViewById(R.id.leaveRoomTv);
        testGroupTv = findViewById(R.id.testGroupTv);
        contentTv = findViewById(R.id.contentTv);
        enterRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A later tap on enter disconnects the existing client instead of creating
                // another, and the startConnect below then connects that same client again.
                if(client != null ){
                    client.disconnect();
                } else {
                    SocketHost socketHost = SocketHost.fromConfigStore();
                    // Only the host and port come from the config store. The close, connecting and
                    // failure callbacks are empty, so only received messages show up on screen.
                    client = GroupChatClient.create(true, getApplicationContext(), socketHost.getHost(), socketHost.getPort(), new GoimListener() {
                        @Override
                        public void onMessage(MessageBean messageBean) {
                            // Each message becomes one line: the tag, the message type and the
                            // payload, joined as TAG-type-CC: data.
                            contentTv.append(SocketConstants.TAG + "-" + messageBean.getType() +"-CC: " + messageBean.getDataMessage() + "\n");
                        }

                        @Override
                        public void onClose(String errorMsg) {

                        }

                        @Override
                        public void onConnecting() {

                        }

                        @Override
                        public void onConnectFailed(int code, String errMsg) {

                        }
                    });
                }
                // Runs on every tap, whichever branch was taken above, once a client exists.
                if (client != null) {
                    client.startConnect();
                }

            }
        });

        leaveRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (client != null) {
                    // The client object is kept, so the next enter tap reuses it rather than
                    // creating a new one.
                    client.disconnect();
                }
            }
        });

        testGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (client != null) {
                    // A fixed test payload; a non-null client is the only condition checked before
                    // sending.
                    client.sendMessage(4,"hello");
                }
            }
        });
    }

    /**
     * 构建建立通道所需请求参数 {@link GoSocketAuthParam }
     *
     * @return baseInfo 使用Json编码
     */
    private String buildAuthJson() {
        GoSocketAuthParam baseInfo = new GoSocketAuthParam();
        GoSocketAuthParam.GoimAuthEntity goimAuth = new GoSocketAuthParam.GoimAuthEntity();
        baseInfo.setGoim_auth(goimAuth);
        goimAuth.setMid(0);
        goimAuth.setKey("");
        goimAuth.setRoom_id("");
        goimAuth.setPlatform("appthb");
        goimAuth.emptyAccepts();

        GoSocketAuthParam.AuthExtendEntity authExtend = new GoSocketAuthParam.AuthExtendEntity();
        baseInfo.setAuth_extend(authExtend);
        authExtend.setTenant_id(0);

        GoSocketAuthParam.AuthExtendEntity.Login login = new GoSocketAuthParam.AuthExtendEntity.Login();
        authExtend.setLogin(login);
        login.setSource(2);
        login.setUid(0);
        login.setToken(null);
        login.setDevice_id(KeyboardUtils2.getDeviceId(this));

        return JSON.toJSONString(baseInfo);
    }

    /**
     * These static accessors give code outside the activity access to the private view and client;
     * setClient returns the value it assigned.
     */
    public static TextView getContentTv(SimulatorGroupActivity simulatorGroupActivity) {
        return simulatorGroupActivity.contentTv;
    }

    public static GroupChatClient getClient(SimulatorGroupActivity simulatorGroupActivity) {
        return simulatorGroupActivity.client;
    }

    public static GroupChatClient setClient(SimulatorGroupActivity simulatorGroupActivity, GroupChatClient client) {
        return simulatorGroupActivity.client=client;
    }
}
