package com.quarinex.kwmoduleshare.model;

import android.os.Bundle;

import com.google.gson.annotations.Expose;

/**
 * What is being shared: the card's text, link and pictures, the mini-program data and the poster
 * texts. The share builder fills it, the panel adds the share key, and each channel reads what it
 * needs. The text and number fields are exposed to Gson (the JSON handed to a caller's share
 * fragment); the picture bytes and the extras are not.
 */
public class ShareEntity implements Cloneable {
    /** title of the shared card */
    @Expose
    private String title;
    /** text under the title */
    @Expose
    private String content;
    /** the page the share opens (with the share key added when shown) */
    @Expose
    private String link;
    /** the link as the caller gave it, before the share key was added */
    @Expose
    private String originalLink;
    /** url of the card's picture */
    @Expose
    private String icon;
    /** url of the large picture (posters, mini-program cards); the icon when empty */
    @Expose
    private String bigIcon;
    /** title used when the caller gives none */
    @Expose
    private String defaultTitle;
    /** text used when the caller gives none */
    @Expose
    private String defaultContent;
    /** id of the shared object as the link names it */
    @Expose
    private String linkId;
    /** kind of the shared link */
    @Expose
    private String linkType;
    /** sub kind of the shared link */
    @Expose
    private String secondType;
    /** id of the shared object */
    @Expose
    private String objectId;
    /** kind of the shared object */
    @Expose
    private int objectType;
    /** mini-program page path */
    @Expose
    private String path;
    /** mini-program page of the mini code */
    @Expose
    private String page;
    /** scene (parameters) of the mini code */
    @Expose
    private String scene;
    /** mini-program original id (gh_...) */
    @Expose
    private String userName;
    /** mini-program version: 0 release, 1 test, 2 preview */
    @Expose
    private int miniType;
    /** second line of the poster (e.g. the price) */
    @Expose
    private String subText;
    /** label of the poster (e.g. the price name) */
    @Expose
    private String label;
    /** promotion text of the poster */
    @Expose
    private String promotion;
    /** price shown on the poster */
    @Expose
    private String token;
    /** click-tracking info reported with the share result */
    @Expose
    private String trackInfo;
    /** whether the mini-program card is shown without a cover (boxed: unset is null) */
    @Expose
    private Boolean noCoverUserName;
    /** picture bytes of the card, used instead of the icon url when set */
    private byte[] iconBytes;
    /** a ready picture to share as an image (poster, screenshot) */
    private byte[] imageBytes;
    /** the caller's extra values (share key, H5 flags ...) */
    private Bundle extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getOriginalLink() {
        return originalLink;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getSecondType() {
        return secondType;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getMiniType() {
        return miniType;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(String trackInfo) {
        this.trackInfo = trackInfo;
    }

    /** false when unset */
    public boolean getNoCoverUserName() {
        return Boolean.TRUE.equals(noCoverUserName);
    }

    public void setNoCoverUserName(Boolean noCoverUserName) {
        this.noCoverUserName = noCoverUserName;
    }

    public byte[] getIconBytes() {
        return iconBytes;
    }

    public void setIconBytes(byte[] iconBytes) {
        this.iconBytes = iconBytes;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * A copy for one share: the panel may add the share key to the copy's link and extras without
     * touching the builder's entity. The extras are copied; the picture bytes are shared.
     */
    @Override
    public ShareEntity clone() throws CloneNotSupportedException {
        ShareEntity copy = (ShareEntity) super.clone();
        copy.extras = extras == null ? null : new Bundle(extras);
        return copy;
    }
}
