/*
 * Loads pages of live notices and posts a new notice through LiveApiService, reporting the results
 * to the attached notice view. Each request runs on the io scheduler and delivers on the main
 * thread. Every callback returns early once the view is detached, so late responses are dropped.
 */
package com.daldenia.app.live.ui.mvp;

import android.text.TextUtils;

import network.ServiceFactory;
import urls.ApiUrls;
import app.live3.LiveApiService;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveNoticeList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LiveWorkBenchNoticePresenter extends BSBasePresenterImpl<ILiveWorkbenchNoticeContract.View> implements ILiveWorkbenchNoticeContract.Presenter {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private LiveApiService service;

    public LiveWorkBenchNoticePresenter() {
        service = ServiceFactory.create(LiveApiService.class);
    }

    /**
     * Requests one page of notices (10 per page, msg_type 1). It hands showNotices the list, or
     * null on any failure, together with the unchanged refresh flag.
     */
    @Override
    public void sendNotice(boolean refresh, int page, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("msg_type", 1);
        params.put("page", page);
        params.put("limit_num", 10);

        service.getLiveNotices(ApiUrls.getInstance(null).URL_NOTICE_LIST, params)
                .compose(createTransformer(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntity<LiveNoticeList>>() {
                    @Override
                    public void accept(LiveEntity<LiveNoticeList> liveNoticeListLiveEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A response without data is turned into an error below. message stays
                        // null when the whole response is null, so the thrown exception then
                        // carries no text.
                        String message = null;
                        if (liveNoticeListLiveEntity != null) {
                            if (liveNoticeListLiveEntity.getData() != null) {
                                getView().showNotices(liveNoticeListLiveEntity.getData().list, refresh);
                                return;
                            } else {
                                message = liveNoticeListLiveEntity.getMessage();
                            }
                        }

                        // RxJava passes an exception thrown from the success consumer to the error
                        // consumer. A missing payload therefore takes the same path as a network
                        // failure: the server message, if any, is shown and the view gets a null
                        // list.
                        throw new RuntimeException(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A null or empty message is not shown, but the view still receives a null
                        // list for this page.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            getView().showMessage(throwable.getMessage());
                        }
                        getView().showNotices(null, refresh);
                    }
                });
    }

    /**
     * Submits content as a new notice (msg_type 1). On success it echoes the caller's own content
     * back to the view, not anything read from the response.
     */
    @Override
    public void updateNotice(final String content, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("msg_type", 1);
        params.put("msg_content", content);

        service.submitLiveInfo(ApiUrls.getInstance(null).URL_SEND_NOTICE, params)
                .compose(createTransformer(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity liveEntity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getView().setSendNoticeContentSuccess(content);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // Failure only shows a non-empty error text; no view state is reset.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            getView().showMessage(throwable.getMessage());
                        }
                    }
                });

    }
}
