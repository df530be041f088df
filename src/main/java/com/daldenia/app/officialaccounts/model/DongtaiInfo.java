/*
 * Holds one feed entry: account and author details, counters kept as strings, a check status with
 * a reason, a pin flag, and a nested DTContent carrying the post body. Most members are plain
 * accessors. The two derived views are getShowCommentCount, which caps the shown comment count at
 * "99+", and isShowOnTop, which turns the integer pin flag into a boolean. The outer class and
 * both nested types implement Serializable as well as ParcelableModel, so each nested type has the
 * same contracts as its owner.
 */
package com.daldenia.app.officialaccounts.model;

import android.text.TextUtils;

import bean.ParcelableModel;

import com.daldenia.component.productpool.model.CoverImgBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class DongtaiInfo implements ParcelableModel, Serializable {
    private String account_id;
    private String check_status;
    private DTContent content;
    private String created_at;
    /**
     * Counters are plain strings. Only comment_count is ever parsed, and only inside
     * getShowCommentCount.
     */
    private String read_count;
    private String upvote_count;
    private String comment_count;
    private String avatar;
    private String source;
    private String source_id;
    private String mp_tenant_id;
    private String name;
    private String reason;
    /**
     * Starts at IS_TOP_NO, so an entry whose flag is never set reads as not pinned. Any value
     * other than IS_TOP_YES, including 0, also gives false from isShowOnTop.
     */
    private int is_top = IS_TOP_NO;

    /**
     * The codes start at 1, so a zero written into is_top through setIs_top matches neither
     * constant.
     */
    public static final int IS_TOP_NO = 1;
    public static final int IS_TOP_YES = 2;

    public String getAccount_id() {
        return account_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getComment_count() {
        return comment_count;
    }

    public DTContent getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getMp_tenant_id() {
        return mp_tenant_id;
    }

    public String getName() {
        return name;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the raw comment_count unless it parses to a number above 99, in which case it
     * returns the fixed text "99+". For example "150" gives "99+", "99" gives "99" and "7" gives
     * "7". A null or empty count skips parsing and is returned unchanged, so null stays null.
     */
    public String getShowCommentCount() {
        // The empty check has to come first because new BigDecimal rejects empty text. Any other
        // non-numeric text, such as "abc", makes the constructor throw NumberFormatException to
        // the caller. Decimals are accepted, so "99.5" compares above 99 and yields "99+".
        if (!TextUtils.isEmpty(comment_count) && new BigDecimal(comment_count).compareTo(new BigDecimal("99")) > 0) {
            return "99+";
        } else {
            return comment_count;
        }
    }

    public String getSource() {
        return source;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getUpvote_count() {
        return upvote_count;
    }

    /**
     * True only when is_top equals IS_TOP_YES (2). The default 1 and any unrecognised value give
     * false.
     */
    public boolean isShowOnTop() {
        return is_top == IS_TOP_YES;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(DTContent content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setMp_tenant_id(String mp_tenant_id) {
        this.mp_tenant_id = mp_tenant_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setUpvote_count(String upvote_count) {
        this.upvote_count = upvote_count;
    }

    /**
     * Holds one free-form text value. DTContent refers to it through its extend field, which stays
     * null unless set.
     */
    public static class Extend implements ParcelableModel, Serializable{
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Body of an entry: title, author name and id, profile, description, type codes, article and
     * topic ids, cover images, an Extend block and a topping time.
     */
    public static class DTContent implements ParcelableModel ,Serializable {
        private String title;
        private String create_by_name;
        private String create_by;
        private String profile;
        private String share_img_url;
        private String desc;
        private String type;
        /**
         * Starts as an empty list so getCover_img returns a usable list when no images were set.
         * setCover_img can still replace it with null.
         */
        private ArrayList<CoverImgBean> cover_img = new ArrayList<>();
        private String article_id;
        private String article_type;
        private String topic_id;
        private String content;
        private Extend extend;
        /**
         * A primitive long, so it reads 0 when never set.
         */
        private long topping_time;


        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_type() {
            return article_type;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this object.
         */
        public ArrayList<CoverImgBean> getCover_img() {
            return cover_img;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getCreate_by_name() {
            return create_by_name;
        }

        public String getDesc() {
            return desc;
        }

        public Extend getExtend() {
            return extend;
        }

        public String getProfile() {
            return profile;
        }

        public String getShare_img_url() {
            return share_img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public void setCover_img(ArrayList<CoverImgBean> cover_img) {
            this.cover_img = cover_img;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setCreate_by_name(String create_by_name) {
            this.create_by_name = create_by_name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExtend(Extend extend) {
            this.extend = extend;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setShare_img_url(String share_img_url) {
            this.share_img_url = share_img_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTopping_time() {
            return topping_time;
        }

        public void setTopping_time(long topping_time) {
            this.topping_time = topping_time;
        }
    }

}
