/*
 * Base SocketClientListener for the group chat. It passes incoming messages through unconverted
 * and fetches a replacement TCP host from the CMS config, falling back to the current host.
 * Subclasses supply the rest, including registerClasses, which the constructor calls with the
 * class map.
 */
package com.quarinex.kidgroupchat;

import android.text.TextUtils;

import com.quarinex.cms.config.CmsConfig;
import com.quarinex.kidgosocket.core.channel.SocketHost;

import socket.client.SocketClientListener;
import app.protocol.MessageBean;
import app.protocol.SocketPacket;
import types.GenericType;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseGroupSocketConfig implements SocketClientListener {

    private final Map<String, Class<?>> messageClassMap = new HashMap<>();

    public BaseGroupSocketConfig() {
        // Runs before any subclass field initializers, so an override must not depend on its own
        // instance fields.
        registerClasses(messageClassMap);
    }

    @Override
    public SocketPacket convertMessage(MessageBean messageBean) {
        // 默认不用转换，messageBean和返回的bean是同一个
        try {
            String msg = messageBean.getDataMessage();
            if (!TextUtils.isEmpty(msg)) {
                onError("received dataStr: " + msg, null);
            }
        } catch (Throwable e) {
            onError("convertSocketResponseMsg执行异常", e);
        }
        return messageBean;
    }

    @Override
    public SocketHost replaceHost(String typeCode, SocketHost currentHost) {
        try {
            // blockingFirst parks the calling thread until the first refresh result arrives. An
            // empty stream or an error throws into the catch, which also returns currentHost.
            GroupSocketHost data = CmsConfig.getInstance()
                    .observeRefresh(typeCode, new GenericType<GroupSocketHost>() {
                    })
                    .blockingFirst(); // 阻塞取结果
            if (data == null || data.getData() == null || data.getData().getServers() == null || data.getData().getServers().getTcp() == null) {
                onError("freshHost 接口返回 null,返回sourceHost", null);
                return currentHost;
            } else {
                return data.getData().getServers().getTcp();
            }
        } catch (Throwable e) {
            onError("freshHost 请求异常", e);
            return currentHost;
        }
    }

}
