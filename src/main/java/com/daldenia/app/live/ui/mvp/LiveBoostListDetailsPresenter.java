/*
 * Shows the reward list and invite info of one boost board, chosen by effect, and routes to a
 * settings screen for editing. setBundle must be called first with a non-null Bundle; it stores
 * that Bundle and sets scene, activityId, effect and the title. getInviteUserDetails fetches all
 * boards, keeps the one whose effect matches and caches it in inviteDetails. It then passes the
 * view a two-entry list. refreshData reuses the stored Bundle to open the settings route, unless
 * the activity status has reached 23.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.RewardListWrapper;

import app.live3.LiveApiService;
import app.log.Logger;
import network.ServiceFactory;
import urls.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时助力榜
 */
public class LiveBoostListDetailsPresenter extends BSBasePresenterImpl<IBoostListDetailsContract.View>
        implements IBoostListDetailsContract.DetailsPresenter {

    private LiveApiService apiService;
    public InviteUserDetailsModel inviteDetails;
    public String activityId;
    public int effect;
    private String scene;
    /**
     * Kept so refreshData can forward the same launch arguments to the settings screen.
     */
    private Bundle args;
    public String token;
    public int activityStatus;
    public long startTime;

    public LiveBoostListDetailsPresenter() {
        apiService = ServiceFactory.create(LiveApiService.class);
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getInviteUserDetails() {

        String url = ApiUrls.get(scene).URL_BOOST_LIST_DETAILS;
        apiService.getInviteUserList(url, activityId)
                .compose(this.<AppBean4Invite<List<InviteUserDetailsModel>>>applyTransformer(true))
                .map(new Function<AppBean4Invite<List<InviteUserDetailsModel>>, InviteUserDetailsModel>() {
                    @Override
                    public InviteUserDetailsModel apply(AppBean4Invite<List<InviteUserDetailsModel>> data) throws Exception {
                        // 根据 effect 区分榜单
                        InviteUserDetailsModel model = new InviteUserDetailsModel();
                        // A null data list yields a disabled empty model rather than an error.
                        if (data.getData() == null) {
                            model.setEnable(false);
                            return model;
                        }
                        // The first board with a matching effect wins; with no match, the code
                        // falls through to the disabled empty model.
                        for (InviteUserDetailsModel item : data.getData()) {
                            if (item.getEffect() == effect) {
                                item.setEnable(true);
                                return item;
                            }
                        }
                        model.setEnable(false);
                        return model;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<InviteUserDetailsModel, InviteUserDetailsModel>() {
                    @Override
                    public InviteUserDetailsModel apply(InviteUserDetailsModel inviteUserList) throws Exception {
                        // Runs on the main thread and replaces inviteDetails only while the view
                        // is attached.
                        if (!isViewAttached()) {
                            return inviteUserList;
                        }
                        inviteDetails = inviteUserList;
                        return inviteUserList;
                    }
                })
                .subscribe(new Consumer<InviteUserDetailsModel>() {
                    @Override
                    public void accept(InviteUserDetailsModel model) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // setRoomInfo receives the model even when it is the disabled placeholder.
                        getView().setRoomInfo(model);

                        List<InviteUserDetailsModel.ViewTypeProvider> data = new ArrayList<>();
                        // The list always has two entries in this order: the reward list wrapper,
                        // then the invite info.
                        RewardListWrapper rewardListWrapper = new RewardListWrapper();
                        rewardListWrapper.setList(model.getReward_list());
                        data.add(rewardListWrapper);
                        data.add(model.getInvite_info());
                        getView().showUserList(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showTips(throwable.getMessage());
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void setBundle(Bundle args) {
        this.args = args;
        // args is dereferenced with no null check, so a null Bundle throws here.
        scene = args.getString("scene");
        token = args.getString("token");
        effect = args.getInt("effect");
        if (effect == 1) {
            getView().setTitle("预告助力榜");
        }
        if (effect == 2) {
            getView().setTitle("直播助力榜");
        }
        activityId = args.getString("activityId");
        // Defaults of 11 and 0 apply when the keys are missing; 11 is below the cutoff of 23 that
        // refreshData checks.
        activityStatus = args.getInt("activityStatus", 11);
        startTime = args.getLong("startTime", 0);
    }

    @Override
    public void refreshData() {
        // Example: a status of 23 or higher shows the live-ended message and stops, while the
        // default 11 goes on to navigate.
        if (activityStatus >= 23) {
            getView().showMessage("直播已结束，无法修改");
            return;
        }
        Logger.debug("goSetting=" + getView().getSettingCmd());
        // Removes cmd from the stored Bundle itself before it is attached to the route, so later
        // reads of args no longer see it.
        args.remove("cmd");
        Router.getInstance().build(getView().getSettingCmd()).with(args).navigation(getView().provideContext());
        // This screen closes right after navigation starts.
        getView().finishActivity();
    }
}
