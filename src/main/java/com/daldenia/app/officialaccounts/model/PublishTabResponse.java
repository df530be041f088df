/*
 * Holds the data for a publishing tab: a bigV string, a list of PublishTabInfo entries and a list
 * of TagInfo skill tags. Both lists start empty, so their getters return non-null lists unless a
 * setter passes null.
 */
package com.daldenia.app.officialaccounts.model;

import bean.ParcelableModel;

import java.util.ArrayList;

public class PublishTabResponse implements ParcelableModel {

    private String bigV;
    private ArrayList<PublishTabInfo> content = new ArrayList<>();
    private ArrayList<TagInfo> skill_tag = new ArrayList<>();

    public String getBigV() {
        return bigV;
    }

    public ArrayList<PublishTabInfo> getContent() {
        return content;
    }

    public ArrayList<TagInfo> getSkill_tag() {
        return skill_tag;
    }

    public void setBigV(String bigV) {
        this.bigV = bigV;
    }

    public void setContent(ArrayList<PublishTabInfo> content) {
        this.content = content;
    }

    public void setSkill_tag(ArrayList<TagInfo> skill_tag) {
        this.skill_tag = skill_tag;
    }
}
