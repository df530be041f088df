/*
 * Base screen for a pick-bill list that holds a subclass-supplied ViewModel, a date-range picker
 * dialog and an acceptor filter, and refreshes the list when these change. createViewModel stores
 * the subclass ViewModel in mPageViewModelPda, and every other method reads or writes filter state
 * through it. showTimePicker copies the ViewModel's time range into the working array
 * mCurrentTime. The wheel and the quick-range buttons edit that array, and it is posted back only
 * when Finish is pressed with a start day no later than the end day. Acceptor picks go through
 * onAcceptorChanged, which updates the ViewModel and then calls reloadData and refreshList.
 * Subclasses must assign bbsRecyclerView before refreshList runs from Enter or onResume.
 */
package com.daldenia.app.pick.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pick.R
import com.daldenia.app.pick.model.PdaPdaPickBill
import com.daldenia.app.pick.model.PdaPickAcceptorRetail
import com.daldenia.app.pick.model.PickAcceptor
import com.daldenia.app.pick.ui.adapter.PdaPickAcceptorAdapter
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2

import com.bigkoo.pickerview.view.TimePickerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener

import util.DateUtil
import query.AcceptorQuery
import ki.DateRangeHelper

import java.util.Calendar
import java.util.Date

/**
 * B is the layout binding type and T is the concrete list ViewModel returned by getPageViewModel.
 */
