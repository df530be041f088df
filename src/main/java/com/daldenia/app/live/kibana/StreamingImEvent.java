/*
 * Builds an IM-related logging event from a Builder. It records the event value and network speed
 * and, when an ImConfig session is supplied, also records the token, streamer flag, role type, app
 * id, chat id and user details read from that session. getLogType returns one fixed type for every
 * instance.
 */
package com.daldenia.app.live.kibana;

import com.quarinex.component.function.kibana.KWKibanaException;
import com.daldenia.app.live.im.ImConfig;
import com.daldenia.app.live.im.model.LiveUserInfo;

/**
 * 记录推播流IM相关的问题
 */
public class StreamingImEvent extends KWKibanaException{

    /**
     * Chained setters collect values. build hands the Builder to the private constructor, which
     * reads them back through the static getters.
     */
    public static final class Builder{
        private String logValue;
        private String eventValue;
        private String netSpeed;
        private ImConfig session;


        public static String getLogValue(Builder builder) {
            return builder.logValue;
        }

        public static String getEventValue(Builder builder) {
            return builder.eventValue;
        }

        public static String getNetSpeed(Builder builder) {
            return builder.netSpeed;
        }

        public static ImConfig getSession(Builder builder) {
            return builder.session;
        }


        public StreamingImEvent build(){
            return new StreamingImEvent(this);
        }

        public Builder setSession(ImConfig session) {
            this.session = session;
            return this;
        }

        public Builder setLogValue(String enter_room) {
            this.logValue = enter_room;
            return this;
        }

        public Builder setEventValue(String eventValue) {
            this.eventValue = eventValue;
            return this;
        }


        public Builder setNetSpeed(String netSpeed) {
            this.netSpeed = netSpeed;
            return this;
        }

    }

    /**
     * eventValue and netSpeed are passed to putInfo even if they were never set, in which case the
     * value passed is null.
     */
    private StreamingImEvent(Builder builder){
        logValue = Builder.getLogValue(builder);
        putInfo("eventValue", Builder.getEventValue(builder));
        putInfo("netSpeed", Builder.getNetSpeed(builder));


        // With no session, none of the session-derived keys are written, including the token.
        if(Builder.getSession(builder) != null) {
            putNewField("token", Builder.getSession(builder).getToken());

            putInfo("isStreamer", String.valueOf(Builder.getSession(builder).isStreamer()));
            putInfo("roleType", Integer.toString(Builder.getSession(builder).getRoleType()));

            putInfo("sdkAppId", String.valueOf(Builder.getSession(builder).getAppId()));
            putInfo("groupId", Builder.getSession(builder).getChatId());

            // User id and name are added only if the session carries user info; a null info skips
            // both keys.
            LiveUserInfo info = Builder.getSession(builder).getUserInfo();
            if(info != null){
                putInfo("userId", info.getUserId());
                putInfo("userName", info.getUserName());
            }
        }
    }

    /**
     * Unlike StreamingEvent, the type here does not depend on any flag.
     */
    @Override
    public String getLogType() {
        return "event_streaming_im";
    }
}
