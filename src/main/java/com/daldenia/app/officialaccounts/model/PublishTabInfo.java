package com.daldenia.app.officialaccounts.model;

import bean.ParcelableModel;

/**
 * One publish entry (image-text, video, goods...) of the publish page: icon, title, description
 * and the route opened when it is picked.
 */
public class PublishTabInfo implements ParcelableModel {

    private String icon;
    private String title;
    private String content;
    private String link;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
