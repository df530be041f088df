/*
 * Holds the data and style of CMS module 31224, a logo block. data holds the logo string, a line
 * string, an optional config and a position, and style.container holds the image placement. The
 * one derived value is LogoData.getPosition, where config.logoPosition can override the stored
 * position.
 */
package com.daldenia.app.poster.ui.model;

import android.text.TextUtils;

import com.quarinex.template.model.CmsBaseModel;

import model.BaseModel;
import cms.ModuleId;

@ModuleId(moduleId = "31224")
public class Cms4Model31224 extends CmsBaseModel {
    private LogoData data;
    private Style style;

    public LogoData getData() {
        return data;
    }

    public Style getStyle() {
        return style;
    }

    public void setData(LogoData data) {
        this.data = data;
    }

    public void setStyle(Style style) {
        this.style = style;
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

    public static class LogoData {
       /**
        * Public fields with getters alongside them; both ways of access read the same value.
        */
       public String daldeNiaLogo;
       public String line;
       /**
        * May be null; getPosition checks for that before reading logoPosition.
        */
       public Config config;
       /**
        * No setter exists for this field in the class, so through the shown methods it stays 0.
        */
       private int position;

        public int getPosition() {
            // Returns 1 only when config is set and logoPosition equals "bottom" exactly, compared
            // case-sensitively by TextUtils.equals. For example, "bottom" gives 1, while "Bottom",
            // "top", a null config or a null logoPosition give the stored position.
            return (config != null&&TextUtils.equals("bottom",config.logoPosition))?1:position;
        }

        public String getLine() {
            return line;
        }

        public String getDaldeNiaLogo() {
            return daldeNiaLogo;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public void setDaldeNiaLogo(String daldeNiaLogo) {
            this.daldeNiaLogo = daldeNiaLogo;
        }
    }

    public static class Config implements BaseModel {
        public String logoPosition;

        public String getLogoPosition() {
            return logoPosition;
        }

        public void setLogoPosition(String logoPosition) {
            this.logoPosition = logoPosition;
        }
    }

    /**
     * Same fields as ImageStyle in module 31218, with ratioLock and fitType kept as strings.
     */
    public static class ImageStyle {
        private String top;
        private String left;
        private String width;
        private String height;
        private String ratioLock;
        private boolean allowEdit;
        private int layer;
        private String fitType;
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
