/*
 * Plain text message that is built from and parsed into the message field.
 */
package com.daldenia.app.live.im.message;

import com.quarinex.kidgroupchat.external.GoSocketMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import model.BaseModel;

public class LiveTextMessage extends LiveMessage implements BaseModel {

    @Override
    public V2TIMMessage generateMessage() {
        // The outgoing text is the message field, so it must be set before sending.
        return V2TIMManager.getMessageManager().createTextMessage(message);
    }

    @Override
    public void parseMessage(V2TIMMessage timMessage, GoSocketMessage socketMessage) {
        if (timMessage != null) {
            V2TIMTextElem textElem = timMessage.getTextElem();
            // An SDK message without a text element yields an empty string, while a socket
            // message's msg is copied as is.
            message = textElem != null ? textElem.getText() : "";
        } else if (socketMessage != null) {
            message = socketMessage.msg;
        }
    }


}
