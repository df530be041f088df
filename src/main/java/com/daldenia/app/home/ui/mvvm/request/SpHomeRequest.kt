/*
 * Loads the sp home page and writes every result into the LiveData of the SpHomeViewModel it is
 * given. fetchHomeData concatenates a cached page source with the remote CMS request. The remote
 * text is checked for an expired login or a failed status before it is parsed. Each page that
 * arrives is posted to the view model and then passed to loadCmsData. loadCmsData finds the first
 * Cms4Model52001 module, queries the employee target for a month picked by the target type, fills
 * the module in place and sets cmsData again. changeTargetType repeats that step and needs cmsData
 * to be loaded first.
 */
package com.daldenia.app.home.ui.mvvm.request

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import app.home.api.HomeUrls
import api.MainApi
import com.alibaba.fastjson.JSON
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.basic.network.exception.KResultException
import com.quarinex.common.function.BSInternal
import com.quarinex.common.function.model.LSLoginInfoModel
import com.quarinex.common.model.BaseDataEntity2
import com.quarinex.common.net.bean.AppBean4Cms
import com.quarinex.component.internal.KWInternal
import com.quarinex.component.util.LogUtils
import com.quarinex.template.CmsData
import com.daldenia.app.home.model.SpHomeEmployeeTargetResponseModel
import com.daldenia.app.home.model.TabResListModel
import com.daldenia.app.home.model.cms.Cms4Model52001
import com.daldenia.app.home.ui.mvvm.viewmodel.SpHomeViewModel
import config.AppConfig
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import util.CollectionUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

class SpHomeRequest(private val viewModel: SpHomeViewModel) : JetpackBaseViewModel() {

    companion object {
        const val CACHE_SP_CMS_DATA_KEY = "cache_sp_cms_data_key"
    }

    private val mApi: MainApi = MainApi.mainApi

