/*
 * Backs a screen that edits one custom reward and returns it to its launcher through a
 * ResultReceiver passed in the Intent. setBundle reads the receiver and the starting reward,
 * falling back to a new empty reward, and shows it. confirmSelection asks the view to validate the
 * input. On an emission, the view supplies the edited reward, which is sent back under key_item
 * with result code 1 before the screen closes. onCancel sends code 0 with no data instead.
 */
package com.daldenia.app.live.ui.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.gson.Gson;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import app.live3.LiveApiService;
import app.log.Logger;
import network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveBoostListCustomAwardPresenter extends BSBasePresenterImpl<IBoostListCustomAwardContract.View>
        implements IBoostListCustomAwardContract.CustomAwardPresenter {

    public String token;
    private String scene;
    private String activityId;
    public LiveRoomInfo roomInfo;
    private LiveApiService apiService;
    /**
     * Set only when the key_finisher extra is a ResultReceiver; when it is null, no result is sent
     * on either path.
     */
    private ResultReceiver resultReceiver;
    private InviteUserDetailsModel.RewardListBean selectedReward;

    public LiveBoostListCustomAwardPresenter() {
        apiService = ServiceFactory.create(LiveApiService.class);
    }

    public static void finishWithSelection(LiveBoostListCustomAwardPresenter presenter) {
        presenter.sendSelectedReward();
    }

    private void sendSelectedReward() {
        Bundle resultData = new Bundle();
        // The view produces the reward to return, given the one loaded in setBundle.
        InviteUserDetailsModel.RewardListBean reward = getView().selectReward(selectedReward);
        Logger.debug(new Gson().toJson(reward));
        resultData.putParcelable("key_item", reward);
        if (resultReceiver != null) {
            resultReceiver.send(1, resultData);
        }
        // The screen closes even when no receiver was supplied.
        getView().finishActivity();
    }

    @Override
    public void onCancel() {
        if (resultReceiver != null) {
            // Code 0 carries a null Bundle, so the receiver gets no reward on cancel.
            resultReceiver.send(0, null);
        }
    }

    @Override
    public void setBundle(Intent data) {
        token = data.getStringExtra("token");
        scene = data.getStringExtra("scene");
        activityId = data.getStringExtra("activityId");
        Parcelable finisher = data.getParcelableExtra("key_finisher");
        Parcelable item = data.getParcelableExtra("key_item");
        if (finisher != null && finisher instanceof ResultReceiver) {
            resultReceiver = (ResultReceiver) finisher;
        }
        if (item != null && item instanceof InviteUserDetailsModel.RewardListBean) {
            selectedReward = (InviteUserDetailsModel.RewardListBean) item;
        } else {
            // A fresh reward keeps selectedReward non-null for showAward and for the later
            // selectReward call.
            selectedReward = new InviteUserDetailsModel.RewardListBean();
        }
        getView().showAward(selectedReward);
    }

    public void confirmSelection() {
        // Validation runs on an io thread and its results arrive on the main thread.
        getView().isAwardValid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading shows when the subscription starts, and doOnError hides it
                        // before the error message appears.
                        getView().showLoadingProgress();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoadingProgress();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The Boolean value is not read: any emitted value, true or false,
                        // finishes with the selection.
                        finishWithSelection(LiveBoostListCustomAwardPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showMessage(throwable.getMessage());
                    }
                });
    }
}
