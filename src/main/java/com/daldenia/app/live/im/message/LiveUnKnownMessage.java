/*
 * Placeholder for unsupported messages that parses nothing and produces no outgoing message.
 */
package com.daldenia.app.live.im.message;

import com.quarinex.kidgroupchat.external.GoSocketMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

import model.BaseModel;

public class LiveUnKnownMessage extends LiveMessage implements BaseModel {


    @Override
    public V2TIMMessage generateMessage() {
        // Null makes LiveGroupChannel.sendMessage skip sending.
        return null;
    }

    @Override
    public void parseMessage(V2TIMMessage timMessage, GoSocketMessage socketMessage) {

    }
}
