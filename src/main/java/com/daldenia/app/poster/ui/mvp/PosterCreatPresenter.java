/*
 * Loads what a poster screen needs in one pass and hands it to the view: a merchant short name, a
 * share key, the decoration module that matches the poster type, and the share picture's pixel
 * size. loadPosterData zips the four private loaders, and each loader turns its own failure into a
 * fallback value, so one failing request does not fail the whole zip. The loaders run on the io
 * scheduler, and the combined PosterZipRequestResult is handled on the main thread, where the view
 * is checked for attachment before each use. Short name and logo are cached in the shared login
 * model from AppConfigManager, which loadShortName reads first and refreshes when needed.
 */
package com.daldenia.app.poster.ui.mvp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import network.ServiceFactory;

import app.poster.api.PosterApi;

import com.daldenia.app.live.ui.service.LiveServer;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.share.sharekey.ShareKeyApi;
import com.quarinex.common.share.sharekey.ShareKeyResponse;
import com.quarinex.component.util.TextFormatUtils;
import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.DecorationDataEntity;
import com.daldenia.app.poster.ui.model.MerChantInfoResponse;
import com.daldenia.app.poster.ui.model.ParamsResponse;
import com.daldenia.app.poster.ui.model.ParamsTypeInfo;
import com.daldenia.app.poster.ui.model.PosterZipRequestResult;
import com.daldenia.app.poster.ui.utils.ClickTrackUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import target.ImageTarget;

public class PosterCreatPresenter extends BSBasePresenterImpl<PosterCreatContract.View> implements PosterCreatContract.Presenter {
    /**
     * Created once per presenter by ServiceFactory and shared by the decoration-params and
     * merchant-info requests.
     */
    private PosterApi api = ServiceFactory.create(PosterApi.class);

