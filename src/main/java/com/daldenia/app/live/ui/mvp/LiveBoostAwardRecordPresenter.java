/*
 * Loads the prize records of one activity, groups them by reward level for a refreshable list that
 * does not page, and lets the user mark a record as verified or re-request its prize.
 * loadAwardResults fetches the records by token, unwraps the response and passes it through
 * groupByLevel. It then hands the groups to the DataCallback given to requestFirstPage.
 * onAwardShare shows a confirm dialog whose confirm button calls verifyRecord, while
 * onAwardDetails calls a different endpoint directly. Both action paths write a status into the
 * clicked item's record in place and then call showEmptyView.
 */
package com.daldenia.app.live.ui.mvp;

import android.annotation.SuppressLint;

import com.quarinex.common.base.refresh.BaseRecyclerRefreshPresenter;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;
import com.daldenia.app.live.ui.module.LiveEntity;

import app.callback.DataCallback;
import app.live3.LiveApiService;
import app.upload4.RewardGroup;
import config.AppConfig;
import callback.ConfirmCallback;
import retry.RetryWithDelay;
import androidx.annotation.NonNull;
import network.ServiceFactory;
import urls.ApiUrls;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 助力大赛核销
 */
public class LiveBoostAwardRecordPresenter extends BaseRecyclerRefreshPresenter<LiveBoostRecordContract.View, RewardGroup>
        implements LiveBoostRecordContract.AwardActions {

    /**
     * Key passed to ApiUrls.get to pick the URL set for every request in this presenter.
     */
    private String scene;
    /**
     * Sent only with the award-result fetch.
     */
    private String token;
    private LiveApiService apiService;
    private String activityId;


    public LiveBoostAwardRecordPresenter(String activityId, String token, String scene) {
        this.activityId = activityId;
        this.token = token;
        this.scene = scene;
        // One service instance is created per presenter and shared by all three requests.
        apiService = ServiceFactory.create(LiveApiService.class);
    }


    /**
     * 按奖励等级分组
     */
    private List<RewardGroup> groupByLevel(@NonNull LiveBoostAwardResult record) {
        // Example: records at levels 1, 2, 1 give two groups, level 1 holding the first and third
        // records in input order and level 2 holding the second; the order between groups follows
        // HashMap key iteration, not input order.
        ArrayList<RewardGroup> rewardGroups = new ArrayList<>();
        Map<Integer, ArrayList<LiveBoostAwardResult.ListBean>> recordsMap = new HashMap<>();
        // fromIterable is synchronous, so forEach fills the map before the loop below runs; a null
        // list makes fromIterable throw, and inside loadAwardResults' map step that error reaches
        // callback.onFail.
        Observable.fromIterable(record.getList()).forEach(new Consumer<LiveBoostAwardResult.ListBean>() {
            @Override
            public void accept(LiveBoostAwardResult.ListBean record) throws Exception {
                // A record whose reward is null throws here and fails the whole load.
                int level = record.getReward().getLevel();
                if (recordsMap.containsKey(level)) {
                    recordsMap.get(level).add(record);
                } else {
                    ArrayList<LiveBoostAwardResult.ListBean> temp = new ArrayList<>();
                    temp.add(record);
                    recordsMap.put(level, temp);
                }
            }
        });
        for (Integer level : recordsMap.keySet()) {
            RewardGroup rewardGroup = new RewardGroup();
            List<LiveBoostAwardResult.ListBean> recordList = recordsMap.get(level);
            if (!recordList.isEmpty()) {
                // The group's reward is copied from its first record only; the rewards of the
                // other records at that level are not consulted.
                rewardGroup.setReward(recordList.get(0).getReward());
            }
            rewardGroup.setList(recordsMap.get(level));
            rewardGroups.add(rewardGroup);
        }
        return rewardGroups;
    }

    @Override
    public void requestFirstPage(DataCallback<RewardGroup> callback) {
        // The whole list arrives in one response, so the first page is the full load.
        loadAwardResults(callback);
    }

    @Override
    public void requestNextPage(DataCallback<RewardGroup> callback) {
    }

    @Override
    public boolean isEnableLoadMore() {
        // Returning false turns off load-more, which matches the empty requestNextPage.
        return false;
    }

    @Override
    public void onAwardShare(LiveBoostAwardResult.ListBean item) {
        // Cancel does nothing; only confirm triggers the verify request.
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                verifyRecord(item);
            }

            @Override
            public void onCancel() {

            }
        };
        BaseConfirmDialog.Builder dialog = new BaseConfirmDialog.Builder()
                .setTitle("奖品核销")
                .setContent("为避免投诉，奖品发放后再进行核销，是否确认核销？")
                .setConfirmText("确定")
                .setCallback(callback);
        getView().showDialog(dialog.build());
    }

    /**
     * 核销接口
     */
    public void verifyRecord(LiveBoostAwardResult.ListBean item) {
        // The request body carries the record's platform code, id and tenant id, plus an optional
        // type.
        String url = ApiUrls.get(scene).URL_BOOST_AWARD_VERIFY;
        Map<String, Object> params = new HashMap<>();
        params.put("code", item.getRecord().getPlatform_code());
        params.put("record_id", item.getRecord().getId());
        params.put("tenant_id", item.getRecord().getTenant_id());
        // 按当前应用区分 type，其余应用不传
        int merchantType = -1;
        if (AppConfig.isLkerApp() || AppConfig.isTlrApp()) {
            merchantType = 2;
        } else if (AppConfig.isThbApp()) {
            merchantType = 1;
        }
        if (merchantType > 0) {
            params.put("type", merchantType);
        }
        // The later observeOn moves both callbacks onto the main thread, so the io observeOn
        // before it has no visible effect on them.
        apiService.postLiveEvent(url, params)
                .compose(this.<LiveEntity>applyTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entity) throws Exception {
                        // Results are dropped once the view is detached, so the item's status is
                        // left unchanged as well.
                        if (!isViewAttached()) {
                            return;
                        }
                        // The clicked item is updated in place, status 5 on success and 6 on
                        // failure, with no reload from the server before showEmptyView is called.
                        item.getRecord().setStatus(5);
                        getView().showEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showMessage(throwable.getMessage());
                        item.getRecord().setStatus(6);
                        getView().showEmptyView();
                    }
                });
    }

    @Override
    public void onAwardDetails(LiveBoostAwardResult.ListBean item) {
        // Uses the same status handling as verifyRecord, but runs with no confirm dialog and sends
        // only the record id and tenant id to the retry-prize URL.
        String url = ApiUrls.get(scene).URL_RETRY_AWARD_PRIZE;
        apiService.getLiveByTenant(url, item.getRecord().getId(), item.getRecord().getTenant_id())
                .compose(this.<LiveEntity>applyTransformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        item.getRecord().setStatus(5);
                        getView().showEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showMessage(throwable.getMessage());
                        item.getRecord().setStatus(6);
                        getView().showEmptyView();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadAwardResults(DataCallback<RewardGroup> callback) {
        String url = ApiUrls.get(scene).URL_BOOST_AWARD_RESULT;
        apiService.getBoostAwardResult(url, token)
                .compose(this.<AppBean4Invite<LiveBoostAwardResult>>applyTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1000))
                .map(new Function<AppBean4Invite<LiveBoostAwardResult>, LiveBoostAwardResult>() {
                    @Override
                    public LiveBoostAwardResult apply(AppBean4Invite<LiveBoostAwardResult> appBean4Invite) throws Exception {
                        // A null data object makes this map step fail, because RxJava map rejects
                        // a null result.
                        return appBean4Invite.getData();
                    }
                })
                .map(new Function<LiveBoostAwardResult, List<RewardGroup>>() {
                    @Override
                    public List<RewardGroup> apply(@NonNull LiveBoostAwardResult model) throws Exception {
                        return groupByLevel(model);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RewardGroup>>() {

                    @Override
                    public void accept(List<RewardGroup> groups) throws Exception {
                        // When the view has detached, neither onSuccess nor onFail is called, so
                        // the callback gets no answer.
                        if (!isViewAttached()) {
                            return;
                        }
                        callback.onSuccess(groups);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        callback.onFail(throwable.getMessage());
                    }
                });
    }
}
