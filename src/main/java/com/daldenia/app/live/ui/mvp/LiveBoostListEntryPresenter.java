/*
 * Loads the invite-user list for one activity and hands it to the entry view. setBundle reads the
 * token, activity id, status and start time from the arguments and then calls openLink. openLink
 * fetches the list from the scene's boost-list details URL and stores it in inviteUsers before the
 * view sees it. Both success and failure call hideLoading and then setRoomInfo; the view gets an
 * empty list when the request fails or the reply carries no data.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.os.Bundle;

import urls.ApiUrls;
import network.ServiceFactory;
import app.live3.LiveApiService;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LiveBoostListEntryPresenter extends BSBasePresenterImpl<IBoostLisEntryContract.View> implements IBoostLisEntryContract.EntryPresenter {

    /**
     * Fixed at construction; it chooses which ApiUrls instance supplies every endpoint URL this
     * presenter uses.
     */
    private String scene;
    private LiveApiService api;
    private Bundle arguments;

    public String token;
    public LiveRoomInfo roomInfo;
    public String activityId;
    public int activityStatus;
    public long startTime;
    /**
     * Holds the last list produced by openLink. It is null until the first successful reply and is
     * left unchanged when a request fails.
     */
    public List<InviteUserDetailsModel> inviteUsers;

    public LiveBoostListEntryPresenter(String scene) {
        this.scene = scene;
        this.api = ServiceFactory.create(LiveApiService.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void openLink(String activityId) {
        // The details URL depends on the scene, so two presenters built with different scenes can
        // hit different endpoints.
        String url = ApiUrls.getInstance(scene).URL_BOOST_LIST_DETAILS;
        api.getInviteUserList(url, activityId)
                .compose(applyTransformer(false))
                .map(new Function<AppBean4Invite<List<InviteUserDetailsModel>>, List<InviteUserDetailsModel>>() {
                    @Override
                    public List<InviteUserDetailsModel> apply(AppBean4Invite<List<InviteUserDetailsModel>> array) throws Exception {
                        // A reply without data becomes a new empty list, so neither inviteUsers
                        // nor the view receives null from a successful response.
                        return array.getData() == null ? new ArrayList<>() : array.getData();
                    }
                })
                .doOnNext(new Consumer<List<InviteUserDetailsModel>>() {
                    @Override
                    public void accept(List<InviteUserDetailsModel> inviteUserDetailsModels) throws Exception {
                        // doOnNext runs before the subscriber below, so the list is cached even
                        // when the view has already detached.
                        inviteUsers = inviteUserDetailsModels;
                    }
                })
                .subscribe(new Consumer<List<InviteUserDetailsModel>>() {
                    @Override
                    public void accept(List<InviteUserDetailsModel> inviteUserDetailsModels) throws Exception {
                        // The view may be gone by the time the reply arrives; without this check
                        // getView() would be used after detach.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().setRoomInfo(inviteUserDetailsModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // A failed request is shown like an empty reply, so the view leaves its
                        // loading state either way.
                        getView().setRoomInfo(new ArrayList<>());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setBundle(Bundle bundle) {
        arguments = bundle;
        token = bundle.getString("token");
        activityId = bundle.getString("activityId");
        // A missing status key gives 11 and a missing start time gives 0. The bundle must be
        // non-null, or the first getString call throws.
        activityStatus = bundle.getInt("activityStatus", 11);
        startTime = bundle.getLong("startTime", 0);

        // The request is started last, so every field read above is already set when the reply
        // comes back.
        openLink(activityId);
    }
}
