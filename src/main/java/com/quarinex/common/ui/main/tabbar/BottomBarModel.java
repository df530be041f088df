/*
 * Holds the data for one bottom-bar tab as the TabItem the tab bar consumes: link, label, icon
 * URLs and drawables, two colors, a param, a router key and the tab's JSON. Fields are public and
 * are also set through plain setters. Some getters normalize on read: getLink drops "cmd=", and
 * the two color getters fill in a default or a leading "#" and write that back into the field.
 * equals compares the raw fields, whereas equalsTabs matches tabs by their normalized link only.
 */
package com.quarinex.common.ui.main.tabbar;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import tab.TabItem;

public class BottomBarModel implements TabItem {
    /**
     * Raw link as set; it may carry a "cmd=" prefix, which getLink removes and getOriginLink
     * keeps.
     */
    public String link;
    public String contentText;
    public String normalDrawableUrl;
    public String selectedDrawableUrl;
    /**
     * Both colors may be stored without a leading "#" or left empty; the color getters normalize
     * them on first read.
     */
    public String textColor;
    public String selectedColor;
    public Drawable normalDrawable;
    public Drawable selectedDrawable;

    public String param;
    public String routerKey;
    /**
     * The server's whole tab definition as JSON, handed to the tab's page.
     */
    public String tabInfo;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BottomBarModel)) {
            return false;
        }
        BottomBarModel model = (BottomBarModel) o;
        // True only when all six of this object's text fields are non-empty and equal, so a model
        // with any empty field never equals another model, not even itself. Both sides are
        // compared as raw fields, so no getter strips "cmd=" or fills in colors here.
        return !TextUtils.isEmpty(link) && link.equals(model.link)
                && !TextUtils.isEmpty(contentText) && contentText.equals(model.getContentText())
                && !TextUtils.isEmpty(normalDrawableUrl) && normalDrawableUrl.equals(model.getNormalDrawableUrl())
                && !TextUtils.isEmpty(selectedDrawableUrl) && selectedDrawableUrl.equals(model.getSelectedDrawableUrl())
                && !TextUtils.isEmpty(textColor) && textColor.equals(model.textColor)
                && !TextUtils.isEmpty(selectedColor) && selectedColor.equals(model.selectedColor);
    }

    /**
     * Matches two tabs by link alone, comparing the normalized getLink of both sides, so
     * "cmd=home" matches "home". A model whose own link is null or empty never matches.
     */
    public boolean equalsTabs(Object o) {
        if (!(o instanceof BottomBarModel)) {
            return false;
        }
        BottomBarModel model = (BottomBarModel) o;
        return !TextUtils.isEmpty(getLink()) && getLink().equals(model.getLink());
    }

    public String getContentText() {
        return contentText;
    }

    public String getLink() {
        if (TextUtils.isEmpty(link)) {
            return link;
        }
        // replace removes every "cmd=" in the string, not just the prefix, so "cmd=a?cmd=b"
        // becomes "a?b". A link that does not start with the prefix is returned unchanged, even if
        // it contains "cmd=" later.
        if (link.startsWith("cmd=")) {
            return link.replace("cmd=", "");
        }
        return link;
    }

    public Drawable getNormalDrawable() {
        return normalDrawable;
    }

    public String getNormalDrawableUrl() {
        return normalDrawableUrl;
    }

    public String getOriginLink() {
        return link;
    }

    public String getParam() {
        return param;
    }

    public String getRouterKey() {
        return routerKey;
    }

    /**
     * Writes the normalized value back into the field: empty becomes "#333333" and "ff0000"
     * becomes "#ff0000". After this call, equals compares the normalized value rather than what
     * was set.
     */
    public String getSelectedColor() {
        if (TextUtils.isEmpty(selectedColor)) {
            selectedColor = "#333333";
        } else if (!selectedColor.startsWith("#")) {
            selectedColor = "#" + selectedColor;
        }
        return selectedColor;
    }

    public String getTabInfo() {
        return tabInfo;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public String getSelectedDrawableUrl() {
        return selectedDrawableUrl;
    }

    /**
     * Same normalization as getSelectedColor, with "#999999" for an empty value; "666666" is
     * stored and returned as "#666666".
     */
    public String getTextColor() {
        if (TextUtils.isEmpty(textColor)) {
            textColor = "#999999";
        } else if (!textColor.startsWith("#")) {
            textColor = "#" + textColor;
        }
        return textColor;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNormalDrawable(Drawable normalDrawable) {
        this.normalDrawable = normalDrawable;
    }

    public void setNormalDrawableUrl(String normalDrawableUrl) {
        this.normalDrawableUrl = normalDrawableUrl;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setRouterKey(String routerKey) {
        this.routerKey = routerKey;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }

    public void setSelectedDrawableUrl(String selectedDrawableUrl) {
        this.selectedDrawableUrl = selectedDrawableUrl;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTabInfo(String tabInfo) {
        this.tabInfo = tabInfo;
    }

}
