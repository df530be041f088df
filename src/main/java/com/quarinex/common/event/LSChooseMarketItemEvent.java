/*
 * Holds a chosen market item: its type, id, token, name, price and sub-type, plus an optional
 * `ObjExtendBean`. The extension carries an original price, a link, cover images with their sizes
 * and a tag list. Each class implements `BaseModel` and exposes only plain getters and setters
 * with no validation or copying.
 */
package com.quarinex.common.event;

import model.BaseModel;

import java.util.List;

public class LSChooseMarketItemEvent implements BaseModel {

    private int obj_type;
    private String obj_id;
    private String obj_token;
    private String obj_name;
    /**
     * A `long` with no unit conversion here; the getter and setter pass the raw number through
     * unchanged.
     */
    private long obj_price;
    private int obj_sub_type;
    /**
     * Stays null until set, so callers must null-check before reading the original price, link,
     * images or tags.
     */
    private ObjExtendBean obj_extend;

    public int getObj_type() {
        return obj_type;
    }

    public void setObj_type(int obj_type) {
        this.obj_type = obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_token() {
        return obj_token;
    }

    public void setObj_token(String obj_token) {
        this.obj_token = obj_token;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public long getObj_price() {
        return obj_price;
    }

    public void setObj_price(long obj_price) {
        this.obj_price = obj_price;
    }

    public int getObj_sub_type() {
        return obj_sub_type;
    }

    public void setObj_sub_type(int obj_sub_type) {
        this.obj_sub_type = obj_sub_type;
    }

    public ObjExtendBean getObj_extend() {
        return obj_extend;
    }

    public void setObj_extend(ObjExtendBean obj_extend) {
        this.obj_extend = obj_extend;
    }

    /**
     * Nested extra data for the item. Its lists are stored as given, so changes made through a
     * returned list affect this object directly.
     */
    public static class ObjExtendBean implements BaseModel {

        /**
         * Kept separate from `obj_price`; nothing here compares or derives one price from the
         * other.
         */
        private long original_price;
        private String link;
        /**
         * Null until set. An empty list and a null list are both possible and are not normalised.
         */
        private List<CoverImgBeanX> cover_img;
        private List<String> tag_list;

        public long getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(long original_price) {
            this.original_price = original_price;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<CoverImgBeanX> getCover_img() {
            return cover_img;
        }

        public void setCover_img(List<CoverImgBeanX> cover_img) {
            this.cover_img = cover_img;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * One cover image entry. `width` and `height` default to 0 when never set, which callers
         * should treat as an unknown size.
         */
        public static class CoverImgBeanX implements BaseModel {

            /**
             * Stored as given; no format check is applied.
             */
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
    }
}
