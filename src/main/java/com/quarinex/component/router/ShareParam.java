/*
 * Holds the options of a share action: text, link and icon strings, image sources, display flags
 * and further string and int fields. It moves them between components in three ways. toBundle
 * writes getter results under the BundleKeys names, and fromBundle reads them into a new instance.
 * writeToParcel and the Parcel constructor copy the raw fields in one fixed order, with CREATOR
 * linking that path to Android. ShareParamBuilder collects values and passes them to the
 * positional constructor. The icon and drawable getters fall back to InternalManager defaults when
 * their own field is empty or zero.
 */
package com.quarinex.component.router;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.quarinex.component.internal.InternalManager;

public class ShareParam implements RouteParams<ShareParam>, Parcelable {

    /**
     * These fields are public, so code may assign them directly as well as through the setters;
     * the getters read whatever was stored last.
     */
    public String title;
    public String content;
    public String link;
    public String icon;
    public String linkType;
    public String linkId;
    public String objectId;
    public int objectType;
    /**
     * Defaults to true, as do showQzone, showQrcodeContent, showQq and showCopy; the no-arg
     * constructor leaves them true until a setter or direct assignment clears them.
     */
    public boolean showWechat = true;
    public boolean showQzone = true;
    public boolean showQrcode;
    public boolean showQrcodeContent = true;
    public String secondType;
    public String promotion;
    public int eventId;
    /**
     * Carried by the fields and the parcel only; toBundle writes no entry for eventIds, so
     * fromBundle leaves it null.
     */
    public String[] eventIds;

    /**
     * When null or empty, getDefaulticon looks for a default in InternalManager instead.
     */
    private String defaulticon;
    /**
     * Zero means unset: getDrawable then looks for a fallback resource id.
     */
    private int drawable;
    private String filepath;

    /**
     * Travels as a Parcelable in both the bundle and the parcel, so its pixel data adds to the
     * size of what is marshalled.
     */
    private Bitmap bitmap;
    private boolean onlyImage;
    private boolean hideSina;
    private boolean hideIm;
    private boolean showSave;

    private boolean showQq = true;
    private boolean showCopy = true;
    /**
     * remark and profit are written to the parcel but have no entry in toBundle, so they survive
     * only the parcel path.
     */
    private String remark;
    private boolean h5ImageShare;
    private String ext;
    private String subtext;
    private String label;
    private String profit;
    private int channel;

    private boolean qrWXASwitch;
    private String qrWXAPage;
    private String qrWXAScene;
    private String userName;
    private String webpageUrl;
    private String path;

    private String mpTitle;
    private String mpDescription;
    private String thumbUrl;
    private String mpType;

    /**
     * Setters that return this can be chained, e.g. new ShareParam().setTitle(t).setLink(l); the
     * setters declared void cannot sit in such a chain.
     */
    public ShareParam setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * Stores the array reference, so later changes to the caller's array elements show up here.
     */
    public ShareParam setEventIds(String[] eventIds) {
        this.eventIds = eventIds;
        return this;
    }

    /**
     * Returns the stored array itself; changing its elements changes this object's array.
     */
    public String[] getEventIds() {
        return eventIds;
    }

    /**
     * Every field keeps its declared default: strings null, numbers 0, and five flags true.
     */
    public ShareParam() {
    }

    public ShareParam setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * A non-empty value takes precedence over any InternalManager default in getDefaulticon.
     */
    public ShareParam setDefaulticon(String defaulticon) {
        this.defaulticon = defaulticon;
        return this;
    }