abstract class PdaPickBaseBillListActivity<B : ViewDataBinding, T : PdaPickBaseBillListViewModel> :
    JPBaseActivity<B>() {

    companion object {
        const val REQUEST_DETAIL = 10001
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000, the number of milliseconds in one day.
         */
        const val DAY_MILLIS = 86400000
    }

    /**
     * Assigned in createViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPageViewModelPda: T

    private var timePickView: TimePickerView? = null
    /**
     * 0 means the wheel edits the start time and 1 means it edits the end time; it indexes
     * mCurrentTime.
     */
    private var timeIndex = 0

    /**
     * Working copy of the range as [startMillis, endMillis]; it stays null until showTimePicker
     * first runs.
     */
    private var mCurrentTime: Array<Long>? = null

    override fun createViewModel(): JPBaseViewModel {
        mPageViewModelPda = getPageViewModel()
        return mPageViewModelPda
    }

    /**
     * 获取ViewModel
     */
    abstract fun getPageViewModel(): T


    fun showTimePicker() {
        val selectedDate = Calendar.getInstance()
        // With no saved range, start and end both become now; otherwise a new two-element array is
        // built, so wheel edits do not touch the ViewModel's array before Finish.
        mCurrentTime = if (mPageViewModelPda.time.value == null) {
            arrayOf(System.currentTimeMillis(), 0L).apply { this[1] = this[0] }
        } else {
            arrayOf(
                mPageViewModelPda.time.value!![0],
                mPageViewModelPda.time.value!![1]
            )
        }
        // The dialog opens showing the start date.
        selectedDate.timeInMillis = mCurrentTime!![0]

        val startDate = DateRangeHelper.getCurrYearFirst()
        val endDate = DateRangeHelper.getCurrBeforeYearLast()

        // The submit callback is empty; results are applied through onTimeSelectChanged and the
        // Finish button instead.
        timePickView = TimePickerBuilder(this) { _, _ -> }
            .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date) {
                    // Writes the wheel value into the side chosen by timeIndex and updates that
                    // side's label.
                    if (timeIndex == 0) {
                        (timePickView?.findViewById(R.id.tv_start_time) as TextView).text =
                            DateUtil.formatDate(date.time)
                        mCurrentTime!![0] = date.time
                    } else {
                        (timePickView?.findViewById(R.id.tv_time) as TextView).text =
                            DateUtil.formatDate(date.time)
                        mCurrentTime!![1] = date.time
                    }
                }
            })
            .setDate(selectedDate)
            .setRangeDate(startDate, endDate)
            .isDialog(true)
            .setLayoutRes(R.layout.pda_pick_pickerview_custom_lunar, object : CustomListener {
                override fun customLayout(v: View) {
                    val tvDay = v.findViewById<View>(R.id.tv_day)
                    val tvWeek = v.findViewById<View>(R.id.tv_week)
                    val tvMonth = v.findViewById<View>(R.id.tv_month)
                    val tvStartTime = v.findViewById<TextView>(R.id.tv_start_time)
                    val tvTime = v.findViewById<TextView>(R.id.tv_time)
                    // Fills both range labels from the working array before any interaction.
                    DateRangeHelper.setTimeRangeText(mCurrentTime, tvStartTime, tvTime)
                    updateTimeViews(
                        listOf(tvDay, tvWeek, tvMonth),
                        tvStartTime,
                        tvTime,
                        { index -> DateRangeHelper.getTimeArray(index) }
                    )
                    // Each time the dialog opens, the start side is selected first.
                    selectTimeIndex(v, 0)
                    v.findViewById<View>(R.id.time_space_start).setOnClickListener {
                        selectTimeIndex(v, 0)
                    }
                    v.findViewById<View>(R.id.time_space_end).setOnClickListener {
                        selectTimeIndex(v, 1)
                    }
                    (v.findViewById<View>(R.id.tv_finish) as TextView).setOnClickListener {
                        // Compares whole days counted from the epoch in UTC, so only the day
                        // matters. For example, start 90,000,000 and end 87,000,000 are both day 1
                        // and pass.
                        if (mCurrentTime!![0] / (24 * 60 * 60 * 1000) > mCurrentTime!![1] / (24 * 60 * 60 * 1000)) {
                            showToast("开始时间不能大于结束时间")
                        } else {
                            // Publishes the working array itself; the next showTimePicker copies
                            // it again before editing.
                            mPageViewModelPda.time.postValue(mCurrentTime)
                            timePickView?.dismiss()
                        }
                    }
                    v.findViewById<View>(R.id.tv_cancel)
                        .setOnClickListener { timePickView?.dismiss() }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(mContext, R.color.line_color))
            .build()
        // Finish, Cancel or any other dismissal clears the panel-visible flag, which is set to
        // true right after show.
        timePickView?.setOnDismissListener(object : OnDismissListener {
            override fun onDismiss(o: Any?) {
                mPageViewModelPda.timePanelVisible().value = false
            }

        })
        timePickView?.show()
        mPageViewModelPda.timePanelVisible().value = true
    }

    /**
     * Inner so it can reach the activity's ViewModel and methods; open so subclasses can override
     * onTimeClick.
     */
    open inner class AcceptorHandler {

        fun onConfirm() {
            // For type 2, the search text is wrapped as a retail acceptor and applied; any other
            // type just reloads.
            when (mPageViewModelPda.acceptorType.value) {
                2 -> {
                    // 选择零售商
                    onAcceptorChanged(
                        PdaPickAcceptorRetail(mPageViewModelPda.searchAcceptorStr.value)
                    )
                }
                else -> {
                    reloadData()
                }
            }
        }

        fun onTypeChanged(type: Int) {
            // The type is stored synchronously, so reloadData already sees the new value.
            mPageViewModelPda.acceptorType.value = type
            reloadData()
        }

        open fun onTimeClick() {
            showTimePicker()
            // Hides the acceptor panel while the picker is open; postValue applies it later on the
            // main thread.
            mPageViewModelPda.acceptorPanelVisible().postValue(false)
        }

    }


    /**
     * 更新快捷时间段的选中状态与点击事件
     */
    private fun updateTimeViews(
        timeView: List<View>?,
        tvStartTime: TextView,
        tvTime: TextView,
        timeListener: (Int) -> Array<Date>,
    ) {
        // Each quick view's index selects a date pair from getTimeArray; the pair is fetched once
        // here and captured by that view's click handler.
        timeView?.forEachIndexed { index, view ->
            val dates = timeListener(index)
            KeyboardUtils2.setOnClick(view) {
                // 点击快捷时间段，应用其起止时间
                mCurrentTime = arrayOf(dates[0].time, dates[1].time)
                DateRangeHelper.setTimeRangeText(mCurrentTime, tvStartTime, tvTime)
                // Rebinding recomputes isSelected so that only the quick range(s) matching the new
                // values stay highlighted.
                updateTimeViews(timeView, tvStartTime, tvTime, timeListener)
                val selectedDate = Calendar.getInstance()
                // Moves the wheel to whichever side is currently being edited.
                selectedDate.timeInMillis = mCurrentTime!![timeIndex]
                timePickView?.setDate(selectedDate)
            }
            // 判断与当前时间一致,默认选择
            view.isSelected =
                mCurrentTime!![0] / (24 * 60 * 60 * 1000) == dates[0].time / (24 * 60 * 60 * 1000)
                        && mCurrentTime!![1] / (24 * 60 * 60 * 1000) == dates[1].time / (24 * 60 * 60 * 1000)
        }

    }

    private fun selectTimeIndex(v: View, index: Int = 0) {
        // Set first because onTimeSelectChanged reads it to decide which side a wheel change
        // updates.
        this.timeIndex = index
        //选中开始或结束时间，改变选中状态
        val ivStartTime = v.findViewById<ImageView>(R.id.iv_start_time)
        val ivEndTime = v.findViewById<ImageView>(R.id.iv_end_time)
        val tvStartTime = v.findViewById<TextView>(R.id.tv_start_time)
        val tvTime = v.findViewById<TextView>(R.id.tv_time)
        if (timeIndex == 0) {
            ivStartTime.isSelected = true
            tvStartTime.isSelected = true
            ivEndTime.isSelected = false
            tvTime.isSelected = false
        } else {
            ivStartTime.isSelected = false
            tvStartTime.isSelected = false
            ivEndTime.isSelected = true
            tvTime.isSelected = true
        }
        //显示当前开始或者结束时间的日期日历
        if (mCurrentTime != null && timePickView != null) {
            val selectedDate = Calendar.getInstance()
            // coerceIn keeps the index at 0 or 1, so the two-element array is never indexed out of
            // range.
            selectedDate.timeInMillis = mCurrentTime!![index.coerceIn(0,1)]
            timePickView?.setDate(selectedDate)
        } else {
            // Falls back to the current time when there is no working range or no picker yet.
            val selectedDate = Calendar.getInstance()
            selectedDate.timeInMillis = System.currentTimeMillis()
            timePickView?.setDate(selectedDate)
        }
    }

    fun refreshList() {
        showLoadingProgress()
        // bbsRecyclerView is lateinit and must be assigned by the subclass before this runs.
        bbsRecyclerView.refresh()
    }

    lateinit var bbsRecyclerView: BBSRecyclerView2<PdaPdaPickBill>

    /**
     * 刷新数据
     */
    abstract fun reloadData()

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // The observer does nothing; onResume reads firstLoad's value directly.
        observe(mPageViewModelPda.firstLoad(), Observer<Boolean> { })
    }

    /**
     * 接收人变更
     * @param taskTypeEntity 选中的接收人
     */
    private fun onAcceptorChanged(taskTypeEntity: PickAcceptor?) {
        // setValue updates synchronously and must run on the main thread.
        mPageViewModelPda.acceptor.setValue(taskTypeEntity)
        mPageViewModelPda.acceptorPanelVisible().setValue(false)
        // Only AcceptorQuery values clear the search text and trigger reloadData; every path still
        // ends in refreshList.
        if(taskTypeEntity is AcceptorQuery){
            mPageViewModelPda.searchAcceptorStr.value = ""
            reloadData()
        }
        refreshList()
    }

    /**
     * 绑定人员筛选
     */
    fun setupAcceptorRecyclerView(bbsAcceptorRecyclerView: BBSRecyclerView2<Any>){
        // The first lambda reads the current acceptor from the ViewModel each time it is called;
        // the second sends a tapped item to onAcceptorChanged.
        bbsAcceptorRecyclerView
            .setBBSAdapter(
                PdaPickAcceptorAdapter(mContext, {
                    mPageViewModelPda.acceptor.value
                }, {
                    onAcceptorChanged(it)
                })
            )
            .setLoadMoreEnabled(false).setRefreshEnabled(false).setAutoRefresh(false).setStartPage(1)
            .setNoDataIcon(R.drawable.pda_pick_no_data_icon)
            .setBBSRequestListener(object: AbsBBSRecyclerView.BBSRequestListener{
                override fun onPageChanged(page: Int) {}

                // Every request, whatever the page, is handled by reloadData.
                override fun onRequest(isRefresh: Boolean, page: Int) {
                    reloadData()
                }
            }).build()
        // Posted so the refresh runs from the view's message queue after the current setup work
        // has finished.
        bbsAcceptorRecyclerView.recyclerView.post { bbsAcceptorRecyclerView.refresh() }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 结果
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates; REQUEST_DETAIL results are not handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 回车键抬起时刷新列表
     * @param keyCode 按钮的code
     * @param event 事件
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Enter refreshes the list and consumes the key; other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            refreshList()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when firstLoad is explicitly false; null or true skip the refresh.
        if(mPageViewModelPda.firstLoad().getValue() == false){
            refreshList()
        }
    }
}
