/*
 * Edits one goods-move entry. It takes the entry from the launching intent, lets the user pick
 * locations and an amount, and returns the edited entry as the activity result. The entry lives in
 * the view model's info LiveData. Its observer works out the largest amount that can be moved
 * whenever the out location changes. The max observer then sets a default amount once. The static
 * sourceList is set by launch before navigation and cleared in onDestroy, so sibling entries are
 * only seen when the screen is opened through launch.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftProductEditLayoutBinding
import com.daldenia.app.pda.dialog.PdaAmountInputBottomDialog
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel
import router.Route

@Route(path = "pdashiftproducteditpage")
class PdaShiftProductEditActivity : JPBaseActivity<PdaShiftProductEditLayoutBinding>(),
        AppSimpleInputBottomDialog.InputConfirmListener {

    companion object {

        const val REQUEST_CODE_CHOOSE_LOCATION = 0x20001F
        const val KEY_INFO = "key_info"
        /**
         * Shared static state, not saved with the activity. When it is null or empty, the max is
         * just the out location's moveEnableAmount.
         */
        var sourceList: List<PdaShiftQueryGoodInfoResp>? = null
        fun getInfoFromIntent(intent: Intent?): PdaShiftQueryGoodInfoResp? {
            return intent?.getParcelableExtra(KEY_INFO)
        }

        fun launch(activity: Activity?, info: PdaShiftQueryGoodInfoResp?, requestCode: Int, sourceList: List<PdaShiftQueryGoodInfoResp>?) {
            // Assigned before navigating so the new activity can read it in its info observer.
            this.sourceList = sourceList
            Router.getInstance().build("pdashiftproducteditpage")
                    .withParcelable(KEY_INFO, info).navigation(activity, requestCode)
        }

    }

    /**
     * Assigned in initViewModel. getDataBindingConfig and every observer read it, so they must run
     * after that call.
     */
    private lateinit var mPageViewModel: PdaShiftProductEditViewModel

    override fun initViewModel(): JPBaseViewModel = getActivityViewModel(PdaShiftProductEditViewModel::class.java).also {
        mPageViewModel = it
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_product_edit_layout
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
    }

    private fun handleChosenResult(intent: Intent?) {
        mPageViewModel.request.applyLocation(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled location pick leaves the entry unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_CHOOSE_LOCATION -> {
                handleChosenResult(data)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
                .addBindingParam(BR.viewModel, mPageViewModel)
                .addBindingParam(BR.click, ProductEditClickHandler())
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)

        observeLiveData(mPageViewModel.info, object : Observer<PdaShiftQueryGoodInfoResp> {
            override fun onChanged(t: PdaShiftQueryGoodInfoResp) {
                // Amount edits also post info. This check skips the max recalculation unless the
                // out location code really changed. If both codes are null, it also returns.
                if (t?.outLocatioin?.locationCode == mPageViewModel.currentOutLocationCode) {
                    return
                }
                // Other entries with the same outKey but a different in-location code already
                // claim part of the stock. For example, moveEnableAmount 10 with sibling amounts 3
                // and 2 gives a max of 5. Entries with the same in-location code are not
                // subtracted.
                var max: Double = if (t?.outLocatioin != null && sourceList?.isNotEmpty() == true) {
                    var max = t.outLocatioin?.moveEnableAmount!!
                    //去掉其他已编辑但是还没保存的额度
                    max -= sourceList!!.filterIndexed { index, info -> info.outKey == t.outKey && info.inLocation?.locationCode != t.inLocation?.locationCode }.sumBy { it.amount }
                    max
                } else {
                    t?.outLocatioin?.moveEnableAmount ?: 0.0
                }

                // Recorded before posting, so the next info emission for this location returns
                // early.
                mPageViewModel.currentOutLocationCode = t?.outLocatioin?.locationCode
                mPageViewModel.max.postValue(max)
            }
        })

        observeLiveData(mPageViewModel.max, object : Observer<Double?> {
            override fun onChanged(max: Double?) {
                //首次选中移出储位时，默认数量设为最大可移出数量
                mPageViewModel.info.value?.let {
                    // isFirst is cleared on the same object, so later max changes do not overwrite
                    // an amount the user typed. A max of 5.7 gives an amount of 5, and a null max
                    // gives 0. Re-posting info then hits the early return above.
                    if (it?.outLocatioin?.isFirst == true) {
                        mPageViewModel.info.postValue(mPageViewModel.info.value?.also { it.outLocatioin?.isFirst = false }?.apply { amount = max?.toInt() ?: 0 })
                    }
                }

            }
        })
        // Posted after both observers are registered, so they receive the initial entry.
        mPageViewModel.info.postValue(getInfoFromIntent(intent))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static list so it does not outlive this screen.
        sourceList = null
    }

    inner class ProductEditClickHandler {

        fun reload() {
            // Despite the method name, this lowers the amount through the request.
            mPageViewModel.request.decreaseAmount()
        }

        fun refresh() {
            mPageViewModel.request.increaseAmount()
        }

        fun closePage() {
            finish()
        }

        fun confirm() {
            // On success, the same info object goes back under KEY_INFO. The caller can read it
            // with getInfoFromIntent.
            if (mPageViewModel.request.validateMove()) {
                val intent = Intent()
                intent.putExtra(KEY_INFO, mPageViewModel.info.value)
                setResult(RESULT_OK, intent)
                closePage()
            }
        }

        /**
         * Type 1 opens the in-location list (all locations, the out location filtered) and any other
         * value the out-location list (where the goods lies, the in location filtered).
         */
        fun selectLocation(type: Int = 1) {
            mPageViewModel.info.value?.let {
                // Both branches use the same request code, so either result is passed to
                // applyLocation.
                if (type == 1) {
                    PdaShiftProductInOrOutLocationListActivity.launch(this@PdaShiftProductEditActivity, it.deptCode, it.goodsCode, type, mPageViewModel.info.value?.outLocatioin, REQUEST_CODE_CHOOSE_LOCATION)
                } else {
                    PdaShiftProductInOrOutLocationListActivity.launch(this@PdaShiftProductEditActivity, it.deptCode, it.goodsCode, type, mPageViewModel.info.value?.inLocation, REQUEST_CODE_CHOOSE_LOCATION)

                }

            }
        }

        fun inputAmount() {
            // Without an out location there is no max yet, so amount entry is blocked.
            if (mPageViewModel.info.value?.outLocatioin == null) {
                showToast("请先选择移出储位")
                return
            }
            // The dialog is capped at the current max, or 0.0 when none was posted. It is
            // pre-filled with the current amount.
            PdaAmountInputBottomDialog.Builder().setTitle("移出数量").setMaxValue(mPageViewModel.max.value
                    ?: 0.0).applyDefaults().setInputType("money").setDefaultText(mPageViewModel.info.value?.amount?.toString()).build().show(supportFragmentManager, null)

        }
    }

    override fun onInputConfirmed(customTag: String?, inputStr: String?) {
        // The entry is mutated in place and then re-posted. For example, "7.9" becomes 7, and null
        // or unparsable input becomes 0.
        mPageViewModel.info.postValue(mPageViewModel.info.value?.apply { amount = inputStr?.toDoubleOrNull()?.toInt() ?: 0 })
    }
}
