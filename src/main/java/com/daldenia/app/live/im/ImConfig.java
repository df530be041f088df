/*
 * Holds the settings for an IM chat session: context, user info, token, chat id and type,
 * signature, app id, streamer flag, role type and activity id. ImConfigBuilder gathers these
 * through chained setters, and build copies all ten values into a new ImConfig through the private
 * constructor. ImConfig has getters only, so a built config keeps its values for its whole life.
 * Any value never set on the builder stays at Java's default: null for references, 0 for ints and
 * false for the flag.
 */
package com.daldenia.app.live.im;

import android.content.Context;

import com.daldenia.app.live.im.model.LiveUserInfo;

public class ImConfig {
    private Context context;
    private LiveUserInfo userInfo;
    private String token;
    private String chatId;
    private String chatType;
    private String userSig;
    private int appId;
    private boolean streamer;
    private int roleType;
    private String activityId;
    /**
     * Both constructors are private, so the only way to create a config is ImConfigBuilder.build.
     */
    private ImConfig(){

    }
    /**
     * Copies the builder's values at build time, so later builder calls leave an already built
     * config unchanged.
     */
    private ImConfig(ImConfigBuilder builder){
        this.context = builder.context;
        this.userInfo = builder.userInfo;
        this.token = builder.token;
        this.chatId = builder.chatId;
        this.chatType = builder.chatType;
        this.userSig = builder.userSig;
        this.appId = builder.appId;
        this.streamer = builder.streamer;
        this.roleType = builder.roleType;
        this.activityId = builder.activityId;
    }

    /**
     * Returns activityId, the value set through setActivityId.
     */
    public String getActivity_id() {
        return activityId;
    }

    public int getAppId() {
        return appId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatType() {
        return chatType;
    }

    public Context getContext() {
        return context;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getToken() {
        return token;
    }

    public LiveUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserSig() {
        return userSig;
    }

    public boolean isStreamer() {
        return streamer;
    }

    /**
     * The builder can be reused: each build call produces a separate config from the values held
     * at that moment.
     */
    public static class ImConfigBuilder{

        private Context context;
        private LiveUserInfo userInfo;
        private String token;
        private String chatId;
        private String chatType;
        private String userSig;
        private int appId;
        private boolean streamer;
        private int roleType;
        private String activityId;
        public ImConfigBuilder(){

        }
        public ImConfigBuilder setStreamer(boolean streamer ){
            this.streamer = streamer;
            return this;
        }
        public ImConfigBuilder setActivityId(String activityId){
            this.activityId = activityId;
            return this;
        }
        public ImConfigBuilder setAppId(int appId){
            this.appId = appId;
            return this;
        }
        public ImConfigBuilder setChatId(String chatId){
            this.chatId = chatId;
            return this;
        }
        public ImConfigBuilder setChatType(String chatType){
            this.chatType = chatType;
            return this;
        }
        public ImConfigBuilder setContext(Context context){
            this.context = context;
            return this;
        }
        public ImConfigBuilder setRoleType(int roleType){
            this.roleType = roleType;
            return this;
        }
        public ImConfigBuilder setToken(String token){
            this.token = token;
            return this;
        }

        public ImConfigBuilder setUserInfo(LiveUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }
        public ImConfigBuilder setUserSig(String userSig){
            this.userSig = userSig;
            return this;
        }
        /**
         * Checks no fields, so missing values reach the config as null, 0 or false.
         */
        public ImConfig build(){
            return new ImConfig(this);
        }

    }
}
