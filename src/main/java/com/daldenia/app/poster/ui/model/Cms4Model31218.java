/*
 * Holds the data and style of CMS module 31218, an image block. data.image holds the image string,
 * and style.container says where and how the image is placed. The class only stores values, with
 * no parsing or checks.
 */
package com.daldenia.app.poster.ui.model;

import com.quarinex.template.model.CmsBaseModel;

import cms.ModuleId;

/**
 * 图片
 */
@ModuleId(moduleId = "31218")
public class Cms4Model31218 extends CmsBaseModel {

    /**
     * Null until set, like style below it, so getData and getStyle may return null.
     */
    private Data data;

    private Style style;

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

    /**
     * top, left, width and height are strings, and ratioLock is a string here too, whereas module
     * 31220 stores ratioLock as a boolean.
     */
    public static class ImageStyle {
        private String top;
        private String left;
        private String width;
        private String height;
        private String ratioLock;
        private boolean allowEdit;
        private int layer;
        /**
         * fitType is kept as a raw string and never interpreted in this class.
         */
        private String fitType;
        /**
         * cornerRadius is an int and reads 0 when it was never set.
         */
        private int cornerRadius;

        public int getCornerRadius() {
            return cornerRadius;
        }

        public String getFitType() {
            return fitType;
        }

        public void setFitType(String fitType) {
            this.fitType = fitType;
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

        public String getRatioLock() {
            return ratioLock;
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

        public void setAllowEdit(boolean allowEdit) {
            this.allowEdit = allowEdit;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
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

        public void setRatioLock(String ratioLock) {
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
