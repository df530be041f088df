/*
 * Base screen for the detail page of one pick bill. Subclasses supply the view model, the adapter,
 * the view setup and the load and reload logic. createViewModel stores the subclass view model in
 * mPageViewModelPda, initView wires up the list and the scan input, and bindData then attaches the
 * audio player, registers the observers and loads bills only when the view model holds none. The
 * full bill list lives in billInfoList, while the filter popup edits a temporary copy of
 * filterList, and each posted filterList rebuilds the adapter data from billInfoList. pageScene 1
 * selects the pick wording and pickSign, and 2 selects the review wording and reviewSign.
 */
package com.daldenia.app.pick.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import callback.ConfirmCallback
import com.google.android.material.appbar.AppBarLayout
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.component.util.ScreenUtils
import com.daldenia.app.pda.service.AppPdaAudioPlayer
import com.daldenia.app.pda.utils.PdaScanHelper
import com.daldenia.app.pick.R
import com.daldenia.app.pick.dialog.PdaPickGoodsLocationListDialog
import com.daldenia.app.pick.dialog.PdaPickRemarkContentDialog
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.model.PdaPickBillInfoResult
import com.daldenia.app.pick.model.PdaPickBillListFilterType
import com.daldenia.app.pick.model.PdaPickBillListFilterType.NO_PICK
import com.daldenia.app.pick.model.PdaPickBillListFilterType.PART_PICK
import com.daldenia.app.pick.model.PdaPickBillListFilterType.PICKED
import com.daldenia.app.pick.ui.mvvm.request.PageSceneRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel
import com.daldenia.app.pick.ui.view.FilterDialog
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2

/**
 * 页面名：拣货-单据详情页
 */
