/*
 * Keeps the bottom tab bar configuration as one process-wide instance. setKey writes a string
 * under a fixed storage key. attach later reads that string on an IO thread, parses it as a JSON
 * array of BottomBarModel and preloads each tab's normal and selected icons with Glide on the main
 * thread. It then keeps the list for getCache. getCache returns null until an attach has
 * succeeded, and release removes only the stored string.
 */
package com.daldenia.app.home.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.common.ui.main.tabbar.BottomBarModel;
import com.quarinex.component.util.cache.CacheUtils;

import app.cache.CacheHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeTabCache implements CacheHandler<List<BottomBarModel>> {

    /**
     * setKey, attach and release all use this single storage key.
     */
    private static final String cacheKey = "home_tab_config";
    private List<BottomBarModel> tabs;

    private HomeTabCache() {
    }

    /**
     * The holder idiom: INSTANCE is created when Holder is first loaded, and class initialisation
     * makes sure only one instance is built.
     */
    public static class Holder {

        private static final HomeTabCache INSTANCE = new HomeTabCache();

        private Holder() {
        }

        public static HomeTabCache get() {
            return INSTANCE;
        }

    }

    public static HomeTabCache getInstance() {
        return Holder.get();
    }

    @Override
    public void setKey(String key) {
        // Despite the parameter name, the argument is stored as the value under cacheKey, and
        // attach expects it to be a JSON array of BottomBarModel.
        CacheUtils.putString(null, cacheKey, key, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void attach(Context context) {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<BottomBarModel>>() {

                    @Override
                    public List<BottomBarModel> apply(Boolean aBoolean) throws Exception {
                        String tabJson = CacheUtils.getString(null, cacheKey, false);
                        // In RxJava 2, a map that returns null raises a NullPointerException. An
                        // empty cache therefore goes to the error consumer and leaves tabs
                        // unchanged.
                        if(TextUtils.isEmpty(tabJson)) {
                            return null;
                        }
                        return JSON.parseArray(tabJson, BottomBarModel.class);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<BottomBarModel>, List<BottomBarModel>>() {

                    @Override
                    public List<BottomBarModel> apply(List<BottomBarModel> tabs) throws Exception {
                        for(BottomBarModel tab : tabs) {
                            // DiskCacheStrategy.RESOURCE stores the decoded images, so later loads
                            // that use the same strategy can be served from disk.
                            Glide.with(context).load(tab.getNormalDrawableUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                            Glide.with(context).load(tab.getSelectedDrawableUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                        }
                        return tabs;
                    }

                })
                .subscribe(new Consumer<List<BottomBarModel>>() {

                    @Override
                    public void accept(List<BottomBarModel> tabs) throws Exception {
                        // Runs only after both maps succeed, so a failed attach keeps whatever
                        // list an earlier attach stored.
                        HomeTabCache.this.tabs = tabs;
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ignore exception
                    }

                });
    }

    @Override
    public List<BottomBarModel> getCache() {
        return tabs;
    }

    @Override
    public void release() {
        // Only the stored string is removed; tabs keeps the last loaded list until a later attach
        // replaces it.
        CacheUtils.remove(null, cacheKey, false);
    }

}
