/*
 * Checked exception that keeps the underlying cause together with the ItemOptions of the failed
 * request, which getCmsRequestInfo returns.
 */
package com.quarinex.cms.config.util;

import app.model.ItemOptions;

/**
 * 封装 ItemOptions
 */
public class CmsConfigException extends Exception {

    private ItemOptions cmsRequestInfo;

    public CmsConfigException(Throwable cause, ItemOptions moduleRequest) {
        super(cause);
        cmsRequestInfo = moduleRequest;
    }

    public ItemOptions getCmsRequestInfo() {
        return cmsRequestInfo;
    }
}
