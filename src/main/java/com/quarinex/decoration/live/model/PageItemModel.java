/*
 * Holds one page entry's text, image and link fields, plus a list of LinkParamsBean entries, each
 * carrying a key name, title, value and id. All state is set and read through plain accessors, and
 * nothing here validates or parses the fields. Nothing ties need_param to whether link_params is
 * filled, so the caller must keep them in step.
 */
package com.quarinex.decoration.live.model;

import model.BaseModel;

import java.util.List;

public class PageItemModel implements BaseModel {

    /**
     * Accessor names keep the underscores of these fields, so under JavaBeans naming the
     * properties read as code_url, need_param, link_params and _id.
     */
    private String code_url;
    /**
     * Timestamps are kept as raw strings; nothing here parses them or orders createdAt against
     * updatedAt.
     */
    private String createdAt;
    private String desc;
    private String icon;
    private String image;
    private String link;
    /**
     * Defaults to false until setNeed_param is called; its reader uses the is prefix,
     * isNeed_param.
     */
    private boolean need_param;
    private String name;
    private String updatedAt;
    private String _id;
    /**
     * The wildcard type lets setTags take a list of any element type, but elements read back
     * through getTags come out only as Object.
     */
    private List<?> tags;
    private List<LinkParamsBean> link_params;

    public String getCode_url() {
        return code_url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public List<LinkParamsBean> getLink_params() {
        return link_params;
    }

    public String getName() {
        return name;
    }

    public List<?> getTags() {
        return tags;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }



    public boolean isNeed_param() {
        return need_param;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_params(List<LinkParamsBean> link_params) {
        this.link_params = link_params;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_param(boolean need_param) {
        this.need_param = need_param;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Static nested, so instances need no PageItemModel; its own _id is separate from the outer
     * entry's _id.
     */
    public static class LinkParamsBean implements BaseModel {

        private String key_name;
        private String key_title;
        private String key_value;
        private String _id;

        public String getKey_name() {
            return key_name;
        }

        public String getKey_title() {
            return key_title;
        }

        public String getKey_value() {
            return key_value;
        }

        public String get_id() {
            return _id;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public void setKey_title(String key_title) {
            this.key_title = key_title;
        }

        public void setKey_value(String key_value) {
            this.key_value = key_value;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
