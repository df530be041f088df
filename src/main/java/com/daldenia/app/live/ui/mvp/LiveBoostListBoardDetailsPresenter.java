/*
 * Presents one ranking board of a boost activity, chosen by the effect value from the launch
 * Bundle. setBundle runs first and sets scene, activityId, effect and the title.
 * getInviteUserDetails then fetches every board of the activity and keeps the one whose effect
 * matches. It caches that board in inviteDetails and shows either its assist list or an empty tip.
 * getDeadLineTips, isSettleable and manualSettle all read that cached model, so they need a
 * completed load; refreshData asks for confirmation before manualSettle ends the board early and
 * reloads it.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveEntity;

import app.live3.LiveApiService;
import callback.ConfirmCallback;
import network.ServiceFactory;
import urls.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.CollectionUtils;

/**
 * 实时助力榜 预告榜
 */
public class LiveBoostListBoardDetailsPresenter extends BSBasePresenterImpl<IBoostListBoardDetailsContract.View>
        implements IBoostListBoardDetailsContract.BoardDetailsPresenter {

    private LiveApiService apiService;
    public InviteUserDetailsModel inviteDetails;
    public String activityId;
    /**
     * Board selector read from the Bundle; 1 and 2 also set the title, and only 2 allows settling.
     */
    public int effect;
    private String scene;
    public String token;
    /**
     * Formats startTime for the deadline text in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    /**
     * Falls back to 11 when the Bundle lacks the key.
     */
    public int activityStatus;
    /**
     * Held in seconds; getDeadLineTips multiplies it by 1000 before formatting.
     */
    public long startTime;

    public LiveBoostListBoardDetailsPresenter() {
        apiService = ServiceFactory.create(LiveApiService.class);
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    @Override
    public String getDeadLineTips() {
        // Needs inviteDetails loaded by getInviteUserDetails. Status 4 takes
        // priority over effect.
        if (inviteDetails.getInvite_info() != null && inviteDetails.getInvite_info().getStatus() == 4) {
            return "已截止";
        }
        if (effect == 1) {
            // startTime is in seconds, so 90 becomes new Date(90000) before formatting.
            return String.format("当前榜单将于%s截止", dateFormat.format(new Date(startTime * 1000)));
        }
        // Any other effect, or effect 2 with a status other than 4, gives an empty string.
        return "";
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
                        for (InviteUserDetailsModel item : data.getData()) {
                            if (item.getEffect() == effect) {
                                item.setEnable(true);
                                return item;
                            }
                        }
                        InviteUserDetailsModel model = new InviteUserDetailsModel();
                        model.setEnable(false);
                        return model;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<InviteUserDetailsModel, InviteUserDetailsModel>() {
                    @Override
                    public InviteUserDetailsModel apply(InviteUserDetailsModel inviteUserList) throws Exception {
                        // Runs on the main thread after observeOn, and replaces inviteDetails only
                        // while the view is attached.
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
                        // The empty-list text changes only for board 2 when its invite status is
                        // 3.
                        if (effect == 2 && model.getInvite_info() != null
                                && model.getInvite_info().getStatus() == 3) {
                            getView().setNoDataContent("直播未开始，暂无实时榜单数据哦～");
                        } else {
                            getView().setNoDataContent("暂无实时榜单数据哦～");
                        }
                        List<InviteUserDetailsModel.ViewTypeProvider> data = new ArrayList<>();
                        // A missing or empty assist list, or no matching board, shows an empty
                        // room tip instead of a list; otherwise the list has exactly one entry,
                        // the assist object.
                        if (model.getAssist() == null
                                || CollectionUtils.isEmpty(model.getAssist().getList())
                                || !model.isEnable()) {
                            getView().showRoomTips("");
                        } else {
                            data.add(model.getAssist());
                            getView().showUserList(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Errors reuse showRoomTips with the throwable's message.
                        getView().showRoomTips(throwable.getMessage());
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void setBundle(Bundle args) {
        // With null args, every field keeps its default and scene stays null, and that null is
        // what ApiUrls.get receives on the next request.
        if (args != null) {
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
            // 11 and 0 are the fallbacks when these keys are absent.
            activityStatus = args.getInt("activityStatus", 11);
            startTime = args.getLong("startTime", 0);
        }
    }

    @Override
    public void refreshData() {
        // Confirming starts manualSettle; cancel leaves the board as it is.
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                manualSettle();
            }

            @Override
            public void onCancel() {

            }
        };

        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance("提示", "确定提前截止榜单么？", false, callback);
        getView().showDialog(dialog);
    }


    public void manualSettle() {
        String url = ApiUrls.get(scene).URL_BOOST_MANUAL_SETTLE;
        // Needs inviteDetails loaded with a non-null invite_info for its uuid; isSettleable checks
        // invite_info but also dereferences inviteDetails itself.
        apiService.queryLiveObject(url, activityId, inviteDetails.getInvite_info().getUuid())
                .compose(this.<LiveEntity>applyTransformer(true))
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showMessage(response.getMessage());
                        // After a successful settle, the board is fetched again so the view
                        // reflects the new status.
                        getInviteUserDetails();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showMessage(throwable.getMessage());
                    }
                });
    }

    public boolean isSettleable() {
        // True only for board 2 with invite info present and a status other than 4, the status
        // getDeadLineTips reports as closed.
        return effect == 2
                        && inviteDetails.getInvite_info() != null
                        && inviteDetails.getInvite_info().getStatus() != 4;
    }
}
