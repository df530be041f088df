package com.quarinex.common.function.event;

/** Asks the open pages to reload; {@code pageType} is one of constants.PageType. */
public class LSPageRefreshEvent {

    private final int pageType;

    public LSPageRefreshEvent(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }
}
