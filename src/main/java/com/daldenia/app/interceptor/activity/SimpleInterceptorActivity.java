/*
 * Registers a router path for an activity that supplies layout id 0 and a null presenter, leaving
 * all other behaviour to BSBaseActivity.
 */
package com.daldenia.app.interceptor.activity;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseActivity;

import router.Route;

@Route(path = "openworkweixin")
public class SimpleInterceptorActivity extends BSBaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }
}
