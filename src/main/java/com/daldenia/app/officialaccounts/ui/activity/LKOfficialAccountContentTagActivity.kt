/*
 * Lets the user pick up to three content tags from a two-level list and returns them to the
 * caller. The caller's current selection arrives in the intent under KEY_CHECKED_TAG_LIST and is
 * copied into the view model's tagCheckedList, and loadData asks the view model's request to fetch
 * the tags. When groupList arrives, the first group is selected through mPosition, and its
 * observer fills tagList with that group's children and redraws both lists. GroupAdapter writes
 * mPosition on a tap, and TagAdapter edits tagCheckedList. The confirm handler sends
 * tagCheckedList back with RESULT_OK.
 */
package com.daldenia.app.officialaccounts.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficialAccountContentTagViewModel
import com.daldenia.component.officialaccounts.R
import com.daldenia.component.officialaccounts.databinding.LKOfficialAccountContentTagGroupItemLayoutBinding
import com.daldenia.component.officialaccounts.databinding.LKOfficialAccountContentTagItemLayoutBinding
import com.daldenia.component.officialaccounts.databinding.LKOfficialAccountContentTagLayoutBinding
import app.listdata.DataBindingConfig
import router.Route

/**
 * 选择标签
 */
@Route(path = "publishcontenttag")
class LKOfficialAccountContentTagActivity : JPBaseActivity<LKOfficialAccountContentTagLayoutBinding>() {
    private lateinit var mPageViewModel: LKOfficialAccountContentTagViewModel
    /**
     * Selection passed in by the caller, or null when the intent carries no list; it is read once,
     * in bindData.
     */
    private var mCheckedList: List<LKOfficialAccountContentTag>? = null
    /**
     * Kept so the tag click handler can redraw the whole tag list after the selection changes.
     */
    private var mTagRecyclerview: RecyclerView? = null

