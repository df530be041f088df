package com.quarinex.component.h5;

/**
 * Title bar look a page sends with setTitleConfig (JSON). Colours are "#RRGGBB" / "#AARRGGBB"
 * texts. mainColor tints the title text and buttons; defaultBgColor is the background of the
 * solid style, startBgColor/endBgColor the left/right ends of the gradient style, gradualBgColor
 * the colour the gradual (full page) style fades in while scrolling. hideTitle / showTitle say
 * whether the title text stays hidden or shows in the gradual style.
 */
public class TitleConfig {

    private String mainColor;
    private String defaultBgColor;
    private String startBgColor;
    private String endBgColor;
    private String gradualBgColor;
    private boolean hideTitle;
    private boolean showTitle;

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getDefaultBgColor() {
        return defaultBgColor;
    }

    public void setDefaultBgColor(String defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
    }

    public String getStartBgColor() {
        return startBgColor;
    }

    public void setStartBgColor(String startBgColor) {
        this.startBgColor = startBgColor;
    }

    public String getEndBgColor() {
        return endBgColor;
    }

    public void setEndBgColor(String endBgColor) {
        this.endBgColor = endBgColor;
    }

    public String getGradualBgColor() {
        return gradualBgColor;
    }

    public void setGradualBgColor(String gradualBgColor) {
        this.gradualBgColor = gradualBgColor;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