abstract class PdaPickBaseBillDetailActivity<B : ViewDataBinding, T : PdaPickBaseBillDetailViewModel> : JPBaseActivity<B>(),
        PdaPickGoodsLocationListDialog.LocationListener, PdaPickRemarkContentDialog.RemarkListener {

    /**
     * Current toast dialog; showToastDialog replaces it for each new message, and onDestroy
     * dismisses it and clears the field.
     */
    private var mToastDialog: BaseConfirmDialog? = null
    private var mPlayer: AppPdaAudioPlayer? = null
    /**
     * Set by onRemarkSaved so that the next run of the billInfo observer returns early without the
     * in-progress dialog; that run clears the flag again.
     */
    private var mRemarkUpdating = false
    abstract fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>
    /**
     * Assigned in createViewModel, so reading it before then throws because it is uninitialised.
     */
    lateinit var mPageViewModelPda: T

    /**
     * Click actions; the class is open so subclasses can extend it.
     */
    open inner class ClickHandler {
        fun close() {
            finish()
        }

        /**
         * Opens the location dialog with the current selection and list; the choice comes back
         * through onLocationSelected.
         */
        fun showLocations() {
            PdaPickGoodsLocationListDialog.LocationDialogBuilder()
                .setInfo(mPageViewModelPda.selectedLocation.value)
                .setList(mPageViewModelPda.locationListData.value)
                .build()
                .show(supportFragmentManager, "location")
        }

        fun refresh() {
            reloadData()
            KeyboardUtils2.hideSoftInput(mInputEditText)
        }

        fun openFilter() {
            showFilterDialog()
        }

        /**
         * Passes the current remark, or null when no bill info is loaded; a saved remark returns
         * through onRemarkSaved.
         */
        fun showRemark() {
            val value = mPageViewModelPda.billInfo.value

            PdaPickRemarkContentDialog.newInstance(value?.remark)
                .show(supportFragmentManager, "")
        }
    }

    /**
     * 输入框
     */
    lateinit var mInputEditText: EditText

    /**
     * 头部的layout
     */
    lateinit var mAppBarLayout: AppBarLayout

    /**
     * 主列表
     */
    lateinit var mRecyclerView: BBSRecyclerView2<PdaPickBillInfo>


    lateinit var mFiliterView: View

    lateinit var mAdapter: JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>


    /**
     * Keeps one option view's selected state equal to whether type is in mTempFilterList, and
     * toggles both together on each click.
     */
    private fun bindFilterOption(
        view: View,
        type: PdaPickBillListFilterType
    ) {
        view.isSelected = mTempFilterList?.contains(type) == true
        view.setOnClickListener {
            if (mTempFilterList?.contains(type) == true) {
                mTempFilterList?.remove(type)
                view.isSelected = false
            } else {
                mTempFilterList?.add(type)
                view.isSelected = true
            }
        }
    }

    /**
     * Working copy of the filter selection while the popup is open; only confirm posts it to
     * filterList.
     */
    var mTempFilterList: MutableList<PdaPickBillListFilterType>? = null

    /**
     * Copies filterList first so popup edits leave the view model untouched until confirm.
     */
    open fun showFilterDialog() {
        mTempFilterList = ArrayList<PdaPickBillListFilterType>().also { list ->
            mPageViewModelPda.filterList.value?.let { list.addAll(it) }
        }

        val filterView = LayoutInflater.from(mContext).inflate(R.layout.pda_pick_filter_list, null)
        bindFilterLabels(filterView)

        val dialog = FilterDialog.Builder(mContext)
            .setContentView(filterView)
            .build()

        filterView.run {
            val vNoPick = findViewById<View>(R.id.ll_no_pick)
            val vPartPick = findViewById<View>(R.id.ll_part_pick)
            val vPicked = findViewById<View>(R.id.ll_picked)

            bindFilterOption(vNoPick, NO_PICK)
            bindFilterOption(vPartPick, PART_PICK)
            bindFilterOption(vPicked, PICKED)

            // Select all only adds the types that are missing, so it never deselects anything;
            // pressing it with all three already selected changes nothing.
            findViewById<View>(R.id.ll_all).setOnClickListener {
                if (mTempFilterList?.contains(NO_PICK) == false) {
                    mTempFilterList?.add(NO_PICK)
                    vNoPick.isSelected = true
                }

                if (mTempFilterList?.contains(PART_PICK) == false) {
                    mTempFilterList?.add(PART_PICK)
                    vPartPick.isSelected = true
                }

                if (mTempFilterList?.contains(PICKED) == false) {
                    mTempFilterList?.add(PICKED)
                    vPicked.isSelected = true
                }
            }
            // Reset drops unconfirmed edits by copying filterList again, then brings the three
            // option views back in line with the copy.
            findViewById<View>(R.id.tv_reset).setOnClickListener {
                mTempFilterList = ArrayList<PdaPickBillListFilterType>().also { list ->
                    mPageViewModelPda.filterList.value?.let { list.addAll(it) }
                }
                vNoPick.isSelected = mTempFilterList?.contains(NO_PICK) == true
                vPartPick.isSelected = mTempFilterList?.contains(PART_PICK) == true
                vPicked.isSelected = mTempFilterList?.contains(PICKED) == true
            }
            // postValue delivers asynchronously, and the filterList observer then rebuilds the
            // adapter data.
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                mPageViewModelPda.filterList.postValue(mTempFilterList)
                dialog?.dismiss()
            }
        }
        // Shows the popup below the filter view, raised by a third of that view's height; for
        // example, a 90 px view gives a y offset of -30.
        dialog?.showAsDropDown(mFiliterView, 0, -(mFiliterView.height / 3))
    }

    private fun bindFilterLabels(view: View) {
        val vNoPick = view.findViewById<TextView>(R.id.tv_no_pick)
        val vPartPick = view.findViewById<TextView>(R.id.tv_part_pick)
        val vPicked = view.findViewById<TextView>(R.id.tv_picked)
        // Scene 1 gets the pick labels; every other scene, not only 2, gets the review labels.
        if (mPageViewModelPda.pageScene == 1) {
            vNoPick.text = "未拣货"
            vPartPick.text = "部分拣货"
            vPicked.text = "已拣货"
        } else {
            vNoPick.text = "未复核"
            vPartPick.text = "部分复核"
            vPicked.text = "已复核"
        }
    }

    /**
     * Calls the subclass getPageViewModel once here and keeps the result in mPageViewModelPda for
     * all later calls.
     */
    override fun createViewModel(): JPBaseViewModel {
        return getPageViewModel().also {
            mPageViewModelPda = it
        }
    }

    /**
     * 获取viewModel
     */
    abstract fun getPageViewModel(): T

    open fun initBundleData(savedInstanceState: Bundle?) {

    }

    /**
     * Word inserted into dialog messages; an unknown scene yields an empty string.
     */
    fun getSceneKeyWord(): String {
        return when (mPageViewModelPda.pageScene) {
            1 -> "拣货"
            2 -> "复核"
            else -> ""
        }
    }

    /**
     * Observers are registered before initBundleData runs, and loadBillInfo runs only when
     * billInfoList is null or empty, so a list the view model already holds is not fetched again.
     */
    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // 绑定声音播放服务
        lifecycle.addObserver(
            AppPdaAudioPlayer(mContext).also { mPlayer = it }
        )
        observeViewModel()
        initBundleData(savedInstanceState)
        if (mPageViewModelPda.billInfoList.value.isNullOrEmpty()) {
            loadBillInfo()
        }
    }

    override fun onRemarkSaved(content: String?) {
        // Posting billInfo re-runs its observer. The "already in progress" dialog is skipped for
        // this post.
        mRemarkUpdating = true
        // With no bill info loaded, a new PdaPickBillInfoResult carries the remark; otherwise the
        // existing object is changed in place and posted again.
        mPageViewModelPda.billInfo.postValue(
                (mPageViewModelPda.billInfo.value ?: PdaPickBillInfoResult()).also {
                    it.remark = content
                }
            )
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The lines below use mRecyclerView and mInputEditText, so realInitView must have assigned
        // them first.
        realInitView(view)
        mAdapter = getAdapter()
        // onDestroy removes this observer again.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver)
        mRecyclerView.setPadding(
                0,
                0,
                0,
                ScreenUtils.dp2px(mContext, 20f)
            )

        // Refresh and load-more are off, so rows change only through the filterList observer.
        mRecyclerView.bindAdapter(mAdapter)
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .setStartPage(1)
            .setEmptyText("暂无商品")
            .setEmptyImage(R.drawable.pda_pick_no_data_icon)
            .setCallback(RecyclerCallback())
            .build()
        // A scan key event on the input triggers reloadData.
        PdaScanHelper.bindKeyListeners(mInputEditText) {
                reloadData()
            }
    }

    /**
     * 填充views
     */
    abstract fun realInitView(view: View?)


    /**
     * 重新加载数据
     */
    abstract fun reloadData()


    /**
     * Every finish call, including close(), first asks for confirmation; finishActivity does the
     * real finish.
     */
    override fun finish() {
        BaseConfirmDialog.createConfirmDialog(
            "取消后${getSceneKeyWord()}货数据将不被保存，是否确定取消",
            true,
            object : ConfirmCallback {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    // The first request is cancelled only when neither sign is set and that
                    // request is a PageSceneRequest; a null or empty list, or another request
                    // type, cancels nothing. The page finishes in every case.
                    if (mPageViewModelPda.billInfo.value?.pickSign.isNullOrEmpty() &&
                        mPageViewModelPda.billInfo.value?.reviewSign.isNullOrEmpty()
                    ) {
                        val request = mPageViewModelPda.requests?.takeIf {
                            it.isNotEmpty()
                        }?.get(0)?.let {
                            when (it) {
                                is PageSceneRequest<*> -> it
                                else -> null
                            }
                        }
                        request?.cancel()
                    }
                    finishActivity()
                }
            })
            .show(supportFragmentManager, "")
    }


    /**
     * 用户选定的商品库位
     */


    override fun onLocationSelected(info: PdaPickBillInfo?) {
        // postValue lets this callback run from any thread; observers receive the value on the
        // main thread.
        mPageViewModelPda.selectedLocation.postValue(info)
    }

    /**
     * Any full data change on the adapter posts true to the view model's dataChanged.
     */
    private val mAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            getPageViewModel()?.dataChanged?.postValue(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The soft input mode is set before super.onCreate so the keyboard stays hidden when the
        // window first appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Requires mAdapter to have been set in initView, since a lateinit read here would
        // otherwise throw.
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver)
        mToastDialog?.dismissAllowingStateLoss()
        mToastDialog = null
    }

    open fun observeViewModel() {
        mPageViewModelPda.run {
            observe(
                billInfoList,
                Observer {

                    // Each new bill list goes to handleBillInfoList first and then to
                    // updateBillInfoList.
                    mPageViewModelPda.handleBillInfoList(it)
                    mPageViewModelPda.updateBillInfoList(it)
                }
            )

            observe(
                appBarCollapse,
                Observer {
                    // Only true collapses the app bar; false or null leaves it as it is.
                    if (it == true) {
                        mAppBarLayout.setExpanded(false)
                    }
                }
            )

            observe(
                showFailSound,
                Observer {
                    // Each emission plays the fail sound through stopAudio.
                    stopAudio()
                }
            )
        }
        // indexOf uses equals against the current filtered data, so a bill that is filtered out
        // causes no scroll. Above index 1 the app bar also collapses: index 5 scrolls and
        // collapses, while index 1 only scrolls.
        observe(
            mPageViewModelPda.checkedBillInfo,
            Observer { checked ->
                if (checked == null) return@Observer
                val index = mAdapter.data.indexOf(checked)
                if (index >= 0) {
                    mRecyclerView.recyclerView.scrollToPosition(index)
                    if (index > 1) {
                        mPageViewModelPda.appBarCollapse.postValue(true)
                    }
                }
            }
        )
        observe(
            mPageViewModelPda.billInfo,
            Observer {
                if (mRemarkUpdating) {
                    mRemarkUpdating = false
                    return@Observer
                }
                // An empty sign counts as none, so no dialog appears; an unknown scene also gives
                // null.
                val sign = when (mPageViewModelPda.pageScene) {
                    1 -> it?.pickSign
                    2 -> it?.reviewSign
                    else -> null
                }?.takeIf { it.isNotEmpty() }
                if (sign != null) {
                    // Choosing return calls finishActivity directly and skips the confirm in
                    // finish; choosing continue keeps the page open.
                    BaseConfirmDialog.createCustomButtonDialog(
                        "$sign 已在按照本单进行${getSceneKeyWord()}，是否仍要继续",
                        false,
                        true,
                        "返回",
                        "继续",
                        object : ConfirmCallback {
                            override fun onCancel() {
                                finishActivity()
                            }

                            override fun onConfirm() {
                            }
                        }
                    ).show(supportFragmentManager, null)
                }
            }
        )
        observe(
            mPageViewModelPda.filterList,
            Observer {
                if (mAdapter == null) return@Observer
                // The adapter data is rebuilt from billInfoList; a null or empty filter leaves it
                // empty. The adapter is not notified here; the change is only signalled through
                // notifyCurrentListChanged.
                mAdapter.data.clear()
                if (!it.isNullOrEmpty()) {
                    mAdapter.data.addAll(
                        filterBillInfos(it)
                    )
                }

                mPageViewModelPda.notifyCurrentListChanged.postValue(true)
            }
        )
    }

    /**
     * Each bill is added at most once, at the first branch it matches, and with all three types
     * selected every bill passes. Otherwise pickAmount 3 with distAmount 5 passes as part picked,
     * and pickAmount 5 with distAmount 5 passes as picked. pickAmount 0 never passes as part
     * picked and passes as picked only when distAmount is 0 or less.
     */
    private fun filterBillInfos(types: List<PdaPickBillListFilterType>): List<PdaPickBillInfo> {
        val showUnPickBill = types.contains(NO_PICK)
        val showPartPickBill = types.contains(PART_PICK)
        val showPickedBill = types.contains(PICKED)
        return mutableListOf<PdaPickBillInfo>().also { list ->
            mPageViewModelPda.billInfoList.value?.forEach {
                when {
                    // 全选
                    showUnPickBill && showPartPickBill && showPickedBill -> list.add(it)
                    // 过滤未拣货或未复核
                    showUnPickBill && !it.isPicking -> list.add(it)
                    // 过滤部分拣货或复核
                    showPartPickBill && it.pickAmount > 0 && it.pickAmount != it.distAmount -> list.add(it)
                    // 已拣货或已复核
                    showPickedBill && it.pickAmount >= it.distAmount -> list.add(it)
                }
            }
        }
    }
    /**
     * 加载数据
     */
    abstract fun loadBillInfo()


    /**
     * Calls Activity.finish directly and skips the confirm dialog that the override of finish
     * shows.
     */
    override fun finishActivity() {
        super.finish()
    }


    /**
     * Plays the fail sound; it does nothing until bindData has created the player.
     */
    private fun stopAudio() {
        mPlayer?.playFailSound()
    }

    /**
     * 弹框
     *
     * @param isShowFailSound 是否播放失败提示音
     * @param callback 无消息时直接调用，否则由弹框回调
     * @param cancelCallBack 弹框取消时的回调
     */
    fun showToastDialog(
        message: String?,
        isShowFailSound: Boolean = false,
        callback: (() -> Unit)? = null,
        cancelCallBack: (() -> Unit)? = null
    ) {
        // The fail sound plays even when the message is empty.
        if (isShowFailSound) stopAudio()
        // With no message, callback runs at once and no dialog is shown.
        if (message.isNullOrEmpty()) {
            callback?.invoke()
            return
        }
        // Only one toast dialog is kept, so the previous one is dismissed first.
        mToastDialog?.dismissAllowingStateLoss()
        // The third argument is true only when cancelCallBack is given; confirm runs callback and
        // cancel runs cancelCallBack.
        mToastDialog = BaseConfirmDialog.createToastDialog(
                message,
                false,
                cancelCallBack != null,
                object : ConfirmCallback {

                    override fun onConfirm() {
                        callback?.invoke()
                    }

                    override fun onCancel() {
                        cancelCallBack?.invoke()
                    }
                }
            )
            .also {
                it.show(supportFragmentManager, "")
            }
    }

}
