/*
 * Decides what the splash screen shows and where it leads. getAdData fetches the ad configuration,
 * loadAdImage downloads the first entry's image, and showAdImage fades it in. Only after that does
 * startCountdown run a five-second skip counter. Every failure, timeout, empty value or disabled
 * flag ends in finishSplash(true), which goes through navigateNext to the view's home-or-login
 * exit. The skipped flag, set by skip(), makes later finishSplash calls and late image loads do
 * nothing.
 */
package com.daldenia.app.splash.mvp;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.quarinex.cms.config.CmsConfig;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.daldenia.app.splash.model.SplashAdModel;

import network.ServiceFactory;

import app.home.api.HomeUrls;

import reflect.TypeReference;

import api.AdApi;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import target.ImageTarget;

public class SplashPresenter extends BSBasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
    private AdApi api = ServiceFactory.create(AdApi.class);
    /**
     * Set once skip() has navigated; while true, finishSplash and the image-ready callback return
     * without acting.
     */
    private boolean skipped = false;

    /**
     * Holds the ad-config subscription, captured when it subscribes, so the first config value can
     * cancel it.
     */
    private Disposable disposable;

    private void startCountdown() {
        // intervalRange(0, 6, 0, 1 s) emits 0 through 5 one second apart, starting at once, so the
        // label reads 5, 4, 3, 2, 1 and is cleared at 0.
        Disposable disposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSkipVisibility(View.VISIBLE);
                        getView().setSkipText((int) (5 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion follows the 0 tick, about five seconds after the start, and
                        // moves the user on.
                        finishSplash(true);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        addDisposable(disposable);
    }

    private void finishSplash(boolean isDirectFinish) {
        // Stops a second navigation after skip() has already moved on.
        if (skipped) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        if (isDirectFinish) {
            navigateNext(false);
        } else {
            // Two ticks at 0 s and 1 s, so this delayed path navigates about one second after the
            // call.
            Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            navigateNext(false);
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    private void showAdImage(File resource) {
        // A missing file means there is nothing to show, so the splash ends at once.
        if (resource == null) {
            finishSplash(true);
            return;
        }
        ImageTarget imageTarget = new ImageTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The image may arrive after a skip or after the view has detached; showing it
                // then would start a fresh countdown.
                if (!isViewAttached() || skipped) {
                    return;
                }

                // Fades from transparent to opaque over 1000 ms; fill-after keeps the final opaque
                // state instead of snapping back.
                final AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1000);
                animation.setFillEnabled(true);
                animation.setFillAfter(true);
                getView().getAdImage().setVisibility(View.VISIBLE);
                getView().getAdImage().setImageDrawable(resource);
                getView().getAdImage().startAnimation(animation);
                // The countdown starts only once the image is on screen, so a slow load does not
                // eat into the five seconds.
                startCountdown();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load ends the splash instead of waiting for a countdown that never
                // starts.
                finishSplash(true);
            }
        };

        Glide.with(getView().provideContext())
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageTarget);
    }


    @SuppressLint("CheckResult")
    private void loadAdImage(String resource) {
        // An empty address is rejected first, the file is downloaded on an IO thread, and the
        // result goes to showAdImage on the main thread. A 2000 ms timeout after the download step
        // turns a slow download into an error.
        Observable.just(resource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        if (TextUtils.isEmpty(s)) {
                            finishSplash(true);
                            return false;
                        }
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(String s) throws Exception {
                        // get() blocks until the file is ready, which is why this step runs on
                        // Schedulers.io().
                        return Observable.just((File) Glide.with(getView().provideContext().getApplicationContext())
                                .load(s)
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get());
                    }
                })
                .timeout(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<File>() {
                    @Override
                    public boolean test(File file) throws Exception {
                        if (file == null) {
                            finishSplash(true);
                            return false;
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        showAdImage(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Covers download errors and the 2000 ms timeout alike.
                        finishSplash(true);
                    }
                });
    }

    @Override
    public void loadData() {
        getAdData();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getAdData() {
        final String adUrl = HomeUrls.ADVERTISEMENT_URL;
        // If observeRefresh delivers no SplashAdModel within 2000 ms, the timeout errors and the
        // error consumer ends the splash.
        CmsConfig.getInstance().observeRefresh(adUrl, new TypeReference<SplashAdModel>() {
                })
                .subscribeOn(Schedulers.io())
                .timeout(2000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<SplashAdModel, ObservableSource<SplashAdModel>>() {
                    // Turning a missing data object, or open equal to "false", into an error sends
                    // the flow to the error consumer, which ends the splash.
                    @Override
                    public ObservableSource<SplashAdModel> apply(SplashAdModel splashAdModel) throws Exception {
                        //没开启广告
                        if (splashAdModel.getData() == null || TextUtils.equals("false", splashAdModel.getData().getOpen())) {
                            return Observable.error(new Exception("没有开启广告"));
                        }
                        return Observable.just(splashAdModel);
                    }
                })
                .map(new Function<SplashAdModel, SplashAdModel.DataBean.ShanImageBean>() {
                    @Override
                    public SplashAdModel.DataBean.ShanImageBean apply(SplashAdModel splashAdModel) throws Exception {
                        // Only the first image entry is used; a null or empty list throws here and
                        // reaches the same error consumer.
                        return splashAdModel.getData().getShan_image().get(0);
                    }
                })
                .map(new Function<SplashAdModel.DataBean.ShanImageBean, String>() {
                    @Override
                    public String apply(SplashAdModel.DataBean.ShanImageBean shanImageBean) throws Exception {
                        if (isViewAttached()) {
                            // The tap destination is stored on the ad image's tag, where
                            // onAdClicked reads it back.
                            getView().getAdImage().setTag(shanImageBean.getUrl());
                        }
                        return shanImageBean.getShan_image();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Disposing the stored subscription stops any later refresh value from
                        // starting a second image load.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        loadAdImage(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishSplash(true);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Captured at subscribe time so the first value can cancel this same
                        // subscription.
                        SplashPresenter.this.disposable = disposable;
                    }
                });

    }

    private void navigateNext(boolean launch) {
        if (!isViewAttached()) {
            return;
        }
        // false leads to home or login, true to the guide screen.
        if (!launch) {
            getView().openHomeOrLogin();
        } else {
            getView().openGuide();
        }
    }

    @Override
    public void skip() {
        // Navigates first and only then sets skipped, since finishSplash returns early once
        // skipped is true.
        finishSplash(true);
        skipped = true;
    }

    @Override
    public void onAdClicked() {
        if (!isViewAttached()) {
            return;
        }
        // A null tag means no ad config was applied, so the tap is ignored.
        if (getView().getAdImage() == null || getView().getAdImage().getTag() == null) {
            return;
        }
        // Home or login is opened before the ad route, so the ad's route is started last.
        finishSplash(true);
        getView().openRoute((String) getView().getAdImage().getTag());
    }

    @Override
    public void onCreate() {
        if (!isViewAttached()) {
            return;
        }
        // The skip control stays hidden until the first countdown tick makes it visible.
        getView().setSkipVisibility(View.GONE);
    }
}
