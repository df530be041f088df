/*
 * Drives the live-lottery screen. Each public method builds request parameters and calls the live
 * API service at an endpoint that ApiUrls picks for the "live" scene. It then hands the result to
 * the view on the Android main thread. Every callback first checks isViewAttached, so a response
 * that arrives after the view detaches is dropped. A failure with a non-empty message becomes a
 * toast, and the list loads also give the view a fallback value. Room info comes either from an
 * instance passed in or from a retried network request.
 */
package com.daldenia.app.live.ui.mvp

import network.ServiceFactory
import urls.ApiUrls
import app.live3.LiveApiService
import retry.RetryWithDelay
import com.quarinex.common.base.BSBasePresenterImpl
import com.quarinex.common.function.AppConfigManager
import com.quarinex.decoration.marketing.model.CouponDetailsInfo
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItem
import com.daldenia.app.live.ui.module.LiveLotteryInfo
import com.daldenia.app.live.ui.module.LiveRoomInfo
import config.AppConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class LiveLotteryPresenter : BSBasePresenterImpl<ILiveLotteryContract.View>(), ILiveLotteryContract.Presenter {

    /**
     * Built once per presenter by ServiceFactory and shared by every request method below.
     */
    val mLiveApi: LiveApiService = ServiceFactory.createService(LiveApiService::class.java)

    /**
     * Scene key given to ApiUrls.getUrls to choose the endpoint URL for each request.
     */
    val scene: String? = "live"

    /**
     * When the room info passed in is non-null, it is returned at once, and both the request and
     * the view update are skipped. Otherwise the room info is fetched, retried through
     * RetryWithDelay and unwrapped by RoomInfoMapper.
     */
    private fun fetchRoomInfo(token: String?, roomInfo: LiveRoomInfo?): Observable<LiveRoomInfo> {
        if (roomInfo != null) {
            return Observable.just(roomInfo)
        }

        val url = ApiUrls.getUrls(scene).URL_ROOM_INFO
        return mLiveApi
                .getLiveRoomInfo(url, token, AppConfigManager.getInstance().platformNum)
                .compose(transformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 1000))
                .map(RoomInfoMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .map(Function {
                    // The stream switches to the main thread before this step because setRoomInfo
                    // touches the view. When the view is detached, the room info still passes
                    // downstream unchanged.
                    if (!isViewAttached) {
                        return@Function it
                    }
                    view.setRoomInfo(it)
                    it
                })
    }

    override fun retryAward(record: LiveLotteryHistoryItem?) {
        // A null record has a null reward_type, so it takes the else branch and is sent with id 0
        // and tenant id 0.
        val observable = if (record?.reward_type == 1) {
            val platformCode = record?.platform_code ?: ""
            val recordId = record?.id ?: 0L
            val tenantId = record?.tenant_id ?: 0L
            // Reward type 1 goes to the boost verification endpoint as a posted parameter map,
            // with missing fields defaulted to an empty code and ids of 0.
            val params = hashMapOf<String, Any>(
                "code" to platformCode,
                "record_id" to recordId,
                "tenant_id" to tenantId)
                .apply {
                    // app-specific verification type, only sent when known
                    val type = when {
                        AppConfig.isLkerApp() || AppConfig.isTlrApp() -> 2
                        AppConfig.isThbApp() -> 1
                        else -> -1
                    }
                    if (type > 0) {
                        this["type"] = type
                    }
                }
            mLiveApi.postLiveEvent(ApiUrls.getUrls(scene).URL_BOOST_AWARD_VERIFY, params)
        } else {
            // Every other reward type retries the prize by record id and tenant id.
            val url = ApiUrls.getUrls(scene).URL_RETRY_AWARD_PRIZE
            val id = record?.id ?: 0L
            val tenantId = record?.tenant_id ?: 0L
            mLiveApi.getLiveByTenant(url, id, tenantId)
        }

        observable
                .compose(transformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    // Sets status 5 on the record object in place before notifying the view, so
                    // any list that holds this same object sees the new status.
                    record?.apply { status = 5 }
                    view.onAwardRetrySuccess()
                }, Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    // Errors with a null or empty message are dropped without a toast.
                    if (!it?.message.isNullOrEmpty()) {
                        view.showToast(it.message)
                    }
                })
    }

    /**
     * Requests one page of up to 20 lotteries for the room. A null room id is sent as an empty
     * business_id.
     */
    override fun loadLotteryList(roomId: String?, currentPage: Int) {
        mLiveApi
                .getLotteryInfo(ApiUrls.getUrls(scene).URL_LOTTERY_ACTIVITY_LIST, hashMapOf<String, Any>(
                        "scene" to "live",
                        "business_id" to (roomId ?: ""),
                        "limit_num" to 20,
                        "page" to currentPage
                ))
                .compose(transformer(false))
                .map(LotteryInfoListMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view.setLotteryInfoList(it)
                }, Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    if (!it?.message.isNullOrEmpty()) {
                        view.showToast(it.message)
                    }
                    // Passes null after a failure so the view receives a result in either case.
                    view.setLotteryInfoList(null)
                })
    }

    /**
     * The token comes from the current lottery info first, then from the token argument, then
     * falls back to an empty string.
     */
    override fun loadLotteryHistory(currentPage: Int, currentLotteryInfo: LiveLotteryInfo?, token: String?) {
        mLiveApi
                .getLotteryHistory(
                        ApiUrls.getUrls(scene).URL_LOTTERY_RECORD_LIST,
                        hashMapOf<String, Any>(
                                "token" to (currentLotteryInfo?.token ?: token ?: ""),
                                "limit_num" to 20,
                                "page" to currentPage
                        ))
                .compose(transformer(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HistoryListMapper)
                .subscribe(Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    // Builds the shown list with the current lottery info first, when present, and
                    // the fetched page after it. For example, one current item plus 3 fetched
                    // records gives 4 entries.
                    view.setLotteryHistory(
                            ArrayList<LiveLotteryHistoryItem>().apply {
                                currentLotteryInfo?.let { add(it) }
                            }.apply {
                                addAll(it)
                            })
                }, Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    if (!it?.message.isNullOrEmpty()) {
                        view.showToast(it.message)
                    }
                    // On failure the view still receives the current lottery info on its own, or
                    // null when there is none.
                    view.setLotteryHistory(
                            currentLotteryInfo
                                    ?.let {
                                        listOf(it)
                                    })
                })
    }

    override fun saveLottery(id: String?, type: Int, winnerNum: Int, rewardType: Int,
                             name: String?, rewardGiveWay: Int, couponInfo: CouponDetailsInfo?) {

        // item is placed by reference into reward_list, so the entries added to it further down
        // still reach params.
        val item = hashMapOf<String, Any?>("reward_type" to rewardType)
        // A non-numeric id string makes toInt throw here, before any request is made.
        val params = hashMapOf<String, Any?>(
                "id" to (id?.toInt() ?: 0),
                "winner_num" to winnerNum,
                "reward_list" to listOf(item),
                "extend" to mapOf("draw_type" to type)
        )
        // Reward type 1 sends the name as both title and reward_name, along with the grant way.
        // Type 2 with coupon info sends the coupon fields. Any other case sends only reward_type
        // and the base fields.
        if (rewardType == 1) {
            params["title"] = name ?: ""
            params["grant_type"] = rewardGiveWay
            item["reward_name"] = name ?: ""
        } else if (rewardType == 2 && couponInfo != null) {
            params["title"] = couponInfo.c_name ?: ""
            // Absent coupon fields fall back to empty strings. The three time fields are sent as
            // they are, null included.
            item["coupon_info"] = hashMapOf(
                    "coupon_code" to (couponInfo.c_bid ?: ""),
                    "coupon_name" to (couponInfo.c_name ?: ""),
                    "coupon_type" to (couponInfo.c_type?.toInt() ?: ""),
                    "resource_batch_md5" to (couponInfo.c_bmd5 ?: ""),
                    "start_use_time" to couponInfo.c_starttime,
                    "end_use_time" to couponInfo.c_endtime,
                    "available_time" to couponInfo.c_validtime,
                    "state" to (couponInfo.c_state?.toInt() ?: "")
            )
        }

        // The view is told onLotterySaved only on success. A failure only shows the toast.
        mLiveApi.submitLiveData(ApiUrls.getUrls(scene).URL_SAVE_LOTTERY, params)
                .compose(transformer(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view.onLotterySaved()
                }, Consumer {
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    if (!it?.message.isNullOrEmpty()) {
                        view.showToast(it.message)
                    }
                })
    }
}
