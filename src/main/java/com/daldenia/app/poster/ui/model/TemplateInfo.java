/*
 * Describes one template with a poster type, a name, an image URL and a default image URL, all
 * plain strings, and is Serializable.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

import java.io.Serializable;

public class TemplateInfo implements Serializable, BaseModel {
    private String posterType;
    private String name;
    private String imageUrl;
    private String defaultImageUrl;

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    /**
     * No fallback happens here: getImageUrl returns null when the image URL is unset even if
     * defaultImageUrl is present, so choosing between the two is left to the caller.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPosterType() {
        return posterType;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }
}
