/*
 * Holds the state of one live room: identifiers of room, activity and tenant, the role holder,
 * timing, stream push and play addresses, RTC and IM settings, ads, recordings and cover images. A
 * few accessors derive values instead of returning fields. isRtcMode tests rtc_open, getCoverImage
 * picks the first cover url, and getRoom_token and getToken both prefer room_token over token.
 * getIm_server creates an empty ImServer on first read, so it never returns null. Nested types
 * model the role, ad, recording and cover entries and the IM server host and ports.
 */
package com.daldenia.app.live.ui.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import model.BaseModel;

import java.util.List;

public class LiveRoomInfo implements BaseModel {

    private String id;
    private String p_tenant_id;
    private int activity_type;
    private String activity_id;
    private String pid;
    private String tenant_id;
    private RoleInfo role;
    private String shortName;
    private String tenant_name;
    private String im_group;
    private long start_time;
    private long end_time;
    private String title;
    private String desc;

    private String link;
    private String push_url;
    private String play_url;
    private String expire_at;
    private String live_name;
    private int activity_status;
    private int im_app_id;
    /**
     * Preferred token; the token field only fills in when this one is null or empty.
     */
    private String room_token;
    private int rtc_open;
    private String rtc_token;
    private String stream_app_id;
    private String record_status;
    private int activity_sub_type;
    private List<AdInfo> ad;
    private List<RecordInfo> record_list;
    private List<CoverImageInfo> cover_img;
    private ImServer im_server;

    /**
     * Only the value 2 counts as RTC mode; 0, 1 and every other value give false.
     */
    public boolean isRtcMode(){
        return rtc_open == 2;
    }



    /**
     * Only the first entry is looked at. A null list, an empty list or a null first entry give
     * null, and a null first entry is not skipped in favour of a later one. The returned url may
     * itself be null if the first entry has none.
     */
    public String getCoverImage(){
        if(getCover_img()!=null && getCover_img().size()>0 && getCover_img().get(0)!=null){
            return getCover_img().get(0).getUrl();
        }

        return null;
    }
    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_tenant_id() {
        return p_tenant_id;
    }

    public void setP_tenant_id(String p_tenant_id) {
        this.p_tenant_id = p_tenant_id;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public RoleInfo getRole() {
        return role;
    }

    public void setRole(RoleInfo role) {
        this.role = role;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTenant_name() {
        return tenant_name;
    }

    public void setTenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
    }

    public String getIm_group() {
        return im_group;
    }

    public void setIm_group(String im_group) {
        this.im_group = im_group;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public int getIm_app_id() {
        return im_app_id;
    }

    public void setIm_app_id(int im_app_id) {
        this.im_app_id = im_app_id;
    }

    // falls back to the older token field when room_token is empty
    public String getRoom_token() {
        // TextUtils.isEmpty treats null and "" alike, so a room_token of "" also falls back. If
        // token is unset too, the result is null.
        return TextUtils.isEmpty(room_token)?token:room_token;
    }

    public void setRoom_token(String room_token) {
        this.room_token = room_token;
    }

    public int getRtc_open() {
        return rtc_open;
    }

    public void setRtc_open(int rtc_open) {
        this.rtc_open = rtc_open;
    }

    public String getRtc_token() {
        return rtc_token;
    }

    public void setRtc_token(String rtc_token) {
        this.rtc_token = rtc_token;
    }

    public String getStream_app_id() {
        return stream_app_id;
    }

    public void setStream_app_id(String stream_app_id) {
        this.stream_app_id = stream_app_id;
    }

    public String getRecord_status() {
        return record_status;
    }

    public void setRecord_status(String record_status) {
        this.record_status = record_status;
    }

    public int getActivity_sub_type() {
        return activity_sub_type;
    }

    public void setActivity_sub_type(int activity_sub_type) {
        this.activity_sub_type = activity_sub_type;
    }

    public List<AdInfo> getAd() {
        return ad;
    }

    public void setAd(List<AdInfo> ad) {
        this.ad = ad;
    }

    public List<RecordInfo> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordInfo> record_list) {
        this.record_list = record_list;
    }

    /**
     * Role holder attached to the room: id, int role_type, nick name, role name and emp_code, all
     * plain accessors.
     */
    public static class RoleInfo implements BaseModel {

        private String id;
        private int role_type;
        private String nick_name;
        private String role_name;

        public String getEmp_code() {
            return emp_code;
        }

        public void setEmp_code(String emp_code) {
            this.emp_code = emp_code;
        }

        private String emp_code;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }


    }

    /**
     * One entry of the room's ad list, with a url and integer width and height.
     */
    public static class AdInfo implements BaseModel {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }


    /**
     * One recording entry, with its video url and the tenant and activity ids it belongs to.
     */
    public static class RecordInfo implements BaseModel {

        private String tenant_id;
        private String video_url;
        private String activity_id;

        public String getTenant_id() {
            return tenant_id;
        }

        public void setTenant_id(String tenant_id) {
            this.tenant_id = tenant_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }
    }

    /**
     * One cover image; getCoverImage reads only the url of the first of these.
     */
    public static class CoverImageInfo implements BaseModel {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public List<CoverImageInfo> getCover_img() {
        return cover_img;
    }

    public void setCover_img(List<CoverImageInfo> cover_img) {
        this.cover_img = cover_img;
    }

    /**
     * Creates and stores an ImServer the first time it finds none, so callers can chain getHost or
     * getSocketPort without a null check. The stored instance is shared, so setters called on it
     * change this room info. After setIm_server(null), the next read creates a fresh empty
     * ImServer.
     */
    @NonNull
    public ImServer getIm_server() {
        if(im_server==null){
            im_server = new ImServer();
        }
        return im_server;
    }

    public void setIm_server(ImServer im_server) {
        this.im_server = im_server;
    }

    /**
     * Secondary token, reached only through getRoom_token when room_token is null or empty. No
     * getter returns it directly.
     */
    private String token;

    /**
     * Does not simply return what setToken stored. After setToken("a") with room_token "b", this
     * returns "b". It yields token only when room_token is null or empty.
     */
    public String getToken(){
        return getRoom_token();
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Address of the IM server: a host string and a Port that holds the numeric tcp port and a
     * websocket string.
     */
    public static class ImServer implements BaseModel {

        /**
         * Returns the tcp port, or 0 when no Port object is present. A Port whose tcp was never
         * set also gives 0, so callers cannot tell the two cases apart.
         */
        public int getSocketPort() {
            Port port = getPort();
            if (port != null) {
                return port.getTcp();
            }
            return 0;
        }


        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public Port getPort() {
            return port;
        }

        public void setPort(Port port) {
            this.port = port;
        }


        private Port port;
        private String host;
        /**
         * Holds two ways to reach the IM server: tcp as an int, which getSocketPort reads, and
         * websocket as a string that no method here parses.
         */
        public static class Port implements BaseModel {
            public int getTcp() {
                return tcp;
            }

            public void setTcp(int tcp) {
                this.tcp = tcp;
            }

            public String getWebsocket() {
                return websocket;
            }

            public void setWebsocket(String websocket) {
                this.websocket = websocket;
            }

            private int tcp;
            private String websocket;

        }
    }
}
