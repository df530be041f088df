/*
 * Searches the locations of one warehouse and returns the one the user taps to the caller. The
 * warehouse code arrives as an extra at launch, the search box runs a query through the view
 * model's request, and the results are bound to the list. A location picked on the full list is
 * written into the search box and searched, so the user still confirms it by tapping its row. That
 * tap finishes this screen with RESULT_OK.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.databinding.PdaShiftLocationListLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationListViewModel
import com.daldenia.app.pda.utils.PdaScanHelper
import router.Route

/**
 * Locations of a department found by a key word (typed or scanned into the search box) or picked
 * from the full list; a tap on a location returns it (read with parseLocation).
 */
@Route(path = "pdashiftlocationlist")
class PdaShiftLocationListActivity : JPBaseActivity<PdaShiftLocationListLayoutBinding>() {

    companion object {
        private const val DEPT_CODE_KEY = "deptCode"
        private const val LOCATION_KEY = "location"
        /**
         * Request code for the full location list; onActivityResult ignores results that come back
         * under any other code.
         */
        private const val REQUEST_ALL_LOCATION = 0x2201

        /**
         * Starts this screen for a result under the caller's requestCode; the caller then reads
         * the chosen location with parseLocation.
         */
        fun launch(context: Activity, deptCode: String?, requestCode: Int) {
            // This path must match the @Route path above.
            Router.getInstance().build("pdashiftlocationlist")
                .withString(DEPT_CODE_KEY, deptCode)
                .navigation(context, requestCode)
        }

        /**
         * Returns null for a null intent or for one without the location extra.
         */
        fun parseLocation(intent: Intent?): PdaShiftQueryByLocationResp? {
            return intent?.getParcelableExtra(LOCATION_KEY)
        }
    }

    inner class ListClickHandler {
        /** Opens the full location list of the department to pick one. */
        fun onSelectLocationClick() {
            PdaShiftLocationAllListActivity.launch(this@PdaShiftLocationListActivity, deptCode, REQUEST_ALL_LOCATION)
        }
    }

    private lateinit var mPageViewModel: PdaShiftLocationListViewModel

    /**
     * May stay null when the screen is launched without a code; it is passed on unchanged to the
     * query and to the full list.
     */
    private var deptCode: String? = null

    override fun getLayoutId(): Int = R.layout.pda_shift_location_list_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftLocationListViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ListClickHandler())
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        deptCode = intent?.getStringExtra(DEPT_CODE_KEY)
    }

    override fun initView(view: View?) {
        super.initView(view)
        val binding = getBinding()
        // A tap puts the row's location under LOCATION_KEY and closes the screen with RESULT_OK;
        // parseLocation reads it on the caller's side.
        binding.recyclerView.setBBSAdapter(PdaPickAdapter<PdaShiftQueryByLocationResp>(
                this, R.layout.pda_shift_location_list_item_layout, BR.info) { location ->
            setResultAndFinish(Activity.RESULT_OK, Intent().putExtra(LOCATION_KEY, location))
        })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // a code typed or scanned, then the scanner's enter
        PdaScanHelper.bindKeyListeners(binding.etKey) {
            search(binding.etKey.text?.toString())
        }
    }

    private fun search(keyWord: String?) {
        val key = keyWord?.trim()
        // The input is trimmed first, so a blank or all-space entry shows a prompt and sends no
        // query.
        if (key.isNullOrEmpty()) {
            showToast("请输入储位编码/名称")
            return
        }
        mPageViewModel.request.queryLocations(deptCode, key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results of other requests are ignored.
        if (requestCode != REQUEST_ALL_LOCATION || resultCode != Activity.RESULT_OK) return
        val location = PdaShiftLocationAllListActivity.parseLocation(data) ?: return
        getBinding().etKey.setText(location.locationCode)
        search(location.locationCode)
    }
}
