/*
 * Holds the state of a location picker: the search keyword, the keyboard flag, the current
 * location, the chosen point and the list model. It also holds a PoiSearchRequest built with this
 * ViewModel, which getRequests hands back to the base class.
 */
package com.daldenia.app.officialaccounts.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.daldenia.app.officialaccounts.ui.mvvm.request.PoiSearchRequest
import com.daldenia.component.location.model.AppLocationInfo
import com.daldenia.component.location.model.AppLocationPoiInfo
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel

/**
 * 选择位置页
 */
class LKOfficalAccountLocationViewModel : JPBaseViewModel() {
    //搜索关键字
    val keyWord = MutableLiveData<String?>()

    //是否弹出键盘（搜索框编辑状态）
    val showKeyBoardEnable = MutableLiveData<Boolean>()

    //当前定位
    val locationInfo = ObservableField<AppLocationInfo>()

    //已选中的位置
    val checkedAppLocationPoiInfo = ObservableField<AppLocationPoiInfo>()

    //位置列表
    val listData = MutableLiveData<ListDataModel>()

    //接口请求逻辑
    val request = PoiSearchRequest(this)

    init {
        // The list starts as ListDataModel(null, false) instead of having no value, so
        // listData.value is non-null from construction.
        listData.value = ListDataModel(null, false)
    }

    override fun getRequests(): List<JetpackBaseViewModel>? {
        return listOf(request)
    }
}
