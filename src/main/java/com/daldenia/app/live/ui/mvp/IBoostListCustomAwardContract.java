/*
 * Contract for choosing a custom award: the presenter is set up from an Intent rather than a
 * Bundle and handles cancellation, while the view selects and shows reward beans and reports
 * validity asynchronously.
 */
package com.daldenia.app.live.ui.mvp;

import android.content.Intent;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;

import io.reactivex.Observable;

import app.live.mvp.LiveLifecycleHandler;

public interface IBoostListCustomAwardContract {

    interface View extends BSBaseView {

        InviteUserDetailsModel.RewardListBean selectReward(InviteUserDetailsModel.RewardListBean bean);
        /**
         * Validity arrives as an Observable, so a caller has to subscribe to learn the result.
         */
        Observable<Boolean> isAwardValid();
        void showAward(InviteUserDetailsModel.RewardListBean bean);
        void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
        void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk);
    }

    interface CustomAwardPresenter{
        void setBundle(Intent intent);
        void onCancel();
    }

}
