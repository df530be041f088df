/*
 * Holds the data and style of CMS module 31221, an image with a size container, and can also be
 * built directly in code. The four-argument constructor creates Data and StyleBean, stores the
 * image, and writes width and height as decimal strings. getImage and setImage cope with a missing
 * data object.
 */
package com.daldenia.app.poster.ui.model;

import com.quarinex.template.model.CmsBaseModel;

import cms.ModuleId;
import bean.ParcelableModel;

@ModuleId(moduleId = "31221")
public class Cms4Model31221 extends CmsBaseModel {

    private Data data;
    private StyleBean style;

    public Cms4Model31221(Data data, StyleBean style) {
        this.data = data;
        this.style = style;
    }
    /**
     * Leaves data and style null; getImage still works, but getData and getStyle return null.
     */
    public Cms4Model31221(){

    }
    /**
     * Example: ("a", 300, 200, true) gives image "a", width "300", height "200" and allowEdit
     * true. The container is attached before it is filled, which works because the same object is
     * updated afterwards.
     */
    public Cms4Model31221(String image,int width, int height,boolean allowEdit){
        data=new Data();
        style=new StyleBean();
        data.setImage(image);
        Size2 container=new Size2();
        style.setContainer(container);
        container.setHeight(height+"");
        container.setWidth(width+"");
        container.setAllowEdit(allowEdit);
    }

    public Data getData() {
        return data;
    }

    /**
     * Returns an empty string when data is null, but null when data exists without an image.
     */
    public String getImage() {
        return data != null ? data.image : "";
    }

    public StyleBean getStyle() {
        return style;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Creates data when needed, so an image can be set on a model made with the no-argument
     * constructor.
     */
    public void setImage(String image) {
        if (data == null) {
            data = new Data();
        }
        data.setImage(image);
    }

    public void setStyle(StyleBean style) {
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

    /**
     * The only nested class here that implements ParcelableModel.
     */
    public static class StyleBean implements ParcelableModel {


        private Size2 container;

        public Size2 getContainer() {
            return container;
        }

        public void setContainer(Size2 container) {
            this.container = container;
        }
    }

    public static class Size2 {
        private String width;
        private  String height;
        private  boolean allowEdit;

        public String getHeight() {
            return height;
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

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
