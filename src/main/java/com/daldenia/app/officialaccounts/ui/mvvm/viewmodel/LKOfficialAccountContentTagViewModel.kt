/*
 * Holds the state of a tag-choosing screen: the top-level groups, the index of the group shown,
 * the tags under that group, the tags already checked and a cancel flag that layouts reach through
 * getIsCancel. isChecked matches a tag against the checked list by id and parent_id together.
 * getRequests hands the base view model its single ContentTagRequest, which is built with this
 * view model.
 */
package com.daldenia.app.officialaccounts.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag
import com.daldenia.app.officialaccounts.ui.mvvm.request.ContentTagRequest
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel

/**
 * 选择标签页
 */
class LKOfficialAccountContentTagViewModel : JPBaseViewModel() {
    //一级目录
    val groupList = MutableLiveData<List<LKOfficialAccountContentTag>?>()

    //当前一级目录位置
    val mPosition = MutableLiveData<Int>()

    //当前一级目录下的标签
    val tagList = MutableLiveData<List<LKOfficialAccountContentTag>>()

    //已选中的标签
    val tagCheckedList = MutableLiveData<ArrayList<LKOfficialAccountContentTag>>()

    private val isCancel = ObservableField<Boolean>(false)

    //接口请求逻辑
    val request = ContentTagRequest(this)

    fun getIsCancel(): ObservableField<Boolean> = isCancel

    /**
     * 标签是否已选中（标签行绑定）
     */
    fun isChecked(tag: LKOfficialAccountContentTag?): Boolean {
        // A null tag or a checked list that was never set gives false. The same id under another
        // parent_id does not count as checked, so two groups may reuse an id.
        return tag != null && tagCheckedList.value?.any { it.id == tag.id && it.parent_id == tag.parent_id } == true
    }

    override fun getRequests(): List<JetpackBaseViewModel>? {
        return listOf(request)
    }
}