    /**
     * Emits one BBSSharePicEntry with the URL and the picture's real width and height, measured by
     * loading it as a bitmap through Glide into an ImageTarget. An empty URL skips loading and
     * yields the default 654 by 1161 size at once. That is the same size the error fallback uses,
     * so the zip in loadPosterData gets an entry even when the picture cannot be loaded.
     */
    private Observable<BBSSharePicEntry> loadSharePic(final String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            BBSSharePicEntry picEntry = new BBSSharePicEntry();
            picEntry.picWebUrl = picUrl;
            picEntry.width = 654;
            picEntry.height = 1161;
            return Observable.just(picEntry);
        }
        return Observable.create(new ObservableOnSubscribe<BBSSharePicEntry>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<BBSSharePicEntry> emitter) throws Exception {
                // The context is taken from the view when the observable is subscribed, not when
                // it is built; an exception thrown inside subscribe reaches the emitter as an
                // error and ends in the default size.
                Glide.with(getView().provideContext()).asBitmap().load(picUrl).into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Success emits exactly one entry and then completes, which is what zip
                        // needs from each of its sources.
                        if (resource != null) {
                            int picWidth = resource.getWidth();
                            int picHeight = resource.getHeight();
                            BBSSharePicEntry picEntry = new BBSSharePicEntry();
                            picEntry.picWebUrl = picUrl;
                            picEntry.width = picWidth;
                            picEntry.height = picHeight;

                            emitter.onNext(picEntry);
                            emitter.onComplete();

                        } else {
                            emitter.onError(new RuntimeException("bitmap null"));
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        emitter.onError(new RuntimeException("load failed"));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // After onComplete or onError the emitter reports itself disposed, so a
                        // clear that follows a finished load raises no second terminal event; only
                        // a clear before any result becomes an error, and from there the default
                        // size.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new RuntimeException("cleared"));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                // when the picture can't be measured, fall back to the default poster size
                .onErrorReturn(new Function<Throwable, BBSSharePicEntry>() {
                    @Override
                    public BBSSharePicEntry apply(@NonNull Throwable throwable) throws Exception {
                        BBSSharePicEntry picEntry = new BBSSharePicEntry();
                        picEntry.picWebUrl = picUrl;
                        picEntry.width = 654;
                        picEntry.height = 1161;
                        return picEntry;
                    }
                });
    }

    /**
     * Fetches the decoration params for posterId and reduces them to the single module whose
     * posterType equals type, wrapped in a new DecorationDataEntity with code "0". A failure at
     * any step becomes an entity that carries only the error message, so this source does not fail
     * the zip. Those failures are an unsuccessful response, a missing module list and no matching
     * module.
     */
    private Observable<DecorationDataEntity<ParamsTypeInfo>> loadDecorationData(String posterId, final String type) {
        return api.getDecorationParams(posterId)
                .compose(resultTransformer(false))
                .filter(new Predicate<DecorationDataEntity<ParamsResponse>>() {
                    @Override
                    public boolean test(DecorationDataEntity<ParamsResponse> commonResponse) throws Exception {
                        // The predicate never answers false. It throws KResultException with the
                        // server's code and message instead, so a bad response goes to the error
                        // fallback below. A false answer would drop the item and leave the zip
                        // with nothing to combine.
                        if (!commonResponse.isSuccessful() || commonResponse.getData() == null ||
                                commonResponse.getData().getModules() == null) {
                            throw new KResultException(commonResponse.getCode(), commonResponse.getMessage());
                        }
                        return true;
                    }
                })
                .map(new Function<DecorationDataEntity<ParamsResponse>, ParamsTypeInfo>() {
                    @Override
                    public ParamsTypeInfo apply(DecorationDataEntity<ParamsResponse> response) throws Exception {
                        // Scans the modules in order and returns the first whose posterType
                        // matches; TextUtils.equals treats two nulls as equal. For example,
                        // modules typed "a", "b", "b" with type "b" return the second module. When
                        // nothing matches, the throw below ends in the message-only fallback
                        // entity.
                        for (ParamsTypeInfo info : response.getData().getModules()) {
                            if (TextUtils.equals(info.getPosterType(), type)) {
                                return info;
                            }
                        }
                        throw new KResultException("", "内容获取失败");
                    }
                })
                .map(new Function<ParamsTypeInfo, DecorationDataEntity<ParamsTypeInfo>>() {
                    @Override
                    public DecorationDataEntity<ParamsTypeInfo> apply(@NonNull ParamsTypeInfo paramsTypeInfo) throws Exception {
                        DecorationDataEntity<ParamsTypeInfo> response = new DecorationDataEntity<>();
                        response.data = paramsTypeInfo;
                        // Only this success path sets a code and data. The fallback below sets
                        // just the message, and loadPosterData tells the two apart by checking
                        // data for null first.
                        response.code = "0";
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, DecorationDataEntity<ParamsTypeInfo>>() {
                    @Override
                    public DecorationDataEntity<ParamsTypeInfo> apply(@NonNull Throwable throwable) throws Exception {
                        DecorationDataEntity<ParamsTypeInfo> response = new DecorationDataEntity<>();
                        response.message = throwable.getMessage();
                        return response;
                    }
                });
    }

    /**
     * Takes the share key from the bsharekey query parameter of jumpPath when it is present, so no
     * request is made; otherwise it asks ShareKeyApi for a key. For example, a path ending in
     * ?bsharekey=k1 yields "k1" at once. Any failure of the request yields an empty string instead
     * of an error.
     */
    private Observable<String> loadShareKey(String jumpPath) {
        String bshareKey = TextFormatUtils.getQueryParam(jumpPath, "bsharekey");
        if (!TextUtils.isEmpty(bshareKey)) {
            return Observable.just(TextFormatUtils.getQueryParam(jumpPath, "bsharekey"));
        }
        return new ShareKeyApi().getShareKey()
                .map(new Function<BaseAppEntity<ShareKeyResponse>, ShareKeyResponse>() {
                    @Override
                    public ShareKeyResponse apply(BaseAppEntity<ShareKeyResponse> shareKeyResponseBaseAppEntity) throws Exception {
                        // A null content or result makes map throw, because RxJava rejects null
                        // values, and that case also ends as the empty-string fallback.
                        return shareKeyResponseBaseAppEntity.getContent();
                    }
                }).map(new Function<ShareKeyResponse, String>() {
                    @Override
                    public String apply(ShareKeyResponse shareKeyResponse) throws Exception {
                        return shareKeyResponse.getResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem("");
    }

    /**
     * Returns the cached short name when both it and the logo URL are set in the login model. If
     * either one is empty, it fetches merchant info for the platform number and refreshes the
     * cache. The fallback given to onErrorReturnItem is read from the login model when this chain
     * is built, not when the error happens.
     */
    private Observable<String> loadShortName() {
        String shortName = AppConfigManager.getInstance().getLsLoginInfoModel().getShortName();
        String logoUrl = AppConfigManager.getInstance().getLsLoginInfoModel().getLogo();
        if (TextUtils.isEmpty(shortName) || TextUtils.isEmpty(logoUrl)) {
            return api.getMerchantInfo(LiveServer.URL_GET_SHORT_NAME, AppConfigManager.getInstance().getPlatformNum())
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<BaseDataEntity4<MerChantInfoResponse>, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(@NonNull BaseDataEntity4<MerChantInfoResponse> response) throws Exception {
                            // Starts from the company name and replaces it only with a non-empty
                            // short name from the response. It then writes the chosen name, a
                            // non-empty logo URL and the app type back into the login model, so a
                            // later call can skip the request once both name and logo are set.
                            String shortName = AppConfigManager.getInstance().getLsLoginInfoModel().getCompanyName();
                            if (response != null && response.getContent() != null
                                    && response.getContent().getResult() != null
                                    && !TextUtils.isEmpty(response.getContent().getResult().getShortName())) {
                                shortName = response.getContent().getResult().getShortName();
                            }
                            AppConfigManager.getInstance().getLsLoginInfoModel().setShortName(shortName);
                            if (!TextUtils.isEmpty(response.getContent().getResult().getLogoPicUrl())) {
                                AppConfigManager.getInstance().getLsLoginInfoModel().setLogo(response.getContent().getResult().getLogoPicUrl());
                            }
                            AppConfigManager.getInstance().getLsLoginInfoModel().setMiniAppType(response.getContent().getResult().getAppType());
                            return Observable.just(shortName);
                        }
                    })
                    .onErrorReturnItem(AppConfigManager.getInstance().getLsLoginInfoModel().getCompanyName());
        }

        return Observable.just(shortName);
    }

    @Override
    public void track(Map<String, Object> trackData, String key, boolean useDept) {
        if (trackData != null) {
            ClickTrackUtils.trackClickWithDept((JSONObject) trackData.get("track"), key, useDept);
        }
    }

    @Override
    public void loadPosterData(String jumpPath, String posterTemplateId, String posterType, String sharePicUrl) {
        // zip waits for one item from each of the four loaders and combines them, in argument
        // order, into a PosterZipRequestResult. Each loader emits a single real or fallback item,
        // so the combine step runs once per call.
        Observable.zip(loadShortName(), loadShareKey(jumpPath), loadDecorationData(posterTemplateId, posterType), loadSharePic(sharePicUrl), new Function4<String, String, DecorationDataEntity<ParamsTypeInfo>, BBSSharePicEntry, PosterZipRequestResult>() {
            @NonNull
            @Override
            public PosterZipRequestResult apply(@NonNull String shortName, @NonNull String shareKey, DecorationDataEntity<ParamsTypeInfo> decorationDataEntity, BBSSharePicEntry picEntity) throws Exception {
                PosterZipRequestResult result = new PosterZipRequestResult();
                result.shareKey = shareKey;
                result.shortName = shortName;
                result.entity = decorationDataEntity;
                result.picEntity = picEntity;
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator appears only when a view is attached, but the
                        // disposable is handed to addDisposable either way.
                        if (isViewAttached()) {
                            getView().showLoadingProgress();
                        }
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<PosterZipRequestResult>() {
                    @Override
                    public void accept(PosterZipRequestResult posterZipRequestResult) throws Exception {
                        // This write happens before the view check and regardless of it, so the
                        // cached short name is updated even if the screen is gone.
                        if (!TextUtils.isEmpty(posterZipRequestResult.shortName)) {
                            AppConfigManager.getInstance().getLsLoginInfoModel().setShortName(posterZipRequestResult.shortName);
                        }
                        if (isViewAttached()) {
                            getView().hideLoadingProgress();
                            getView().setShareKey(posterZipRequestResult.shareKey);
                            getView().showSharePic(posterZipRequestResult.picEntity);
                            // There are three outcomes. No entity or no data, which covers every
                            // loadDecorationData fallback, shows the fixed empty-content message.
                            // Data with an unsuccessful code shows the entity's own message.
                            // Otherwise the module's components are shown, or the fixed message if
                            // that list is null or empty.
                            DecorationDataEntity<ParamsTypeInfo> entity = posterZipRequestResult.entity;
                            if (entity != null && entity.data != null) {
                                if (!entity.isSuccessful()) {
                                    getView().showMessage(posterZipRequestResult.entity.message);
                                    return;
                                }
                                if (posterZipRequestResult.entity.getData().getComponents() != null &&
                                        !posterZipRequestResult.entity.getData().getComponents().isEmpty()) {
                                    getView().showComponents(posterZipRequestResult.entity.getData().getComponents());
                                } else {
                                    getView().showMessage("暂无内容");
                                }

                            } else {
                                getView().showMessage("暂无内容");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached only when an error escapes the per-loader fallbacks, for example
                        // one thrown in the combine step or in the success handler above. The
                        // error's message is shown and loading is hidden.
                        if (isViewAttached()) {
                            getView().showMessage(throwable.getMessage());
                            getView().hideLoadingProgress();
                        }
                    }
                });
    }

    /**
     * Reads the stream to its end in 1 KB chunks, then closes both streams, including the
     * caller's. For example, 2500 bytes arrive as reads of 1024, 1024 and 452. If read throws,
     * both streams are still closed.
     */
    public byte[] readBytes(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } finally {
            byteBuffer.close();
            inputStream.close();
        }
        // toByteArray still works after close, because closing a ByteArrayOutputStream has no
        // effect.
        return byteBuffer.toByteArray();
    }
}
