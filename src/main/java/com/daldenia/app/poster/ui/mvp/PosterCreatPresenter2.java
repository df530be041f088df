/*
 * Loads a CMS poster together with the merchant short name and a share key, then hands the
 * combined result to the view. loadCmsPoster zips three private loaders, and each one swaps its
 * own failure for a fallback value. The zipped PosterZipRequestResult is handled on the main
 * thread, and the view is checked for attachment before each use. The CMS loader downloads a JSON
 * document, parses it with CmsDataParser2 and keeps its list and share info in a CmsPoster. Short
 * name and logo are cached in the shared login model from AppConfigManager, which loadShortName
 * reads and refreshes.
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
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.common.share.sharekey.ShareKeyApi;
import com.quarinex.common.share.sharekey.ShareKeyResponse;
import com.quarinex.component.util.TextFormatUtils;
import com.quarinex.template.CmsData;
import com.quarinex.template.CmsDataParser2;
import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.CmsPoster;
import com.daldenia.app.poster.ui.model.DecorationDataEntity;
import com.daldenia.app.poster.ui.model.MerChantInfoResponse;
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
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import target.ImageTarget;

public class PosterCreatPresenter2 extends BSBasePresenterImpl<PosterCreatContract2.View> implements PosterCreatContract2.Presenter {
    /**
     * Created once per presenter by ServiceFactory and shared by the CMS fetch and the
     * merchant-info request.
     */
    private PosterApi api = ServiceFactory.create(PosterApi.class);


    /**
     * Measures the picture at picUrl by loading it through Glide as a bitmap and emits its URL,
     * width and height. Any failure, including a load that is cleared before it finishes, gives
     * the default 654 by 1161 size instead. Unlike PosterCreatPresenter, an empty URL gets no
     * special case and still goes through Glide.
     */
    private Observable<BBSSharePicEntry> loadSharePic(final String picUrl) {
        return Observable.create(new ObservableOnSubscribe<BBSSharePicEntry>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<BBSSharePicEntry> emitter) throws Exception {
                // The context is read from the view at subscribe time; an exception thrown inside
                // subscribe reaches the emitter as an error and so ends in the default size.
                Glide.with(getView().provideContext()).asBitmap().load(picUrl).into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A successful load emits exactly one entry and completes.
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
                        // The emitter counts as disposed once it has completed or failed, so a
                        // later clear sends no second terminal event; only a clear before any
                        // result turns into the fallback size.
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
     * Picks the URL from cmsId: anything starting with "http" is used as it is, and anything else
     * is treated as an id under the CMS host's publish path. For example, cmsId "abc" gives
     * cmsHostUrl followed by "publish/998/abc.json". The body is fetched as text, parsed and
     * wrapped with code "0", and any failure becomes an entity that carries only the message.
     */
    private Observable<DecorationDataEntity<CmsPoster>> loadCmsData(String cmsId) {
        String url = "";
        if (!TextUtils.isEmpty(cmsId) && cmsId.startsWith("http")) {
            url = cmsId;
        } else {
            // a bare id points to the published CMS json
            url = HostUrls.ServerHostUrls.cmsHostUrl + "publish/998/" + cmsId + ".json";
        }
        return api.fetchHtml(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, CmsData>() {
                    @Override
                    public CmsData apply(String s) throws Exception {
                        // Parsing runs on the io scheduler, before the switch to the main thread
                        // below.
                        return CmsDataParser2.parse(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CmsData, DecorationDataEntity<CmsPoster>>() {
                    @Override
                    public DecorationDataEntity<CmsPoster> apply(CmsData result) throws Exception {
                        DecorationDataEntity<CmsPoster> response = new DecorationDataEntity<>();
                        CmsPoster data = new CmsPoster();
                        data.data = result.getList();
                        data.shareInfo = result.getShareInfo();
                        response.data = data;
                        response.code = "0";
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, DecorationDataEntity<CmsPoster>>() {
                    @Override
                    public DecorationDataEntity<CmsPoster> apply(@NonNull Throwable throwable) throws Exception {
                        // This fallback carries no data, so loadCmsPoster routes it to the fixed
                        // empty-content message.
                        DecorationDataEntity<CmsPoster> response = new DecorationDataEntity<>();
                        response.message = throwable.getMessage();
                        return response;
                    }
                });
    }

    /**
     * Uses the bsharekey query parameter of jumpPath when present and makes no request. Otherwise
     * it fetches a key through ShareKeyApi. For example, "...?bsharekey=k1" yields "k1" directly.
     * A failed request yields an empty string, so the zip still gets an item.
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
                        // A null content or result makes map throw, since RxJava rejects null
                        // values, and that case also ends as the empty string.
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
     * Uses the cached short name only when both it and the logo URL are non-empty in the login
     * model. Otherwise it requests merchant info for the platform number. The error fallback is
     * the company name as read when this chain is built.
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
                            // The company name is the default and is replaced only by a non-empty
                            // short name from the response. The name, a non-empty logo URL and the
                            // app type are then stored in the login model, so a later call can
                            // skip the request.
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
    public void loadCmsPoster(String shareKeyUrl, String cmsId) {
        // zip combines one item from each loader, in argument order, into a
        // PosterZipRequestResult; only cmsEntity is filled here, not entity or picEntity.
        Observable.zip(loadShortName(), loadShareKey(shareKeyUrl), loadCmsData(cmsId), new Function3<String, String, DecorationDataEntity<CmsPoster>, PosterZipRequestResult>() {
            @NonNull
            @Override
            public PosterZipRequestResult apply(@NonNull String shortName, @NonNull String shareKey, DecorationDataEntity<CmsPoster> decorationDataEntity) throws Exception {
                PosterZipRequestResult result = new PosterZipRequestResult();
                result.shareKey = shareKey;
                result.shortName = shortName;
                result.cmsEntity = decorationDataEntity;
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator depends on an attached view, but the subscription
                        // is passed to addDisposable in every case.
                        if (isViewAttached()) {
                            getView().showLoadingProgress();
                        }
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<PosterZipRequestResult>() {
                    @Override
                    public void accept(PosterZipRequestResult posterZipRequestResult) throws Exception {
                        // Runs before the view check, so the shared short name is updated even
                        // when the screen has been detached.
                        if (!TextUtils.isEmpty(posterZipRequestResult.shortName)) {
                            AppConfigManager.getInstance().getLsLoginInfoModel().setShortName(posterZipRequestResult.shortName);
                        }
                        if (isViewAttached()) {
                            getView().hideLoadingProgress();
                            getView().setShareKey(posterZipRequestResult.shareKey);
                            // No entity or no data, as with every loadCmsData fallback, shows the
                            // fixed empty-content message. An unsuccessful code shows the entity's
                            // message. Otherwise the poster is shown, unless its list is empty.
                            DecorationDataEntity<CmsPoster> cmsEntity = posterZipRequestResult.cmsEntity;
                            if (cmsEntity != null && cmsEntity.getData() != null) {
                                if (!cmsEntity.isSuccessful()) {
                                    getView().showMessage(posterZipRequestResult.cmsEntity.message);
                                    return;
                                }
                                CmsPoster posterEntity = posterZipRequestResult.cmsEntity.getData();
                                if (posterEntity == null || posterEntity.data.isEmpty()) {
                                    getView().showMessage("暂无内容");
                                } else {
                                    getView().showCmsPoster(posterZipRequestResult.cmsEntity.getData());
                                }
                            } else {
                                getView().showMessage("暂无内容");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only errors not absorbed by the loaders' fallbacks arrive here, such as
                        // one thrown in the combine step or in the success handler. The error's
                        // message is shown and loading is hidden.
                        if (isViewAttached()) {
                            getView().showMessage(throwable.getMessage());
                            getView().hideLoadingProgress();
                        }
                    }
                });
    }

    /**
     * Reads the whole stream in 1 KB chunks and closes both streams, including the caller's. For
     * example, 2500 bytes take reads of 1024, 1024 and 452. If read throws, both streams are still
     * closed.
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
        // Reading the buffer after close is fine, because closing a ByteArrayOutputStream has no
        // effect.
        return byteBuffer.toByteArray();
    }
}
