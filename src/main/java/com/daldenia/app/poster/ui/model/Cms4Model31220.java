/*
 * Holds the data and style of CMS module 31220, an image block. data.image holds the image string
 * and style.container its placement. Unlike 31218, ratioLock is a boolean and there is no fitType
 * field. The class only stores values.
 */
package com.daldenia.app.poster.ui.model;

import com.quarinex.template.model.CmsBaseModel;

import cms.ModuleId;

/**
 * 图片
 */
@ModuleId(moduleId = "31220")
public class Cms4Model31220 extends CmsBaseModel {

    /**
     * Null until set.
     */
    private Data data;
    private Style style;

    public Data getData() {
        return data;
    }

    public Style getStyle() {
        return style;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class Style {
        private ImageStyle container;

        public ImageStyle getContainer() {
            return container;
        }

        public void setContainer(ImageStyle container) {
            this.container = container;
        }
    }

    /**
     * Geometry is kept in strings; cornerRadius and layer are ints that default to 0.
     */
    public static class ImageStyle {
        private String top;
        private String left;
        private String width;
        private String height;
        /**
         * A boolean here, so a missing value reads as false; module 31218 keeps the same field as
         * a string.
         */
        private boolean ratioLock;
        private boolean allowEdit;
        private int layer;
        private int cornerRadius;

        public int getCornerRadius() {
            return cornerRadius;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public String getHeight() {
            return height;
        }

        public int getLayer() {
            return layer;
        }

        public String getLeft() {
            return left;
        }

        public String getTop() {
            return top;
        }

        public String getWidth() {
            return width;
        }

        public boolean isAllowEdit() {
            return allowEdit;
        }

        public boolean isRatioLock() {
            return ratioLock;
        }

        public void setAllowEdit(boolean allowEdit) {
            this.allowEdit = allowEdit;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setRatioLock(boolean ratioLock) {
            this.ratioLock = ratioLock;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
