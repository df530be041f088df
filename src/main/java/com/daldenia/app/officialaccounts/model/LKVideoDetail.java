/*
 * Carries the detail of one video topic as the response sends it: the publishing account, a nested
 * Content with title, introduction, cover, share image, extend data and products, and the like
 * state with its counters. Both the outer class and Content are plain beans filled through
 * setters. Content reuses TopicModel's cover and extend types and the goods pool's product type
 * rather than defining its own.
 */
package com.daldenia.app.officialaccounts.model;

import com.daldenia.component.productpool.model.TopicProductInfo;

import java.util.List;

import bean.ParcelableModel;

/**
 * Detail of one video topic: the publishing account, the topic content and its counters.
 * upvote_status is 1 when liked and 2 when the like was taken back (0 never liked). Field names
 * mirror the response keys.
 */
public class LKVideoDetail implements ParcelableModel {

    /**
     * These ids are boxed Long, so they are null when the response leaves them out, and unboxing
     * one into a long then throws NullPointerException.
     */
    private Long account_id;
    private Long source;
    private Long source_id;
    private String avatar;
    private String name;
    private Long mp_tenant_id;
    /**
     * content may be null, and every title, cover, video or product read goes through it, so
     * getContent needs a null check before any of them.
     */
    private Content content;
    /**
     * A primitive int, so a missing value reads as 0, the never-liked state.
     */
    private int upvote_status;
    /**
     * The counters are primitive ints that default to 0 when absent; unlike PersonInfo's counts,
     * they are numbers rather than Strings.
     */
    private int upvote_count;
    private int share_count;
    private int read_count;
    private int comment_count;

    public Long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(Long account_id) {
        this.account_id = account_id;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Long getSource_id() {
        return source_id;
    }

    public void setSource_id(Long source_id) {
        this.source_id = source_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMp_tenant_id() {
        return mp_tenant_id;
    }

    public void setMp_tenant_id(Long mp_tenant_id) {
        this.mp_tenant_id = mp_tenant_id;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public int getUpvote_status() {
        return upvote_status;
    }

    /**
     * Stores whatever value it is given; nothing here checks that the value is 0, 1 or 2.
     */
    public void setUpvote_status(int upvote_status) {
        this.upvote_status = upvote_status;
    }

    public int getUpvote_count() {
        return upvote_count;
    }

    public void setUpvote_count(int upvote_count) {
        this.upvote_count = upvote_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * The topic content the detail page shows: title, introduction (profile), cover, share image,
     * the video (extend.video_url) and the products in the goods pool's shape.
     */
    public static class Content implements ParcelableModel {
        private String title;
        private String profile;
        private String share_img_url;
        /**
         * A list, so it may be null or empty as well as hold several covers; reading the first
         * cover needs a size check.
         */
        private List<TopicModel.CoverImgBean> cover_img;
        private TopicModel.ExtendBean extend;
        /**
         * products may be null as well as empty.
         */
        private List<TopicProductInfo> products;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getShare_img_url() {
            return share_img_url;
        }

        public void setShare_img_url(String share_img_url) {
            this.share_img_url = share_img_url;
        }

        public List<TopicModel.CoverImgBean> getCover_img() {
            return cover_img;
        }

        public void setCover_img(List<TopicModel.CoverImgBean> cover_img) {
            this.cover_img = cover_img;
        }

        public TopicModel.ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(TopicModel.ExtendBean extend) {
            this.extend = extend;
        }

        public List<TopicProductInfo> getProducts() {
            return products;
        }

        public void setProducts(List<TopicProductInfo> products) {
            this.products = products;
        }
    }
}
