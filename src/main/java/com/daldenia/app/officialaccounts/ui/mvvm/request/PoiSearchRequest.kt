/*
 * Loads one page of POI search results and publishes the built list to the view model's listData.
 * searchPois wraps a callback-based AppLocationManager search in an Observable. It searches the
 * city when keyWord holds non-blank text and searches nearby otherwise. loadPois runs that search
 * on the IO scheduler and builds the list on the main thread. On page 1 it puts an empty item, a
 * current-city entry and the checked item first. It then drops the checked item and blank entries
 * from the results.
 */
package com.daldenia.app.officialaccounts.ui.mvvm.request

import android.annotation.SuppressLint
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficalAccountLocationViewModel
import com.daldenia.component.location.AppLocationManager
import com.daldenia.component.location.model.AppLocationInfo
import com.daldenia.component.location.model.AppLocationPoiInfo
import idgen.IdGenerator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.listdata.ListDataModel

class PoiSearchRequest(private val viewModel: LKOfficalAccountLocationViewModel) : JetpackBaseViewModel() {
    /**
     * 统一创建当前城市对应的 POI 项（用于第二项“当前城市”）
     */
    private fun buildPoiInfo(appLocationInfo: AppLocationInfo): AppLocationPoiInfo {
        // Title and address both take the city name, and the id is generated from the city plus a
        // fixed suffix. loadPois compares this id with the checked item's id to tell whether the
        // city entry is the selected one.
        return AppLocationPoiInfo().apply {
            address = appLocationInfo.city
            title = appLocationInfo.city
            ad_info = AppLocationInfo(
                province = appLocationInfo.province,
                city = appLocationInfo.city,
                district = appLocationInfo.district
            )
            location = appLocationInfo.location
            id = IdGenerator.generate(appLocationInfo.city + "9999")
        }
    }

    /**
     * A keyword that is null, empty or only whitespace goes to the nearby search, which reads
     * location with !!. On that path appLocationInfo.location must therefore be non-null. The city
     * search sends an empty city when city is null.
     */
    private fun searchPois(
        appLocationManager: AppLocationManager,
        appLocationInfo: AppLocationInfo,
        page: Int
    ): Observable<List<AppLocationPoiInfo>> {
        return viewModel.keyWord.value?.let {
            if (it.isNotBlank()) {
                Observable.create<List<AppLocationPoiInfo>> { emitter ->
                    appLocationManager.searchInCity(
                        viewModel.keyWord.value ?: "",
                        appLocationInfo.city ?: "",
                        page,
                        {
                            // Each search emits one list and completes, so the Observable yields a
                            // single result per page. A failure becomes a RuntimeException built
                            // from the callback's argument and reaches loadPois's error handler.
                            emitter.onNext(it)
                            emitter.onComplete()
                        }, {
                            emitter.onError(RuntimeException(it))
                            emitter.onComplete()
                        }
                    )
                }
            } else {
                Observable.create<List<AppLocationPoiInfo>> { emitter ->
                    appLocationManager.searchKeywordNearby(
                        viewModel.keyWord.value ?: "",
                        appLocationInfo.location!!,
                        page,
                        {
                            emitter.onNext(it)
                            emitter.onComplete()
                        }, {
                            emitter.onError(RuntimeException(it))
                            emitter.onComplete()
                        }
                    )
                }
            }
        } ?: Observable.create<List<AppLocationPoiInfo>> { emitter ->
            appLocationManager.searchKeywordNearby(
                viewModel.keyWord.value ?: "",
                appLocationInfo.location!!,
                page,
                {
                    emitter.onNext(it)
                    emitter.onComplete()
                }, {
                    emitter.onError(RuntimeException(it))
                    emitter.onComplete()
                }
            )
        }
    }

    @SuppressLint("CheckResult")
    fun loadPois(appLocationManager: AppLocationManager, page: Int, appLocationInfo: AppLocationInfo) {
        searchPois(appLocationManager, appLocationInfo, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ longs ->
                // 当前城市 POI
                val cityPoi = buildPoiInfo(appLocationInfo)

                val hiddenPoi = AppLocationPoiInfo()

                // 当前选中
                val checked = viewModel.checkedAppLocationPoiInfo.get()
                val pois = ArrayList<AppLocationPoiInfo>()

                // Example on page 1 with checked item B and results [A, B, C]: the list becomes
                // [empty, city, B, A, C]. A checked item with the city's id is not added again,
                // because the city entry already stands for it.
                if (page == 1) {
                    pois.add(hiddenPoi)
                    pois.add(cityPoi)
                    // 处理选中
                    checked?.let {
                        // 防止当前城市已经选中
                        if (cityPoi.id != it.id) {
                            pois.add(it)
                        }
                    }
                }
                val clone = ArrayList<AppLocationPoiInfo>()
                clone.addAll(longs)
                checked?.let {
                    // 防止当前城市已经选中
                    if (cityPoi.id != it.id) {
                        // Only the first result with the checked id is removed. This step also
                        // runs on later pages, where the checked item is not re-added, so a match
                        // is simply dropped from that page.
                        val find = clone.find { item->
                            item.id == it.id
                        }
                        if(find != null) {
                            // 移除已经选中
                            clone.remove(find)
                        }
                    }
                }
                // 过滤掉无效数据
                clone.removeAll {
                    (it.title?.isBlank() ?: false) || (it.address?.isBlank() ?: false)
                }
                // Items with a null title or address survive the filter above, because the null
                // case yields false. Only blank strings remove an item: a title of " " is dropped,
                // but a null title is kept.
                pois.addAll(clone)
                // 添加到列表
                viewModel.listData.value = ListDataModel(pois, true)

            }, {
                // On failure the list is still replaced, with null data, after the message is
                // shown.
                showErrorMessage(it.message)

                // 添加到列表
                viewModel.listData.value = ListDataModel(null, true)
            })
    }
}
