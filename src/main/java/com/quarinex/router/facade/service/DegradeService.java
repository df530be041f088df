package com.quarinex.router.facade.service;

import android.content.Context;

import com.quarinex.router.facade.Postcard;

/**
 * Handles a navigation whose key is in no route table.
 */
public interface DegradeService {

    void init(Context context);

    void onLost(Context context, Postcard postcard);
}
