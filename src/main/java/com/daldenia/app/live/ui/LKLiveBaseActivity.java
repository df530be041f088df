/*
 * Base for live-streaming activities. It registers each instance with the LiveManager singleton
 * before the parent onCreate runs, so attachment comes before any base-class setup.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.LiveManager;

/**
 * 直播基础Activity
 */
public abstract class LKLiveBaseActivity<V extends BSBaseView, P extends BSBasePresenter<V>> extends BSBaseActivity<V, P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LiveManager.getInstance().attach(this);
        super.onCreate(savedInstanceState);
    }
}