    /**
     * Passing 0 does not suppress the fallback: getDrawable treats 0 as unset and looks for a
     * default.
     */
    public ShareParam setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    // falls back to the share module's icon, then to the app's default share icon
    public String getDefaulticon() {
        // Own value first; only an empty or null field goes on to the shared defaults.
        if (!TextUtils.isEmpty(defaulticon)) {
            return defaulticon;
        }
        // Each check calls InternalManager.getInstance() again and guards the manager and the
        // module against null, so a missing one moves on to the next source. E.g. defaulticon
        // null, module icon empty, app proxy icon 'a' gives 'a'.
        if (InternalManager.getInstance() != null &&
                InternalManager.getInstance().getModuleShare() != null
                && !TextUtils.isEmpty(InternalManager.getInstance().getModuleShare().getDefaultIcon())) {

            return InternalManager.getInstance().getModuleShare().getDefaultIcon();
        }
        if (InternalManager.getInstance() != null &&
                InternalManager.getInstance().getAppProxy() != null
                && !TextUtils.isEmpty(InternalManager.getInstance().getAppProxy().getDefaultShareIcon())) {

            return InternalManager.getInstance().getAppProxy().getDefaultShareIcon();

        }
        // Reached only when every source is empty, so the result is the field itself, null or an
        // empty string.
        return defaulticon;
    }

    public int getDrawable() {
        // Same order as getDefaulticon with 0 as the empty value: own id, then the share module's
        // default drawable, then the app proxy's share drawable. E.g. drawable 0, module default
        // 0, proxy 7 gives 7.
        if(drawable != 0){
            return drawable;
        }
        if (InternalManager.getInstance() != null &&
                InternalManager.getInstance().getModuleShare() != null
                && InternalManager.getInstance().getModuleShare().getDefaultDrawable() != 0) {

            return InternalManager.getInstance().getModuleShare().getDefaultDrawable();
        }
        if (InternalManager.getInstance() != null &&
                InternalManager.getInstance().getAppProxy() != null
                && InternalManager.getInstance().getAppProxy().getShareDrawable() != 0) {
            return InternalManager.getInstance().getAppProxy().getShareDrawable();

        }
        // Every source was zero here, so 0 is returned.
        return drawable;
    }

    public int getEventId() {
        return eventId;
    }

