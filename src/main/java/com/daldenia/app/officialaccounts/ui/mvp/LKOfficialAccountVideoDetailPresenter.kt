/*
 * Sends the requests behind a video detail screen and passes each result to the attached view.
 * loadVideoDetail fetches a topic's detail, addToFavorites posts the item's ids to the share
 * endpoint, and toggleUpvote adds or removes an upvote. Each method builds an Rx chain on the one
 * api instance, runs the request on the IO scheduler and handles success or error on the main
 * thread. Every callback checks isViewAttached first, so a response that arrives after the view
 * detaches is dropped. Errors reach the view only as their message text.
 */
package com.daldenia.app.officialaccounts.ui.mvp

import android.annotation.SuppressLint
import com.quarinex.common.base.BSBasePresenterImpl
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.model.BaseDataEntity3
import com.daldenia.app.officialaccounts.model.LKVideoDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory
import app.officialaccounts.net.OfficialAccountApi
import app.officialaccounts.net.OfficialAccountHost

class LKOfficialAccountVideoDetailPresenter : BSBasePresenterImpl<LKOfficialAccountVideoDetailContract.View>(),
    LKOfficialAccountVideoDetailContract.Presenter {
    /**
     * Created once per presenter from ServiceFactory and shared by all three requests.
     */
    private var api: OfficialAccountApi = ServiceFactory.create(OfficialAccountApi::class.java)

    @SuppressLint("CheckResult")
    override fun addToFavorites(detail: LKVideoDetail) {
        // Null ids in detail are sent as 0L, so the map never holds null. toggleUpvote builds the
        // same three keys.
        val param = hashMapOf<String, Any>(
            "account_id" to (detail.account_id ?: 0L),
            "source" to (detail.source ?: 0L),
            "source_id" to (detail.source_id ?: 0L),
        )
        // On success only onShareSuccess is called; the response body is not read.
        api.postAction(OfficialAccountHost.accountShareUrl, param)
            .compose(getTransformerWithLoading<BaseDataEntity3<*>>(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BaseDataEntity3<*>> { data ->
                if (!isViewAttached) {
                    // The response can arrive after the view detaches, and returning here keeps
                    // the callback from touching that view.
                    return@Consumer
                }
                view.onShareSuccess()
            }, Consumer<Throwable> { throwable ->
                if (!isViewAttached) {
                    return@Consumer
                }
                // A null or empty message shows nothing, so such a failure passes silently.
                if (!throwable.message.isNullOrEmpty()) view.showMessage(throwable.message)
            })
    }

    @SuppressLint("CheckResult")
    override fun loadVideoDetail(topicId: String) {
        // Falls back to an empty string when the config manager, its login info or the userId is
        // null, so the request is still sent.
        val userId = AppConfigManager.getInstance()?.lsLoginInfoModel?.userId ?: ""
        api.getVideoDetail(OfficialAccountHost.topicUrl, topicId, userId)
            .compose(getTransformerWithLoading<BaseDataEntity3<LKVideoDetail>?>(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BaseDataEntity3<LKVideoDetail>?> { data ->
                if (!isViewAttached) {
                    return@Consumer
                }
                // The wrapper or its payload may be null, and the resulting null is passed to the
                // view as it is.
                view.setVideoDetail(data?.data)
            }, Consumer<Throwable> { throwable ->
                if (!isViewAttached) {
                    return@Consumer
                }
                if (!throwable.message.isNullOrEmpty()) view.showMessage(throwable.message)
            })
    }

    @SuppressLint("CheckResult")
    override fun toggleUpvote(detail: LKVideoDetail) {
        val param = hashMapOf<String, Any>(
            "account_id" to (detail.account_id ?: 0L),
            "source" to (detail.source ?: 0L),
            "source_id" to (detail.source_id ?: 0L),
        )
        // Status 1 (liked) takes the upvote back with a delete; any other value adds one. The new
        // status sent to the view is upvote_status % 2 + 1, so 0 gives 1 and 1 gives 2. detail
        // itself is not changed here.
        val act = if (detail.upvote_status == 1) {
            api.deleteResource(OfficialAccountHost.likeUrl, param)
        } else {
            api.updateTopic(OfficialAccountHost.likeUrl, param)
        }

        // The request is chosen before subscribing, so both branches share the same threading and
        // callbacks.
        act.compose(getTransformerWithLoading<BaseDataEntity3<*>>(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BaseDataEntity3<*>> { data ->
                if (!isViewAttached) {
                    return@Consumer
                }
                // flips the status: 1 -> 2, 2 -> 1
                view.setZanStatus((detail.upvote_status % 2 + 1))
            }, Consumer<Throwable> { throwable ->
                if (!isViewAttached) {
                    return@Consumer
                }
                if (!throwable.message.isNullOrEmpty()) view.showMessage(throwable.message)
            })
    }
}
