/*
 * Carries the content of an IM share as a fixed value: callers chain Builder setters, then build
 * copies them into a KWIMOptions whose getters return them.
 */
package com.quarinex.component.function.kwim;

/**
 * What to share through IM: a link card with title, content text and icon, plus IM-specific info
 * and a tag.
 */
public class KWIMOptions {

    /**
     * Set once from the builder; any field never set there stays null.
     */
    private final String title;
    private final String content;
    private final String icon;
    private final String link;
    private final String imInfo;
    private final String tag;

    /**
     * Private, so instances come only from Builder.build; later setter calls on the same builder
     * do not change an object already built.
     */
    private KWIMOptions(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.icon = builder.icon;
        this.link = builder.link;
        this.imInfo = builder.imInfo;
        this.tag = builder.tag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getImInfo() {
        return imInfo;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        private String title;
        private String content;
        private String icon;
        private String link;
        private String imInfo;
        private String tag;

        /**
         * Returns this builder for chaining; a second call keeps the last value, and nothing is
         * checked for null or empty.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setImInfo(String imInfo) {
            this.imInfo = imInfo;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call yields a separate object, so one builder can produce several.
         */
        public KWIMOptions build() {
            return new KWIMOptions(this);
        }
    }
}
