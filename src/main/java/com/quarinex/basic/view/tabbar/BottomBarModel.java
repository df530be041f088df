package com.quarinex.basic.view.tabbar;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One bottom tab: the link it opens, its text and colours, and its icons, either as drawables
 * (built-in tabs) or as image URLs (tabs from the server). Stored as JSON (Gson and fastjson);
 * the drawables are never stored. tabInfo keeps the server's whole tab definition as JSON.
 */
public class BottomBarModel {

    private static final String DEFAULT_TEXT_COLOR = "#999999";
    private static final String DEFAULT_SELECTED_COLOR = "#333333";

    private String link;
    private String contentText;
    private String normalDrawableUrl;
    private String selectedDrawableUrl;
    private String textColor;
    private String selectedColor;
    private String param;
    private String routerKey;
    private String tabInfo;
    private transient Drawable normalDrawable;
    private transient Drawable selectedDrawable;

    /**
     * The link without a leading "cmd=" (the router takes the bare command).
     */
    public String getLink() {
        if (!TextUtils.isEmpty(link) && link.startsWith("cmd=")) {
            return link.substring("cmd=".length());
        }
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The link as given, with any "cmd=" prefix.
     */
    @JSONField(serialize = false)
    public String getOriginLink() {
        return link;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getNormalDrawableUrl() {
        return normalDrawableUrl;
    }

    public void setNormalDrawableUrl(String normalDrawableUrl) {
        this.normalDrawableUrl = normalDrawableUrl;
    }

    public String getSelectedDrawableUrl() {
        return selectedDrawableUrl;
    }

    public void setSelectedDrawableUrl(String selectedDrawableUrl) {
        this.selectedDrawableUrl = selectedDrawableUrl;
    }

    /**
     * "#RRGGBB"-style colour of the unselected text; "#999999" when unset, "#" added when missing.
     */
    public String getTextColor() {
        return normalizeColor(textColor, DEFAULT_TEXT_COLOR);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * Colour of the selected text; "#333333" when unset.
     */
    public String getSelectedColor() {
        return normalizeColor(selectedColor, DEFAULT_SELECTED_COLOR);
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Route key the link resolved to, set when the tab's page is created.
     */
    public String getRouterKey() {
        return routerKey;
    }

    public void setRouterKey(String routerKey) {
        this.routerKey = routerKey;
    }

    public String getTabInfo() {
        return tabInfo;
    }

    public void setTabInfo(String tabInfo) {
        this.tabInfo = tabInfo;
    }

    @JSONField(serialize = false, deserialize = false)
    public Drawable getNormalDrawable() {
        return normalDrawable;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setNormalDrawable(Drawable normalDrawable) {
        this.normalDrawable = normalDrawable;
    }

    @JSONField(serialize = false, deserialize = false)
    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }

    /**
     * Same tab: the same (non-empty) link, "cmd=" aside.
     */
    public boolean equalsTabs(Object o) {
        if (!(o instanceof BottomBarModel)) {
            return false;
        }
        String own = getLink();
        return !TextUtils.isEmpty(own) && own.equals(((BottomBarModel) o).getLink());
    }

    private static String normalizeColor(String color, String defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        return color.startsWith("#") ? color : "#" + color;
    }
}