    @SuppressLint("CheckResult")
    private fun getTools() {
        val lsLoginInfoModel: LSLoginInfoModel = BSInternal.getInstance().lsLoginInfoModel
        val userId = lsLoginInfoModel.userId
        val appCode = AppConfig.getAppCode()
        val localCode = viewModel.getResourceId()
        val authAccount = KWInternal.getInstance().getAuthAccount()
        val skey = authAccount.getSkey()
        val platformNum = BSInternal.getInstance().getPlatformNum()
        // Requests the tab resource list with the user id, app code, the view model's resource id,
        // the auth skey and the platform number, with loading set to false.
        mApi.fetchTabResList(HomeUrls.TAB_RES_LIST_URL, userId, appCode, localCode, skey, platformNum)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response: BaseDataEntity2<TabResListModel> ->
                viewModel.getToolsData().setValue(response.data)
                // The finish flag is set on success and on failure alike, so anything waiting on
                // it is released even when the request fails.
                viewModel.getAllRequestFinish().setValue(true)
            }
                , Consumer<Throwable> { throwable: Throwable ->
                    showErrorMessage(throwable.message)
                    viewModel.getAllRequestFinish().setValue(true)
                })
    }

    // Fills the list up to six entries with empty items
    private fun padItems(list: MutableList<SpHomeEmployeeTargetResponseModel.Item>) {
        // Padding only applies to lists that already have items. For example, 2 items gain 4 empty
        // ones to reach 6, while an empty list stays empty.
        if (!CollectionUtils.isNotEmpty(list)) {
            return
        }
        while (list.size < 6) {
            list.add(SpHomeEmployeeTargetResponseModel.Item())
        }
    }

    private fun findModel52001(data: CmsData): Cms4Model52001? {
        // Returns the first Cms4Model52001 on the page and ignores any later ones; it returns null
        // when the page has none.
        data.getList().forEach {
            if (it is Cms4Model52001) {
                return it
            }
        }
        return null
    }

    private fun getTargetMonth(): String {
        // A null type counts as 1. The !! requires the LiveData object itself to exist.
        val currentTargetType = viewModel.getTargetType()!!.value ?: 1
        // Type 1 selects the current month and any other value the previous one. In January the
        // year also rolls back, because Calendar.add carries into the year.
        val targetDate = if (currentTargetType == 1) {
            Date()
        } else {
            Calendar.getInstance().apply {
                add(Calendar.MONTH, -1)
            }.time
        }
        val pattern = "yyyyMM"
        return SimpleDateFormat(pattern).format(targetDate)
    }

    @SuppressLint("CheckResult")
    private fun queryEmployeeTarget(loading: Boolean): Observable<SpHomeEmployeeTargetResponseModel> {
        val param: MutableMap<String, Any> = HashMap()
        val targetMonth = getTargetMonth()
        param["targetTime"] = targetMonth

        return mApi.queryEmployeeTarget(HomeUrls.EMPLOYEE_TARGET_SUM_URL, param)
            .compose(getTransformerWithLoading(loading))
            .map(EntityMapper)
            .onErrorReturn {
                SpHomeEmployeeTargetResponseModel().apply {
                    val list = arrayListOf<SpHomeEmployeeTargetResponseModel.Item>()
                    padItems(list)
                    this.list = list
                }
            }
    }


    @SuppressLint("CheckResult")
    private fun loadCmsData(cmsData: CmsData) {

        // Assigned inside the create block on the io thread and read by the subscriber after
        // observeOn. It is non-null whenever onNext arrives, because the block emits only after
        // assigning it.
        var targetModel: Cms4Model52001? = null

        Observable.create(ObservableOnSubscribe<Cms4Model52001> { emitter ->
            findModel52001(cmsData)?.let {
                targetModel = it
                emitter.onNext(targetModel!!)
            }

            // With no 52001 module the source just completes. flatMap then never queries, and the
            // subscriber's onNext with its !! is never called.
            emitter.onComplete()
        }).flatMap {
            queryEmployeeTarget(false)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fillTargetData(targetModel!!, it)
                // Setting the same CmsData again, now mutated, on the main thread notifies
                // observers so that the filled card is redrawn.
                viewModel.cmsData.value = cmsData
            }, LoadErrorHandler)
    }

    private fun fillTargetData(model: Cms4Model52001, responseModel: SpHomeEmployeeTargetResponseModel) {

        // Mutates the model in place. A missing DataBean is created and attached so the setters
        // below have an object to write to.
        var data = model.getData();
        if (data == null) {
            data = Cms4Model52001.DataBean()
            model.setData(data)
        }

        val currentTargetType = viewModel.getTargetType()!!.value ?: 1
        data.setTargetType(currentTargetType)

        // Items 1 to 3 are fixed summary cells built from sale_money, recent_money and
        // trade_num_sum. Each cell is colored by its title.
        data.setItem1(Cms4Model52001.DataBean.Item().apply {
            title = "商品销售额"
            amount = responseModel.sale_money
            applyTextColor(this)
        })
        data.setItem2(Cms4Model52001.DataBean.Item().apply {
            title = "回款金额";
            amount = responseModel.recent_money;
            applyTextColor(this)
        });
        data.setItem3(Cms4Model52001.DataBean.Item().apply {
            title = "出货数量";
            amount = responseModel.trade_num_sum;
            applyTextColor(this)
        });

        val list: ArrayList<Cms4Model52001.DataBean.Item> = arrayListOf()
        // Replaces any earlier list. It is attached before it is filled, so the brand rows added
        // below still show up in the model.
        data.setList(list);
        val all = responseModel.list as ArrayList<SpHomeEmployeeTargetResponseModel.Item>
        // Pads the response list in place to at least six rows whenever it has any data.
        padItems(all)
        all.forEach {
            list.add(Cms4Model52001.DataBean.Item().apply {
                brand = it.brandName
                target = it.saleMoney
                percent = it.saleMoneyRate
                applyTextColor(this)
            })
        }
    }

    private fun applyTextColor(item: Cms4Model52001.DataBean.Item) {
        // Titles that contain 元, 金额 or 额 get #FFDE302E; for example 商品销售额 and 回款金额 match, but 出货数量
        // does not. Items with an empty title, such as the brand rows, fall through to #FF121212.
        val regex = "(元|金额|额)";
        val pattern = Pattern.compile(regex);
        if (!TextUtils.isEmpty(item.title)) {
            val matcher = pattern.matcher(item.title);
            if (matcher.find()) {
                item.textColor = Color.parseColor("#FFDE302E");
                return
            }
        }

        item.textColor = Color.parseColor("#FF121212");
    }

    @SuppressLint("CheckResult")
    fun fetchHomeData(isFirstLoad: Boolean) {
        // concat subscribes to the remote request only after the cache source completes, so a
        // cached page can appear before the fresh one.
        val localData = Observable.create(CacheSource(isFirstLoad))
        val remoteData = mApi.requestCmsData(HomeUrls.SPHOME_URL)
            .map(ToStringMapper)
            .doOnNext(Consumer { string ->
                val cms = JSON.parseObject(string, AppBean4Cms::class.java)
                if (cms.isExpireLogin) {
                    reLogin()
                    throw KResultException(cms.code, cms.message)
                } else if (!cms.isSuccessful) {
                    throw KResultException(cms.code, cms.message)
                }
            })
            .onErrorResumeNext(ErrorFallback)
            .doOnNext(ResultLogger)
            .doOnComplete(Action {
                LogUtils.log("sp home query tools ")
                getTools()
            })

        Observable.concat(localData, remoteData)
            .switchIfEmpty(EmptyErrorSource)
            .map(CmsStringParser)
            .doOnNext(Consumer { cmsData: CmsData ->
                LogUtils.log("sp home show data: $cmsData")
                // This runs on the io thread because it sits before observeOn, which is why it
                // uses postValue. Each page, cached or remote, is shown and then enriched.
                viewModel.getCmsData().postValue(cmsData)
                loadCmsData(cmsData)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessLogger, Consumer { throwable ->
                LogUtils.log("sp home error:" + throwable.message)
                showErrorMessage(throwable.message)
            })
    }

    @SuppressLint("CheckResult")
    fun changeTargetType(targetType: Int) {
        // The new type is stored first because getTargetMonth and fillTargetData read it.
        viewModel.getTargetType().value = targetType
        var targetModel: Cms4Model52001? = null
        // A page must already be loaded; the !! throws if cmsData holds no value.
        val cmsData: CmsData = viewModel.cmsData.value!!

        Observable.create(ObservableOnSubscribe<Cms4Model52001> { emitter ->
            findModel52001(cmsData)?.let {
                targetModel = it
                emitter.onNext(targetModel!!)
            }

            emitter.onComplete()
        }).flatMap {
            // Unlike the initial load, this refresh passes loading = true to the transformer.
            queryEmployeeTarget(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fillTargetData(targetModel!!, it)
                viewModel.cmsData.value = cmsData
            }, RefreshErrorHandler)
    }
}
