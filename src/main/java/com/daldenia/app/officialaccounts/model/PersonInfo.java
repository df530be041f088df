/*
 * Holds one official account's profile as the server returns it: id, name, avatar, description,
 * tags, location by name, code and coordinate, cover images and two counts. Getters and setters
 * pass values straight through. It is Serializable, so PersonListInfo can hold a list of it as one
 * object.
 */
package com.daldenia.app.officialaccounts.model;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号账号（个人主页）信息：头像、昵称、简介、标签、所在地区、封面和计数。Field names are the server JSON keys.
 */
public class PersonInfo implements Serializable {
    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long id;
    private String name;
    private String avatar;
    private String desc;
    /**
     * tags and tag_list are separate keys of the same type; each is read and written on its own,
     * and nothing here keeps one in step with the other.
     */
    private List<String> tags;
    private List<String> tag_list;
    private String province;
    private String city;
    private String district;
    private String province_code;
    private String city_code;
    private String district_code;
    /**
     * Together with the name and code fields above, these match
     * LKOfficialAccountPersonInfoDistrict field for field, so a location can be copied across one
     * getter and setter pair at a time.
     */
    private double latitude;
    private double longitude;
    /**
     * The element type, LKOfficialAccountImage, is itself Serializable, which serializing this
     * list requires.
     */
    private List<LKOfficialAccountImage> cover_img;
    /**
     * Both counts are Strings, so arithmetic on them needs parsing first, and parsing fails on
     * null or non-numeric text.
     */
    private String follow_count;
    private String upvote_count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<LKOfficialAccountImage> getCover_img() {
        return cover_img;
    }

    public void setCover_img(List<LKOfficialAccountImage> cover_img) {
        this.cover_img = cover_img;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getUpvote_count() {
        return upvote_count;
    }

    public void setUpvote_count(String upvote_count) {
        this.upvote_count = upvote_count;
    }
}
