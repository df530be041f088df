package com.daldenia.app.pda.check.ui.activity

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaDepartment
import com.daldenia.app.pda.model.PdaProduct
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.model.PdaProvider

/**
 * What the check bill screens (receiving and return-to-supplier) do alike with the bill being made:
 * open it or ask for a new number, keep its goods lines in the bill and its list, take the supplier,
 * department and remark picked, and make a new line for goods found.
 */
internal object PdaCheckBillLines {

    private const val KEY_BILL = "key_bill"
    private const val TAG_REMARK = "remark"

    /** The bill handed over under key_bill is loaded, or a new bill number asked for; not again once a bill is held. */
    fun loadOrCreate(intent: Intent?, bill: MutableLiveData<PdaBill>, load: (String?) -> Unit, create: () -> Unit) {
        if (bill.value != null) return
        val opened = intent?.getParcelableExtra<PdaBill>(KEY_BILL)
        if (opened?.billNumber != null) {
            load(opened.billNumber)
        } else {
            create()
        }
    }

    fun products(bill: MutableLiveData<PdaBill>): MutableList<PdaProduct> =
        bill.value?.newDetailList?.toMutableList() ?: mutableListOf()

    fun setProducts(bill: MutableLiveData<PdaBill>, listData: MutableLiveData<ListDataModel>, list: List<PdaProduct>) {
        bill.value = (bill.value ?: PdaBill()).apply { newDetailList = list }
        listData.value = ListDataModel(list, true)
    }

    /** The remark dialog; its answer comes to setRemark. */
    fun showRemarkInput(bill: MutableLiveData<PdaBill>, fragmentManager: FragmentManager) {
        AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("备注").setMaxLength(200).applyStyle()
            .setValue(TAG_REMARK).setContent(bill.value?.remark ?: "")
            .createDialog().show(fragmentManager, null)
    }

    fun setRemark(bill: MutableLiveData<PdaBill>, value: String?, input: String?) {
        if (value == TAG_REMARK) {
            bill.value = (bill.value ?: PdaBill()).apply { remark = input }
        }
    }

    fun setSupplier(bill: MutableLiveData<PdaBill>, data: Intent) {
        data.getParcelableExtra<PdaProvider>(PdaCheckToStoreProviderListActivity.PROVIDER_EXTRA_KEY)?.let {
            bill.value = (bill.value ?: PdaBill()).apply {
                supplierCode = it.supplierCode
                supplierName = it.supplierName
            }
        }
    }

    fun setDepartment(bill: MutableLiveData<PdaBill>, data: Intent) {
        data.getParcelableExtra<PdaDepartment>(PdaCheckDeliveryDepartmentActivity.KEY_DEPARTMENT)?.let {
            bill.value = (bill.value ?: PdaBill()).apply {
                deptCode = it.deptCode
                deptName = it.deptName
            }
        }
    }

    /** A new line for goods found, with their price, location and stock. */
    fun newLine(specification: PdaProductSpecification): PdaProduct = PdaProduct().apply {
        goodsCode = specification.goodsCode
        goodsName = specification.goodsName
        barCode = specification.barCode
        goodsSpec = specification.goodsSpec
        basicUnit = specification.basicUnit
        purchPrice = specification.purchPrice
        oldPrice = specification.oldPrice
        maxPurchPrice = specification.maxPurchPrice
        locationCode = specification.locationCode
        locationName = specification.locationName
        stockAmount = specification.stockAmount.toInt()
        strcirculationmodecode = specification.strcirculationmodecode
        strworkstatecode = specification.strworkstatecode
        info = specification
    }
}