    public String getExt() {
        return ext;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getIcon() {
        // Null or empty is returned unchanged, so null stays null; any other icon is trimmed, so '
        // a.png ' becomes 'a.png'.
        return TextUtils.isEmpty(icon) ? icon : icon.trim();
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        // Unlike getIcon this never returns null: null or empty gives an empty string, anything
        // else the trimmed link.
        return TextUtils.isEmpty(link) ? "" : link.trim();
    }

    public String getLinkId() {
        // A missing linkId falls back to the raw link, untrimmed and possibly null; e.g. linkId
        // null and link ' u ' returns ' u ', while getLink would give 'u'.
        return TextUtils.isEmpty(linkId) ? link : linkId;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getMpDescription() {
        return mpDescription;
    }

    public String getMpTitle() {
        return mpTitle;
    }

    public String getMpType() {
        return mpType;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public String getPath() {
        return path;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getQrWXAPage() {
        return qrWXAPage;
    }

    public String getQrWXAScene() {
        return qrWXAScene;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecondType() {
        return secondType;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public boolean isH5ImageShare() {
        return h5ImageShare;
    }

    public boolean isHideIm() {
        return hideIm;
    }

    public boolean isHideSina() {
        return hideSina;
    }

    public boolean isLocalImage() {
        // True when there is no icon or when a file path is set, so a path outranks an icon: icon
        // 'x' with filepath 'p' gives true, icon 'x' without filepath gives false, neither set
        // gives true.
        return TextUtils.isEmpty(icon) || !TextUtils.isEmpty(filepath);
    }

    public boolean isOnlyImage() {
        return onlyImage;
    }

    public boolean isQrWXASwitch() {
        return qrWXASwitch;
    }

    public boolean isShowCopy() {
        return showCopy;
    }

    public boolean isShowQq() {
        return showQq;
    }

    public boolean isShowQrcode() {
        return showQrcode;
    }

    public boolean isShowQrcodeContent() {
        return showQrcodeContent;
    }

    public boolean isShowQzone() {
        return showQzone;
    }

    public boolean isShowSave() {
        return showSave;
    }

    public boolean isShowWechat() {
        return showWechat;
    }

    /**
     * Stored untrimmed: the field and the parcel keep the raw string, while toBundle stores
     * getIcon's trimmed form.
     */
    public ShareParam setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The parcel keeps this raw value, while toBundle stores getLink's trimmed or empty form.
     */
    public ShareParam setLink(String link) {
        this.link = link;
        return this;
    }

    /**
     * Leaving this null or empty makes getLinkId, and so the bundle's LINK_ID entry, use the link
     * instead.
     */
    public ShareParam setLinkId(String linkId) {
        this.linkId = linkId;
        return this;
    }

    public ShareParam setLinkType(String linkType) {
        this.linkType = linkType;
        return this;
    }

    public ShareParam setObjectId(String objectId) {
        this.objectId = objectId;
        return this;
    }

    public ShareParam setObjectType(int objectType) {
        this.objectType = objectType;
        return this;
    }

    public ShareParam setPromotion(String promotion) {
        this.promotion = promotion;
        return this;
    }

    public ShareParam setSecondType(String secondType) {
        this.secondType = secondType;
        return this;
    }

    public ShareParam setShowQrcode(boolean showQrcode) {
        this.showQrcode = showQrcode;
        return this;
    }

    public ShareParam setShowQrcodeContent(boolean showQrcodeContent) {
        this.showQrcodeContent = showQrcodeContent;
        return this;
    }

    /**
     * Stores the reference only; the bitmap is not copied.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * A non-empty path makes isLocalImage true whatever the icon is.
     */
    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setH5ImageShare(boolean h5ImageShare) {
        this.h5ImageShare = h5ImageShare;
    }

    public void setHideIm(boolean hideIm) {
        this.hideIm = hideIm;
    }

    public void setHideSina(boolean hideSina) {
        this.hideSina = hideSina;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMpDescription(String mpDescription) {
        this.mpDescription = mpDescription;
    }

    public void setMpTitle(String mpTitle) {
        this.mpTitle = mpTitle;
    }

    public void setMpType(String mpType) {
        this.mpType = mpType;
    }

    public void setOnlyImage(boolean onlyImage) {
        this.onlyImage = onlyImage;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQrWXAPage(String qrWXAPage) {
        this.qrWXAPage = qrWXAPage;
    }

    public void setQrWXAScene(String qrWXAScene) {
        this.qrWXAScene = qrWXAScene;
    }

    public void setQrWXASwitch(boolean qrWXASwitch) {
        this.qrWXASwitch = qrWXASwitch;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowCopy(boolean showCopy) {
        this.showCopy = showCopy;
    }

    public void setShowQq(boolean showQq) {
        this.showQq = showQq;
    }

    public void setShowSave(boolean showSave) {
        this.showSave = showSave;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public ShareParam setShowQzone(boolean showQzone) {
        this.showQzone = showQzone;
        return this;
    }

    public ShareParam setShowWechat(boolean showWechat) {
        this.showWechat = showWechat;
        return this;
    }

    public ShareParam setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public Bundle toBundle() {
        // Values come through the getters rather than the fields, so the bundle holds resolved
        // forms: link trimmed or empty, linkId falling back to link, and defaulticon and drawable
        // replaced by InternalManager defaults when unset. eventIds, remark and profit are not
        // written.
        Bundle bundle = new Bundle();
        bundle.putString(BundleKeys.TITLE, getTitle());
        bundle.putString(BundleKeys.CONTENT, getContent());
        bundle.putString(BundleKeys.LINK, getLink());
        bundle.putString(BundleKeys.ICON, getIcon());
        bundle.putString(BundleKeys.LINK_TYPE, getLinkType());
        bundle.putString(BundleKeys.LINK_ID, getLinkId());
        bundle.putString(BundleKeys.OBJECT_ID, getObjectId());
        bundle.putString(BundleKeys.SECOND_TYPE, getSecondType());
        bundle.putString(BundleKeys.PROMOTION, getPromotion());
        bundle.putInt(BundleKeys.OBJECT_TYPE, getObjectType());
        bundle.putBoolean(BundleKeys.WECHAT, isShowWechat());
        bundle.putBoolean(BundleKeys.QZONE, isShowQzone());
        bundle.putBoolean(BundleKeys.QRCODE, isShowQrcode());
        // showQrcodeContent travels under the SHOW_RECOMMEND key, and fromBundle reads that key
        // back into the same field.
        bundle.putBoolean(BundleKeys.SHOW_RECOMMEND, isShowQrcodeContent());
        bundle.putInt(BundleKeys.EVENT_ID, getEventId());
        // Because the resolved default icon is stored, an instance read back with fromBundle holds
        // it as its own defaulticon and no longer consults InternalManager for it.
        bundle.putString(BundleKeys.DEFAULT_ICON, getDefaulticon());
        bundle.putString(BundleKeys.FILEPATH, getFilepath());
        bundle.putInt(BundleKeys.DRAWABLE, getDrawable());
        bundle.putBoolean(BundleKeys.ONLY_IMAGE, isOnlyImage());
        // A null bitmap is stored as a null value under the key, and fromBundle reads it back as
        // null.
        bundle.putParcelable(BundleKeys.BITMAP, getBitmap());
        bundle.putBoolean(BundleKeys.HIDE_SINA, isHideSina());
        bundle.putBoolean(BundleKeys.HIDE_IM, isHideIm());
        bundle.putBoolean(BundleKeys.SHOW_SAVE, isShowSave());
        bundle.putBoolean(BundleKeys.SHOW_QQ, isShowQq());
        bundle.putBoolean(BundleKeys.SHOW_COPY, isShowCopy());
        bundle.putBoolean(BundleKeys.H5_IMAGE, isH5ImageShare());
        bundle.putString(BundleKeys.EXT, getExt());
        bundle.putString(BundleKeys.SUBTEXT, getSubtext());
        bundle.putString(BundleKeys.LABEL, getLabel());
        bundle.putString(BundleKeys.USERNAME, getUserName());
        bundle.putString(BundleKeys.WEBPAGE_URL, getWebpageUrl());
        bundle.putString(BundleKeys.PATH, getPath());
        bundle.putString(BundleKeys.MP_TITLE, getMpTitle());
        // The literal has the same text as BundleKeys.MP_DESCRIPTION, which fromBundle uses to
        // read the value back.
        bundle.putString("mpdescription", getMpDescription());
        bundle.putString(BundleKeys.THUMB_URL, getThumbUrl());
        bundle.putString(BundleKeys.MP_TYPE, getMpType());
        bundle.putInt(BundleKeys.CHANNEL, getChannel());
        bundle.putBoolean(BundleKeys.QR_WXA_SWITCH, isQrWXASwitch());
        bundle.putString(BundleKeys.QR_WXA_PAGE, getQrWXAPage());
        bundle.putString(BundleKeys.QR_WXA_SCENE, getQrWXAScene());
        return bundle;
    }

    @Override
    public ShareParam fromBundle(Bundle bundle) {
        // Builds a fresh instance and leaves this object unchanged, so any ShareParam, even an
        // empty one, can act as the reader.
        ShareParam shareParam = new ShareParam();

        shareParam.setTitle(bundle.getString(BundleKeys.TITLE));
        shareParam.setContent(bundle.getString(BundleKeys.CONTENT));
        shareParam.setLink(bundle.getString(BundleKeys.LINK));
        shareParam.setIcon(bundle.getString(BundleKeys.ICON));
        shareParam.setLinkType(bundle.getString(BundleKeys.LINK_TYPE));
        shareParam.setLinkId(bundle.getString(BundleKeys.LINK_ID));
        shareParam.setObjectId(bundle.getString(BundleKeys.OBJECT_ID));
        shareParam.setSecondType(bundle.getString(BundleKeys.SECOND_TYPE));
        shareParam.setPromotion(bundle.getString(BundleKeys.PROMOTION));
        shareParam.setObjectType(bundle.getInt(BundleKeys.OBJECT_TYPE));
        // Bundle.getBoolean returns false for an absent key, so a bundle lacking these entries
        // gives showWechat, showQzone, showQrcodeContent, showQq and showCopy as false, not their
        // field defaults of true.
        shareParam.setShowWechat(bundle.getBoolean(BundleKeys.WECHAT));
        shareParam.setShowQzone(bundle.getBoolean(BundleKeys.QZONE));
        shareParam.setShowQrcode(bundle.getBoolean(BundleKeys.QRCODE));
        shareParam.setShowQrcodeContent(bundle.getBoolean(BundleKeys.SHOW_RECOMMEND));
        shareParam.setEventId(bundle.getInt(BundleKeys.EVENT_ID));
        shareParam.setDefaulticon(bundle.getString(BundleKeys.DEFAULT_ICON));
        shareParam.setFilepath(bundle.getString(BundleKeys.FILEPATH));
        // An absent int key reads as 0, which getDrawable then treats as unset.
        shareParam.setDrawable(bundle.getInt(BundleKeys.DRAWABLE));
        shareParam.setOnlyImage(bundle.getBoolean(BundleKeys.ONLY_IMAGE));
        // A missing key gives null, leaving the new instance without a bitmap.
        shareParam.setBitmap((Bitmap) bundle.getParcelable(BundleKeys.BITMAP));
        shareParam.setHideSina(bundle.getBoolean(BundleKeys.HIDE_SINA));
        shareParam.setHideIm(bundle.getBoolean(BundleKeys.HIDE_IM));
        shareParam.setShowSave(bundle.getBoolean(BundleKeys.SHOW_SAVE));
        shareParam.setShowCopy(bundle.getBoolean(BundleKeys.SHOW_COPY));
        shareParam.setShowQq(bundle.getBoolean(BundleKeys.SHOW_QQ));
        shareParam.setH5ImageShare(bundle.getBoolean(BundleKeys.H5_IMAGE));
        shareParam.setExt(bundle.getString(BundleKeys.EXT));
        shareParam.setSubtext(bundle.getString(BundleKeys.SUBTEXT));
        shareParam.setLabel(bundle.getString(BundleKeys.LABEL));
        shareParam.setUserName(bundle.getString(BundleKeys.USERNAME));
        shareParam.setWebpageUrl(bundle.getString(BundleKeys.WEBPAGE_URL));
        shareParam.setPath(bundle.getString(BundleKeys.PATH));
        shareParam.setMpTitle(bundle.getString(BundleKeys.MP_TITLE));
        shareParam.setMpDescription(bundle.getString(BundleKeys.MP_DESCRIPTION));
        shareParam.setThumbUrl(bundle.getString(BundleKeys.THUMB_URL));
        shareParam.setMpType(bundle.getString(BundleKeys.MP_TYPE));
        shareParam.setChannel(bundle.getInt(BundleKeys.CHANNEL));
        shareParam.setQrWXASwitch(bundle.getBoolean(BundleKeys.QR_WXA_SWITCH));
        shareParam.setQrWXAPage(bundle.getString(BundleKeys.QR_WXA_PAGE));
        shareParam.setQrWXAScene(bundle.getString(BundleKeys.QR_WXA_SCENE));
        return shareParam;
    }

    public ShareParam(String title, String content, String link, String icon, String linkType, String linkId,
                      String objectId, int objectType, boolean showWechat, boolean showQzone, boolean showQrcode,
                      boolean showQrcodeContent, int eventId, String[] eventIds, String secondType, String promotion, String filepath, boolean hideSina,
                      boolean showSave, String subtext, String label, boolean showCopy, boolean showQq, String profit, int channel,boolean hideIm,
                      boolean qrWXASwitch,String qrWXAPage,String qrWXAScene) {
        // Arguments are positional and many neighbours share a type, so callers must follow this
        // exact order; hideIm comes after channel, not next to hideSina. defaulticon, drawable,
        // bitmap, onlyImage, remark, h5ImageShare, ext and the fields from userName to mpType are
        // not parameters and keep their defaults.
        this.title = title;
        this.content = content;
        this.link = link;
        this.icon = icon;
        this.linkType = linkType;
        this.linkId = linkId;
        this.objectId = objectId;
        this.objectType = objectType;
        this.showWechat = showWechat;
        this.showQzone = showQzone;
        this.showQrcode = showQrcode;
        this.showQrcodeContent = showQrcodeContent;
        this.eventId = eventId;
        this.eventIds = eventIds;
        this.secondType = secondType;
        this.promotion = promotion;
        this.filepath = filepath;
        this.hideSina = hideSina;
        this.hideIm = hideIm;
        this.showSave = showSave;
        this.subtext = subtext;
        this.label = label;
        this.showCopy = showCopy;
        this.showQq = showQq;
        this.profit = profit;
        this.channel = channel;
        this.qrWXASwitch=qrWXASwitch;
        this.qrWXAPage=qrWXAPage;
        this.qrWXAScene=qrWXAScene;
    }

    /**
     * Key names shared by toBundle and fromBundle; a bundle written under one key value cannot be
     * read back under another.
     */
    public interface BundleKeys {
        String TITLE = "title";
        String CONTENT = "content";
        String LINK = "link";
        String ICON = "icon";
        String LINK_TYPE = "linktype";
        String LINK_ID = "linkid";
        String OBJECT_ID = "objectid";
        String SECOND_TYPE = "secondtype";
        String PROMOTION = "promotion";
        String OBJECT_TYPE = "objecttype";
        String WECHAT = "wechat";
        String QZONE = "qzone";
        String QRCODE = "qrcode";
        String SHOW_RECOMMEND = "show_recommend";
        String EVENT_ID = "eventid";
        String DRAWABLE = "drawable";
        String DEFAULT_ICON = "defaulticon";
        String FILEPATH = "filepath";
        String ONLY_IMAGE = "only_image";
        String BITMAP = "bitmap";
        String HIDE_SINA = "hidesina";
        String HIDE_IM = "hideim";
        String SHOW_SAVE = "showsave";
        String SHOW_QQ = "showqq";
        String SHOW_COPY = "showcopy";
        String H5_IMAGE = "h5image";
        String EXT = "ext";
        String SUBTEXT = "subtext";
        String LABEL = "label";
        String PROFIT = "profit";
        String USERNAME = "username";
        String WEBPAGE_URL = "webpageurl";
        String PATH = "path";
        String MP_TITLE = "mptitle";
        String MP_DESCRIPTION = "mpdescription";
        String THUMB_URL = "thumburl";
        String MP_TYPE = "mptype";
        String CHANNEL = "channel";
        String QR_WXA_SWITCH = "qr_wxa_switch";
        String QR_WXA_PAGE = "qr_wxa_page";
        String QR_WXA_SCENE = "qr_wxa_scene";

    }

    public interface ShareCodes {
        String CODE_19 = "19";
        String CODE_18 = "18";
        String CODE_1 = "1";
        String CODE_2 = "2";
        String CODE_3 = "3";
        String CODE_4 = "4";
    }

    /**
     * Keeps values in its own fields and copies them into a ShareParam only in build(); builder
     * changes made afterwards do not reach an instance already built.
     */
    public static class ShareParamBuilder {

        private String title;
        private String content;
        private String link;
        private String icon;
        private String linkType;
        private String linkId;
        private String objectId;
        private int objectType;
        private boolean showWechat = true;
        private boolean showQzone = true;
        private boolean showQrcode;
        /**
         * Public unlike its neighbours, so it can be set without the setter; it defaults to true,
         * like showWechat, showQzone, showQq and showCopy.
         */
        public boolean showQrcodeContent = true;
        private int eventId;
        private String[] eventIds;
        private String secondType;
        private String promotion;

        private String defaulticon;
        private int drawable;
        private String filepath;
        /**
         * bitmapByte and imageByte are held by the builder and exposed through its getters, but
         * build() does not pass them to the ShareParam.
         */
        private String bitmapByte;
        private byte[] imageByte;
        private Bitmap bitmap;
        private boolean onlyImage;
        private boolean hideSina;
        private boolean hideIm;
        private boolean showSave;
        private boolean showQq = true;
        private boolean showCopy = true;

        private String subtext;
        private String label;
        private String profit;
        private int channel;
        /**
         * Passed to the constructor's qrWXASwitch parameter.
         */
        private boolean qrShareSwitch;
        private String qrWXAPage;
        private String qrWXAScene;

        public ShareParamBuilder() {
        }

        public ShareParamBuilder setShowQrcodeContent(boolean showQrcodeContent) {
            this.showQrcodeContent = showQrcodeContent;
            return this;
        }

        public ShareParamBuilder setShowSave(boolean showSave) {
            this.showSave = showSave;
            return this;
        }

        public ShareParamBuilder setShowWechat(boolean showWechat) {
            this.showWechat = showWechat;
            return this;
        }

        public ShareParamBuilder setSubtext(String subtext) {
            this.subtext = subtext;
            return this;
        }

        public ShareParamBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call creates a new ShareParam, so one builder can produce several instances with
         * the same values.
         */
        public ShareParam build() {
            // The arguments must match the constructor's parameter order one for one; a swap
            // between two parameters of the same type still compiles but fills the wrong fields.
            ShareParam shareParam = new ShareParam(title, content, link, icon, linkType, linkId, objectId, objectType, showWechat,
                    showQzone, showQrcode, showQrcodeContent, eventId, eventIds, secondType, promotion, filepath, hideSina, showSave, subtext,
                    label, showCopy, showQq, profit, channel,hideIm,qrShareSwitch,qrWXAPage,qrWXAScene );
            // bitmap, onlyImage, drawable and defaulticon are not constructor parameters, so they
            // are applied after construction; without these calls they would stay at their
            // defaults.
            shareParam.setBitmap(bitmap);
            shareParam.setOnlyImage(onlyImage);
            shareParam.setDrawable(drawable);
            shareParam.setDefaulticon(defaulticon);
            return shareParam;

        }

        public ShareParamBuilder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ShareParamBuilder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public ShareParamBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareParamBuilder setDefaulticon(String defaulticon) {
            this.defaulticon = defaulticon;
            return this;
        }

        public ShareParamBuilder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public ShareParamBuilder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getBitmapByte() {
            return bitmapByte;
        }

        public String getDefaulticon() {
            return defaulticon;
        }

        public int getDrawable() {
            return drawable;
        }

        public String getFilepath() {
            return filepath;
        }

        public byte[] getImageByte() {
            return imageByte;
        }

        public ShareParamBuilder setEventIds(String[] eventIds) {
            this.eventIds = eventIds;
            return this;
        }

        public ShareParamBuilder setHideIm(boolean hideIm) {
            this.hideIm = hideIm;
            return this;
        }

        public boolean isHideIm() {
            return hideIm;
        }

        public boolean isHideSina() {
            return hideSina;
        }

        public boolean isOnlyImage() {
            return onlyImage;
        }

        public boolean isShowSave() {
            return showSave;
        }

        public ShareParamBuilder setHideSina(boolean hideSina) {
            this.hideSina = hideSina;
            return this;
        }

        public ShareParamBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public ShareParamBuilder setImageByte(byte[] imageByte) {
            this.imageByte = imageByte;
            return this;
        }

        public ShareParamBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ShareParamBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareParamBuilder setLinkId(String linkId) {
            this.linkId = linkId;
            return this;
        }

        public ShareParamBuilder setLinkType(String linkType) {
            this.linkType = linkType;
            return this;
        }

        public ShareParamBuilder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public ShareParamBuilder setObjectType(int objectType) {
            this.objectType = objectType;
            return this;
        }

        public ShareParamBuilder setOnlyImage(boolean onlyImage) {
            this.onlyImage = onlyImage;
            return this;
        }

        /**
         * Returns void, unlike most builder setters, so it cannot be chained; setFilepath below is
         * the same.
         */
        public void setBitmapByte(String bitmapByte) {
            this.bitmapByte = bitmapByte;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public ShareParamBuilder setProfit(String profit) {
            this.profit = profit;
            return this;
        }

        public ShareParamBuilder setPromotion(String promotion) {
            this.promotion = promotion;
            return this;
        }

        public ShareParamBuilder setSecondType(String secondType) {
            this.secondType = secondType;
            return this;
        }

        public ShareParamBuilder setShowCopy(boolean showCopy) {
            this.showCopy = showCopy;
            return this;
        }

        public ShareParamBuilder setShowQzone(boolean showQzone) {
            this.showQzone = showQzone;
            return this;
        }

        public ShareParamBuilder setShowQq(boolean showQq) {
            this.showQq = showQq;
            return this;
        }

        public ShareParamBuilder setShowQrcode(boolean showQrcode) {
            this.showQrcode = showQrcode;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same fields in this same order, so adding, removing or
        // moving a field must change both. Raw fields are written, not getter results, so
        // defaulticon and drawable keep their unresolved values here.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.link);
        dest.writeString(this.icon);
        dest.writeString(this.linkType);
        dest.writeString(this.linkId);
        dest.writeString(this.objectId);
        dest.writeInt(this.objectType);
        // Each boolean takes one byte, 1 or 0, and the reader turns any non-zero byte back into
        // true.
        dest.writeByte(this.showWechat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showQzone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showQrcode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showQrcodeContent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.eventId);
        // Paired with createStringArray on the read side.
        dest.writeStringArray(this.eventIds);
        dest.writeString(this.secondType);
        dest.writeString(this.promotion);
        dest.writeInt(this.drawable);
        dest.writeString(this.defaulticon);
        dest.writeString(this.filepath);
        // writeParcelable also records the bitmap's class name, which the reader resolves with a
        // class loader.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeByte(this.onlyImage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideSina ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideIm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSave ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showQq ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCopy ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeByte(this.h5ImageShare ? (byte) 1 : (byte) 0);
        dest.writeString(this.ext);
        dest.writeString(this.subtext);
        dest.writeString(this.label);
        dest.writeString(this.profit);
        dest.writeString(this.userName);
        dest.writeString(this.webpageUrl);
        dest.writeString(this.path);
        dest.writeString(this.mpTitle);
        dest.writeString(this.mpDescription);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.mpType);
        dest.writeInt(this.channel);
        dest.writeByte(this.qrWXASwitch ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrWXAPage);
        dest.writeString(this.qrWXAScene);
    }

    public ShareParam(Parcel in) {
        // Must mirror writeToParcel field for field; one read out of step shifts every later value
        // into the wrong field.
        this.title = in.readString();
        this.content = in.readString();
        this.link = in.readString();
        this.icon = in.readString();
        this.linkType = in.readString();
        this.linkId = in.readString();
        this.objectId = in.readString();
        this.objectType = in.readInt();
        this.showWechat = in.readByte() != 0;
        this.showQzone = in.readByte() != 0;
        this.showQrcode = in.readByte() != 0;
        this.showQrcodeContent = in.readByte() != 0;
        this.eventId = in.readInt();
        this.eventIds = in.createStringArray();
        this.secondType = in.readString();
        this.promotion = in.readString();
        this.drawable = in.readInt();
        this.defaulticon = in.readString();
        this.filepath = in.readString();
        // Bitmap's class loader resolves the class name stored by writeParcelable.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.onlyImage = in.readByte() != 0;
        this.hideSina = in.readByte() != 0;
        this.hideIm = in.readByte() != 0;
        this.showSave = in.readByte() != 0;
        this.showQq = in.readByte() != 0;
        this.showCopy = in.readByte() != 0;
        this.remark = in.readString();
        this.h5ImageShare = in.readByte() != 0;
        this.ext = in.readString();
        this.subtext = in.readString();
        this.label = in.readString();
        this.profit = in.readString();
        this.userName = in.readString();
        this.webpageUrl = in.readString();
        this.path = in.readString();
        this.mpTitle = in.readString();
        this.mpDescription = in.readString();
        this.thumbUrl = in.readString();
        this.mpType = in.readString();
        this.channel = in.readInt();
        this.qrWXASwitch = in.readByte() != 0;
        this.qrWXAPage = in.readString();
        this.qrWXAScene = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; createFromParcel delegates
     * to the Parcel constructor and newArray allocates a typed array.
     */
    public static final Creator<ShareParam> CREATOR = new Creator<ShareParam>() {
        @Override
        public ShareParam createFromParcel(Parcel source) {
            return new ShareParam(source);
        }

        @Override
        public ShareParam[] newArray(int size) {
            return new ShareParam[size];
        }
    };
}