    /**
     * Bound to the layout as clickProxy in getDataBindingConfig.
     */
    inner class ClickHandler {
        /**
         * 取消选择
         */
        fun onCancelClick(view: View) {
            mPageViewModel.getIsCancel().set(false)
        }

        /**
         * 确认选中
         */
        fun onConfirmClick(view: View) {
            // Copies the selection into a new ArrayList because putParcelableArrayListExtra takes
            // an ArrayList; an unset selection is returned as an empty list.
            val result = Intent()
            val selectedList = ArrayList<LKOfficialAccountContentTag>()
            mPageViewModel.tagCheckedList.value?.let {
                selectedList.addAll(it)
            }
            result.putParcelableArrayListExtra(KEY_CHECKED_TAG_LIST, selectedList)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    inner class GroupAdapter(context: Context?) :
        JPRecyclerViewLoadMoreAdapter<LKOfficialAccountContentTag>(context) {
        override fun getLayoutRes(viewType: Int): Int {
            return R.layout.l_k_official_account_content_tag_group_item_layout
        }

        override fun bindItem(binding: ViewDataBinding?, position: Int) {
            if (binding is LKOfficialAccountContentTagGroupItemLayoutBinding) {
                // Reads straight from groupList rather than from the adapter's own items, so it
                // stays in step with getDataSize, which also counts groupList.
                val groupInfo = mPageViewModel.groupList.value?.get(position)
                binding.setVm(groupInfo)
                // A group is highlighted only when its position equals mPosition; before any
                // position is set, no group is highlighted.
                val isSelected = mPageViewModel.mPosition.value?.let {
                    it == position
                } ?: false
                binding.setIsSelected(isSelected)
                // A tap only sets mPosition; the observer in observeViewModel then swaps tagList
                // and redraws both lists.
                KeyboardUtils2.click(binding.itemLayout) {
                    mPageViewModel.mPosition.value = position
                }
            }
        }

        override fun getDataSize(): Int {
            return mPageViewModel.groupList.value?.size ?: 0
        }

        override fun isFooterViewEnabled(): Boolean {
            return false
        }

        override fun isLoadMoreEnabled(): Boolean {
            return false
        }
    }

    inner class TagAdapter(context: Context?) :
        JPRecyclerViewLoadMoreAdapter<LKOfficialAccountContentTag>(context) {

        override fun getLayoutRes(viewType: Int): Int {
            return R.layout.l_k_official_account_content_tag_item_layout
        }

        override fun bindItem(binding: ViewDataBinding?, position: Int) {
            if (binding is LKOfficialAccountContentTagItemLayoutBinding) {
                // Items come from tagList, which the mPosition observer replaces whenever another
                // group is chosen.
                val tag = mPageViewModel.tagList.value?.get(position)
                binding.setVm(tag)
                binding.setVmPage(mPageViewModel)
                KeyboardUtils2.click(binding.itemLayout) {
                    tag?.let {
                        // Works on the list tagCheckedList currently holds, or on a new empty list
                        // when none is set.
                        val selectedList = mPageViewModel.tagCheckedList.value?: arrayListOf()
                        // All selected tags must share one parent_id. For example, with tags of
                        // parent 5 selected, tapping a tag of parent 7 clears them and shows the
                        // notice, so the new tag starts a fresh selection.
                        if (selectedList.isNotEmpty() && selectedList[0].parent_id != it.parent_id) {
                            selectedList.clear()
                            showToast("仅能在单个一级类目中选择，当前已选中新标签，其他标签将取消选中")
                        }
                        val selectedLiveData = mPageViewModel.tagCheckedList
                        // A tag counts as selected when both id and parent_id match, so a second
                        // tap on it removes it.
                        val currentTag =
                            selectedList.find { tag -> it.id == tag.id && it.parent_id == tag.parent_id }
                        if (currentTag != null) {
                            // 找到就是已选中的，执行删除
                            selectedList.remove(currentTag)
                        } else {
                            // The cap only blocks adding. With three tags held, tapping a fourth
                            // leaves the list unchanged, while tapping one of the three still
                            // removes it.
                            if (selectedList.size == MAX_CHEKCED_TAG) {
                                showToast("最多可选${MAX_CHEKCED_TAG}个标签")
                                return@click
                            }
                            // 没找到就是未选中的，执行添加
                            selectedList.add(it)
                        }
                        // Posts the edited list to tagCheckedList's observers, then redraws every
                        // tag item so each reflects the new selection.
                        selectedLiveData.postValue(selectedList)
                        mTagRecyclerview?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getDataSize(): Int {
            return mPageViewModel.tagList.value?.size ?: 0
        }

        override fun isFooterViewEnabled(): Boolean {
            return false
        }

        override fun isLoadMoreEnabled(): Boolean {
            return false
        }
    }

    /**
     * Observers are registered first. The incoming selection is then copied into a fresh list, so
     * later edits never touch mCheckedList, and only after that is the tag request started.
     */
    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        observeViewModel()
        mPageViewModel.tagCheckedList.postValue(ArrayList<LKOfficialAccountContentTag>().apply {
            mCheckedList?.let {
                addAll(it)
            }
        })
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.l_k_official_account_content_tag_layout
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reads mPageViewModel, so initViewModel must run before this config is built.
        return DataBindingConfig(layoutId).addBindingParams(BR.vmPage, mPageViewModel)
            .addBindingParams(BR.clickProxy, ClickHandler())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel =
            getActivityViewModel(LKOfficialAccountContentTagViewModel::class.java)
        return mPageViewModel
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // Null when the caller passed no selection; bindData then starts from an empty list.
        mCheckedList =
            intent.getParcelableArrayListExtra<LKOfficialAccountContentTag>(KEY_CHECKED_TAG_LIST)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // 初始化一级目录list
        binding.recyclerviewGroup.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewGroup.adapter = GroupAdapter(this)
        binding.recyclerviewTag.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewTag.adapter = TagAdapter(this)
        mTagRecyclerview = binding.recyclerviewTag
        // Retries only when the empty view is in state 3, the state set when groupList comes back
        // empty; taps in any other state are ignored.
        binding.emptyView.setOnLayoutClickListener(View.OnClickListener {
            if (binding.emptyView.errorState != 3) {
                return@OnClickListener
            }
            loadData()
        })
    }

    private fun loadData() {
        // Puts the empty view in state 2 before each request; the groupList observer later either
        // hides the view or sets state 3.
        binding.emptyView.setErrorType(2)
        mPageViewModel.request.loadContentTags()
    }

    /**
     * 数据变化监听
     */
    private fun observeViewModel() {
        // 一级数据加载完成后，回调
        observeLiveData(mPageViewModel.groupList, Observer {
            // A null or empty result leaves the page on the empty view, with retry enabled.
            if (it?.isNotEmpty() == true) {
                KeyboardUtils2.hide(binding.emptyView)
                // Selecting the first group triggers the mPosition observer, which fills the tag
                // column.
                mPageViewModel.mPosition.postValue(0)
            } else {
                binding.emptyView.setErrorType(3)
            }
        })
        // 一级目录选中回调
        observeLiveData(mPageViewModel.mPosition, Observer { position ->
            mPageViewModel.tagList.value =
                mPageViewModel.groupList.value?.takeIf { it.size > position }?.get(position)?.children ?: emptyList()
            // tagList now holds the chosen group's children. It is an empty list instead when
            // groupList is unset, the position is past its end, or the group has no children. Both
            // adapters then redraw so the highlight and the tags agree.
            binding.recyclerviewTag.adapter?.notifyDataSetChanged()
            binding.recyclerviewGroup.adapter?.notifyDataSetChanged()
        })
    }

    companion object {
        /**
         * Upper bound that TagAdapter enforces when adding a tag.
         */
        const val MAX_CHEKCED_TAG = 3
        /**
         * Intent extra key used both for the incoming selection and for the result returned on
         * confirm.
         */
        const val KEY_CHECKED_TAG_LIST = "key_checked_tag_list"
    }
}
