/*
 * Holds the data and style of CMS module 31217, a title text block. data carries the title string,
 * and style.container carries its position, size and text formatting. The class only stores values
 * and computes nothing. Every field is null, 0 or false until it is set through a setter or filled
 * by whatever binds content to this class.
 */
package com.daldenia.app.poster.ui.model;

import com.quarinex.template.model.CmsBaseModel;

import cms.ModuleId;

/**
 * 文字-标题
 */
@ModuleId(moduleId = "31217")
public class Cms4Model31217 extends CmsBaseModel {

    /**
     * Both fields stay null until set, so callers of getData and getStyle must allow for null.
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
     * The title is returned exactly as stored, with no default when it is missing.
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
     * Position and size are strings, while textSize, lineHeight and textMaxLines are ints here;
     * the subtitle model 31219 stores those three as strings, so code that reads both must convert
     * them differently.
     */
    public static class TextStyle {
        private String top;
        private String left;
        private String width;
        private String height;
        private boolean allowEdit;
        /**
         * Still read and written through getLayer and setLayer despite the annotation.
         */
        @Deprecated
        private int layer;
        private String textColor;
        /**
         * The ints default to 0 when never set, so a missing size, line height or line limit
         * cannot be told apart from an explicit 0.
         */
        private int textSize;
        private int lineHeight;
        private int textMaxLines;
        private int textAlignment;
        /**
         * Both flags default to false when absent.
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

        public int getLineHeight() {
            return lineHeight;
        }

        public int getTextAlignment() {
            return textAlignment;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getTextMaxLines() {
            return textMaxLines;
        }

        public int getTextSize() {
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

        public void setLineHeight(int lineHeight) {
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

        public void setTextMaxLines(int textMaxLines) {
            this.textMaxLines = textMaxLines;
        }

        public void setTextSize(int textSize) {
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
