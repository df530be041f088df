package com.quarinex.router.facade.service;

import android.content.Context;

/**
 * Rewrites a route key before it is looked up.
 */
public interface PathReplaceService {

    void init(Context context);

    String forString(String path);
}
