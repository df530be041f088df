package com.quarinex.basic.base.mvp;

import provider.ContextProvider;

/**
 * A page hosting an MVP view: the page template, with the layout coming from getLayoutId().
 */
public interface BaseViewHost extends ContextProvider {

    /**
     * Layout resource of the page; 0 or less when the page builds its own content.
     */
    int getLayoutId();
}
