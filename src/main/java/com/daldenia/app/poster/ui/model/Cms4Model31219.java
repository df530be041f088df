/*
 * Holds the data and style of CMS module 31219, a text block built like module 31217. data carries
 * the title string and style.container the layout and text formatting. The one difference is that
 * textSize, lineHeight and textMaxLines are strings here, so they are stored and returned without
 * being parsed. Unset fields stay null, 0 or false.
 */
package com.daldenia.app.poster.ui.model;

import com.quarinex.template.model.CmsBaseModel;

import cms.ModuleId;

/**
 * 文字-副标题
 */
@ModuleId(moduleId = "31219")
public class Cms4Model31219 extends CmsBaseModel {

    /**
     * Both fields are null until set.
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

    /**
     * The title is kept exactly as given; a missing title stays null.
     */
    public static class Data {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Style {
        private TextStyle container;

        public TextStyle getContainer() {
            return container;
        }

        public void setContainer(TextStyle container) {
            this.container = container;
        }
    }

    /**
     * Layout values and the three text metrics below are all strings; textAlignment remains an
     * int, as it is in 31217.
     */
    public static class TextStyle {
        private String top;
        private String left;
        private String width;
        private String height;
        private boolean allowEdit;
        /**
         * Still fully readable and writable through its accessors.
         */
        @Deprecated
        private int layer;
        private String textColor;
        /**
         * Stored as a string, unlike the int in 31217, so the getter returns null rather than 0
         * when the value is absent.
         */
        private String textSize;
        private String lineHeight;
        private String textMaxLines;
        private int textAlignment;
        /**
         * Both flags are false when not set.
         */
        private boolean bold;
        private boolean strikeThru;

        public String getHeight() {
            return height;
        }

        public int getLayer() {
            return layer;
        }

        public String getLeft() {
            return left;
        }

        public String getLineHeight() {
            return lineHeight;
        }

        public int getTextAlignment() {
            return textAlignment;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextMaxLines() {
            return textMaxLines;
        }

        public String getTextSize() {
            return textSize;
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

        public boolean isBold() {
            return bold;
        }

        public boolean isStrikeThru() {
            return strikeThru;
        }

        public void setAllowEdit(boolean allowEdit) {
            this.allowEdit = allowEdit;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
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

        public void setLineHeight(String lineHeight) {
            this.lineHeight = lineHeight;
        }

        public void setStrikeThru(boolean strikeThru) {
            this.strikeThru = strikeThru;
        }

        public void setTextAlignment(int textAlignment) {
            this.textAlignment = textAlignment;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextMaxLines(String textMaxLines) {
            this.textMaxLines = textMaxLines;
        }

        public void setTextSize(String textSize) {
            this.textSize = textSize;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

}
