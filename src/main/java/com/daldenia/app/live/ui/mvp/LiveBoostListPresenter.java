/*
 * Drives a screen that opens, shows and closes the boost list for one activity. setBundle must run
 * first: it sets scene, token, effect and the activity fields, sets the title and calls openLink.
 * openLink picks the invite entry whose effect matches and keeps it in selectedInvite. close asks
 * for confirmation, and closeBoostList then sends that entry's uuid to the close endpoint.
 * submitParams posts the open request with effect added and, on success, may route to the details
 * page before it finishes the activity. The two config loaders send the same CMS request but pass
 * the result to different view methods.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import urls.ApiUrls;
import callback.ConfirmCallback;
import network.ServiceFactory;
import app.live3.LiveApiService;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class LiveBoostListPresenter extends BSBasePresenterImpl<IBoostListContract.View> implements IBoostListContract.BoostListPresenter {

    /**
     * Set only in setBundle, so every URL lookup in this class depends on setBundle having run
     * first.
     */
    private String scene;
    /**
     * Kept so that openDetailsAndFinish can forward the same arguments to the details page.
     */
    private Bundle arguments;
    private LiveApiService api;
    /**
     * Read from the bundle. A missing key leaves it false, and then openDetailsAndFinish only
     * finishes the activity.
     */
    private boolean gotoDetails = false;

    public String token;
    public LiveRoomInfo roomInfo;
    public String activityId;
    public int activityStatus;
    /**
     * Used to pick the matching invite entry, sent with submitParams, and used by getTitle, where
     * the value 1 selects the preview title.
     */
    public int effect;
    public long startTime;
    /**
     * Null until openLink gets a reply. After that it holds either the matching enabled entry or a
     * new disabled model.
     */
    public InviteUserDetailsModel selectedInvite;

    public LiveBoostListPresenter() {
        this.api = ServiceFactory.create(LiveApiService.class);
    }

    /**
     * On a successful reply with data the config goes to showConfigDetails; otherwise a fixed
     * message is shown. Request errors go to showConfigError.
     */
    public void loadListConfig() {
        api.getBoostListConfig(ApiUrls.getInstance(scene).URL_BOOST_LIST_CMS_CONFIG)
                .compose(applyTransformer(false))
                .subscribe(new Consumer<BaseDataEntity3<BoostListConfigModel>>() {
                    @Override
                    public void accept(BaseDataEntity3<BoostListConfigModel> entity) throws Exception {
                        if (entity.isSuccessful() && entity.getData() != null) {
                            getView().showConfigDetails(entity.getData());
                        } else {
                            getView().showMessage("未获取到配置信息");
                        }
                    }
                }, this::showConfigError);
    }

    /**
     * Sends the same request as loadListConfig but hands the data to showConfig and routes errors
     * to showRedPacketConfigError.
     */
    public void loadRecordConfig() {
        api.getBoostListConfig(ApiUrls.getInstance(scene).URL_BOOST_LIST_CMS_CONFIG)
                .compose(applyTransformer(false))
                .subscribe(new Consumer<BaseDataEntity3<BoostListConfigModel>>() {
                    @Override
                    public void accept(BaseDataEntity3<BoostListConfigModel> entity) throws Exception {
                        if (entity.isSuccessful() && entity.getData() != null) {
                            getView().showConfig(entity.getData());
                        } else {
                            getView().showMessage("未获取到配置信息");
                        }
                    }
                }, this::showRedPacketConfigError);
    }

    /**
     * Shows the raw throwable message, but only while a view is attached.
     */
    private void showConfigError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().showMessage(throwable.getMessage());
        }
    }

    private void showRedPacketConfigError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().showMessage(throwable.getMessage());
        }
    }

    /**
     * Static accessor for the stored bundle. submitParams uses it from inside its anonymous
     * consumer.
     */
    public static Bundle getArguments(LiveBoostListPresenter presenter) {
        return presenter.arguments;
    }

    @SuppressLint("CheckResult")
    @Override
    public void openLink(String activityId) {
        String url = ApiUrls.getInstance(scene).URL_BOOST_LIST_DETAILS;
        api.getInviteUserList(url, activityId)
                .compose(applyTransformer(false))
                .map(new Function<AppBean4Invite<List<InviteUserDetailsModel>>, InviteUserDetailsModel>() {
                    @Override
                    public InviteUserDetailsModel apply(AppBean4Invite<List<InviteUserDetailsModel>> array) throws Exception {
                        // The first entry whose effect equals this.effect is enabled and returned.
                        // For example, with effect 2 and entries whose effects are 1, 2 and 2, the
                        // first entry with 2 is returned. If getData() is null the loop throws,
                        // and the error consumer below runs instead.
                        for (InviteUserDetailsModel model : array.getData()) {
                            if (model.getEffect() == effect) {
                                model.setEnable(true);
                                return model;
                            }
                        }

                        // When no entry matches, the view gets a disabled empty model rather than
                        // nothing.
                        InviteUserDetailsModel model = new InviteUserDetailsModel();
                        model.setEnable(false);
                        return model;
                    }
                })
                .doOnNext(new Consumer<InviteUserDetailsModel>() {
                    @Override
                    public void accept(InviteUserDetailsModel inviteUserDetailsModels) throws Exception {
                        // The selection is stored before the view is updated, so closeBoostList
                        // can use it even if the view has detached.
                        selectedInvite = inviteUserDetailsModels;
                    }
                })
                .subscribe(new Consumer<InviteUserDetailsModel>() {
                    @Override
                    public void accept(InviteUserDetailsModel inviteUserDetails) throws Exception {
                        if (!isViewAttached()) return;
                        getView().setRoomInfo(inviteUserDetails);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;

                        // On failure the selection is set to a disabled empty model. This happens
                        // only while a view is attached; otherwise selectedInvite keeps its
                        // earlier value.
                        selectedInvite = new InviteUserDetailsModel();
                        selectedInvite.setEnable(false);

                        getView().setRoomInfo(selectedInvite);
                    }
                });
    }

    @Override
    public void close() {
        // Only onConfirm acts. Cancelling the dialog leaves the list open and sends no request.
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                closeBoostList();
            }

            @Override
            public void onCancel() {

            }
        };
        getView().showConfirmDialog(BaseConfirmDialog.newInstance("关闭助力榜", "关闭后，用户将无法在直播间看到助力榜，是否确认关闭", false, callback));
    }

    public int getEffect() {
        return effect;
    }

    public String getTitle() {
        // Effect 1 gives the preview title; any other value, including the default 0, gives the
        // live title.
        if (effect == 1) return "预告助力榜";
        else return "直播助力榜";
    }

    @SuppressLint("CheckResult")
    @Override
    public void setBundle(Bundle bundle) {
        arguments = bundle;
        // getBoolean returns false when the key is absent.
        gotoDetails = bundle.getBoolean("gotoDetails");
        scene = bundle.getString("scene");
        token = bundle.getString("token");
        // A missing effect becomes 0. That value matches only entries whose effect is 0, and it
        // gives the live title.
        effect = bundle.getInt("effect");
        // The title depends only on effect, so it is set before any network reply arrives.
        getView().setTitle(getTitle());

        activityId = bundle.getString("activityId");
        activityStatus = bundle.getInt("activityStatus", 11);
        startTime = bundle.getLong("startTime", 0);

        // Called last so that scene, effect and activityId are in place when openLink builds its
        // URL and picks the matching entry.
        openLink(activityId);
    }

    @Override
    public void submitParams(Map<String, Object> params) {
        // Writes into the caller's map and replaces any "effect" value it already holds.
        params.put("effect", effect);

        String url = ApiUrls.getInstance(scene).URL_OPEN_BOOST_LIST_OPEN;
        api.postLiveMessage(url, params)
                .compose(applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entity) throws Exception {
                        if (!isViewAttached()) return;
                        if (entity.isSuccessful()) {
                            // Only a successful entity moves on. An unsuccessful one is ignored
                            // without any message to the view.
                            openDetailsAndFinish(getArguments(LiveBoostListPresenter.this));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    public void openDetailsAndFinish(Bundle bundle) {
        if (gotoDetails) {
            // The stored bundle object is passed in, so removing "cmd" also changes arguments. The
            // details page therefore never receives that key from here.
            bundle.remove("cmd");
            Router.getInstance().build("live_invite_details").with(bundle).navigation(getView().provideContext());
        }

        // The result is set and the activity finished whether or not the details page was opened.
        getView().setResult(Activity.RESULT_OK, null);
        getView().finishActivity();
    }

    public void closeBoostList() {
        // Nothing is sent until openLink has produced a selection.
        if (selectedInvite == null) return;

        String uuid = "";
        // uuid stays an empty string when the selection has no invite info. Otherwise the value is
        // turned into text by concatenation, so a uuid of 42 is sent as "42".
        if (selectedInvite != null && selectedInvite.getInvite_info() != null) {
            uuid = selectedInvite.getInvite_info().getUuid() + "";
        }

        String url = ApiUrls.getInstance(scene).URL_CLOSE_BOOST_LIST;
        api.getLiveObject(url, activityId, uuid)
                .compose(applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entity) throws Exception {
                        if (!isViewAttached()) return;
                        if (entity.isSuccessful()) {
                            // On success the view switches to its empty state. An unsuccessful
                            // entity changes nothing.
                            getView().showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().showError(throwable.getMessage());
                    }
                });
    }
}
