/*
 * Lets the user search for a product by typing or scanning, and returns the chosen product to the
 * calling screen as an activity result. Callers open it with start, passing a department code and
 * a keyword, and read the choice back with getResultInfo. Every search trigger (keys on the input,
 * the search button, a matching scan event) goes through doSearch, which signals the shared view
 * model and hides the keyboard. The fragment added in bindData gets the same two extras. When the
 * view model's result holds exactly one item the screen closes with it at once; otherwise
 * isShowView focuses the search field the first time.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.function.event.LSScanToH5Event
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftProductListLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.ui.fragment.PdaShiftProductListFragment
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel
import com.daldenia.app.pda.utils.PdaScanHelper
import result.OperationResult
import router.Route

/**
 * PDA shift - 产品列表
 *
 */
@Route(path = "pdashiftproductpage")
class PdaShiftProductListActivity : JPBaseActivity<PdaShiftProductListLayoutBinding>() {
    companion object Companion {
        private const val KEY_DEPT_CODE = "key_dept_code"
        private const val KEY_SEARCH_WORD = "key_search_word"
        private const val KEY_INFO = "key_info"

        /**
         * Reads the item that finishWithResult stored under KEY_INFO; gives null when the intent
         * is null or no item was attached, even though the result code is still RESULT_OK.
         */
        fun getResultInfo(intent: Intent?): PdaShiftQueryGoodInfoResp? {
            return intent?.getParcelableExtra(KEY_INFO)
        }

        /**
         * Uses the route path declared on this class together with requestCode, so the caller
         * receives the pick through its activity-result callback; null values are forwarded
         * unchanged.
         */
        fun start(activity: Activity?, deptCode:String?, keyWord:String?, requestCode:Int) {
            Router.getInstance().build("pdashiftproductpage")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_SEARCH_WORD, keyWord)
                .navigation(activity, requestCode)
        }
    }

    /**
     * Assigned in initViewModel; as a lateinit it must be set before createBindingConfig or
     * bindData read it, or access throws.
     */
    private lateinit var mPageViewModel: PdaShiftProductListViewModel

    override fun createBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .add(BR.viewModel, mPageViewModel)
            .add(BR.click, ScanClickHandler())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftProductListViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // The return inside the inline apply leaves onChanged, so posting isShowView is skipped.
        // Example: a one-item list finishes the screen; an empty list, three items or non-list
        // info post true.
        observeLiveData(mPageViewModel.result, object : Observer<OperationResult> {
            override fun onChanged(result: OperationResult) {
                result?.info.apply {
                    // a single match is returned to the caller directly
                    if (this is List<*> && size == 1) {
                        // If the single element is null, the screen still finishes with RESULT_OK
                        // but attaches no extra.
                        finishWithResult(this.getOrNull(0) as PdaShiftQueryGoodInfoResp?)
                        return
                    }
                }
                mPageViewModel.isShowView.postValue(true)
            }
        })
        observeLiveData(mPageViewModel.isShowView, object : Observer<Boolean> {
            override fun onChanged(isShow: Boolean) {
                // isFirst limits focusing and select-all to the first time the list is shown, so
                // later updates do not steal focus or replace the user's selection.
                if (isShow == true && mPageViewModel.isFirst) {
                    binding.searchInput.apply {
                        requestFocus()
                        selectAll()
                    }
                    mPageViewModel.isFirst = false
                }
            }
        })

        // The fragment is added only when createFragment returns non-null.
        PdaShiftProductListFragment.createFragment(
            this,
            intent.getStringExtra(KEY_DEPT_CODE),
            intent.getStringExtra(KEY_SEARCH_WORD)
        )?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, it)
                .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_product_list_layout
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.searchInput.let {
            // Keys on the search input start a search through the same path as the button.
            PdaScanHelper.bindKeyListeners(it) {
                doSearch()
            }
        }
    }

    fun onEventMainThread(event: LSScanToH5Event?) {
        // Only scan results tagged with the callback name that onScanClick sends are handled;
        // scans meant for other screens are ignored.
        if (TextUtils.equals("call_back_pda_choose_product", event?.h5CallBack)) {
            // A null or empty scan result shows a toast and leaves the current search text
            // unchanged.
            if (TextUtils.isEmpty(event?.scanResult)) {
                showToast("\u626b\u7801\u7ed3\u679c\u5931\u8d25")
                return
            }
            // The text is set before doSearch posts startSearch, so the search uses the scanned
            // value.
            mPageViewModel.searchStr.value = event?.scanResult
            doSearch()
        }
    }

    inner class ScanClickHandler {
        fun onSearchClick() {
            doSearch()
        }

        fun onScanClick(view: View) {
            // Opens the scan screen with the callback name that onEventMainThread matches.
            Router.getInstance().build("lsscan")
                .withString("type", "3")
                .withString("callbackName", "call_back_pda_choose_product")
                .navigation(mActivity)
        }
    }

    private fun doSearch() {
        // postValue delivers on the main thread later, so observers react after this call returns.
        mPageViewModel.startSearch.postValue(true)
        KeyboardUtils2.hideKeyboard(binding.searchInput)
    }

    private fun finishWithResult(resp: PdaShiftQueryGoodInfoResp?) {
        Intent().apply {
            if (resp != null) {
                putExtra(KEY_INFO, resp)
            }
            // RESULT_OK is set whether or not resp was attached, then the screen closes.
            setResult(Activity.RESULT_OK, this)
            super.finish()
        }
    }
}
