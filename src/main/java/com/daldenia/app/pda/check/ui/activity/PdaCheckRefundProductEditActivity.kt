/*
 * Edits one return line passed in by the bill screen and hands the result back. initData reads the
 * line, the ProductEditParameter and the user's permission params once, and lets the controller
 * set up price editing before the line is published. Every change of quantity, price, money or
 * gift goes through the controller, while the remark and location are written onto the line
 * directly. 确定 and 删除 both return the line, the second with KEY_DELETE set.
 */
package com.daldenia.app.pda.check.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel.PdaCheckRefundProductEditViewModel
import com.daldenia.app.pda.databinding.PdaCheckRefundProductEditLayoutBinding
import com.daldenia.app.pda.model.PdaParcelModel
import com.daldenia.app.pda.model.PdaProduct
import permission.PdaPermissionManager
import router.Route

/**
 * One goods line of a return-to-supplier bill (商品信息): quantity (±1 or typed), price, money,
 * gift quantity, location and remark, changed through RefundProductEditController by the bill's
 * limits. 确定 returns the line under key_product, 删除 returns key_delete.
 */
@Route(path = "pdacheckrefunproductedit")
class PdaCheckRefundProductEditActivity : JPBaseActivity<PdaCheckRefundProductEditLayoutBinding>(),
    AppSimpleInputBottomDialog.InputConfirmListener {

    /**
     * The bill screen reads results back through getProduct and isDelete, which use these keys.
     */
    companion object {
        const val KEY_PRODUCT = "key_product"
        const val KEY_PARAMETER = "key_parameter"
        const val KEY_DELETE = "key_delete"
        /**
         * This is the only request code that onActivityResult handles.
         */
        const val REQUEST_CHOOSE_LOCATION = 20002

        fun start(activity: Activity, requestCode: Int, product: PdaProduct?, parameter: ProductEditParameter) {
            Router.getInstance().build("pdacheckrefunproductedit")
                .withParcelable(KEY_PRODUCT, product)
                .withParcelable(KEY_PARAMETER, parameter)
                .navigation(activity, requestCode)
        }

        /** The edited line a result carries, or null. */
        fun getProduct(data: Intent?): PdaProduct? = data?.getParcelableExtra(KEY_PRODUCT)

        /** The result asks to take the line off the bill. */
        fun isDelete(data: Intent?): Boolean = data?.getBooleanExtra(KEY_DELETE, false) ?: false
    }

    /** What the bill hands in: its department, whether it keeps locations and whether it follows an order. */
    class ProductEditParameter(
        var deptCode: String? = null,
        var isSupportLocation: Boolean = false,
        var isOrder: Boolean = false,
    ) : PdaParcelModel() {
        companion object {
            @JvmField
            val CREATOR = creator(ProductEditParameter::class.java)
        }
    }

    private lateinit var mPageViewModel: PdaCheckRefundProductEditViewModel

    inner class ClickHandler {
        /**
         * The step is added to the current amount, with an unset amount counting as 0, and the sum
         * goes to the controller's editAmount.
         */
        fun onAddClick() = changeAmount(1.0)

        fun onDeleteClick() = changeAmount(-1.0)

        /**
         * Quantity and gift open without a check, while price and money first ask isEditEnable.
         */
        fun onAmountClick() = input("数量", "amount", mPageViewModel.product.value?.amount)

        fun onAmountIconClick() = onAmountClick()

        fun onPriceClick() {
            // When the controller reports editing disabled, the price dialog does not open.
            if (!mPageViewModel.request.isEditEnable()) return
            input("单价", "price", mPageViewModel.product.value?.purchPrice)
        }

        fun onPriceIconClick() = onPriceClick()

        fun onEditPriceClick() = onPriceClick()

        fun onMoneyClick() {
            if (!mPageViewModel.request.isEditEnable()) return
            input("总金额", "money", mPageViewModel.product.value?.purchMoney)
        }

        fun onMoneyIconClick() = onMoneyClick()

        fun onEditNumberClick() = onMoneyClick()

        fun onGiftAmountClick() = input("赠品", "gift", mPageViewModel.product.value?.giftAmount)

        fun onGiftAmountIconClick() = onGiftAmountClick()

        /**
         * The remark dialog is tagged "remark" and allows 200 characters; onInputConfirmed writes
         * the answer straight onto the line.
         */
        fun onRemarkClick() {
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("备注").setMaxLength(200).applyStyle()
                .setValue("remark").setContent(mPageViewModel.product.value?.remark ?: "")
                .createDialog().show(supportFragmentManager, null)
        }

        fun onLocationClick() {
            // Direction -1 matches the bill screen's BILL_DIRECTION; the department comes from the
            // parameter and is null if the bill had none.
            PdaCheckLocationListActivity.start(
                this@PdaCheckRefundProductEditActivity, REQUEST_CHOOSE_LOCATION, -1,
                mPageViewModel.parameter?.deptCode, mPageViewModel.product.value
            )
        }

        fun onEditActionClick() {
            // Returns the line as it stands, or null if none was loaded, in which case the bill
            // screen ignores the result.
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PRODUCT, mPageViewModel.product.value))
            finish()
        }

        fun onDeleteActionClick() {
            // The line is sent along with the delete flag, because the bill screen drops any
            // result that has no line, deletions included.
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PRODUCT, mPageViewModel.product.value).putExtra(KEY_DELETE, true))
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_check_refund_product_edit_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckRefundProductEditViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // A line already in the view model means the screen was recreated, so its edits are kept
        // and the intent is not read again.
        if (mPageViewModel.product.value != null) return
        val product = intent?.getParcelableExtra<PdaProduct>(KEY_PRODUCT)
        val params = PdaPermissionManager.get().permissionParams
        // A missing parameter falls back to no department, no location support and no order.
        mPageViewModel.parameter = intent?.getParcelableExtra(KEY_PARAMETER) ?: ProductEditParameter()
        mPageViewModel.isContractManagerAble = params?.isContractManager ?: false
        // initEditPriceEnable receives the permission and the incoming line before the line is
        // published.
        mPageViewModel.request.initEditPriceEnable(params?.isEditPriceEnable ?: false, product)
        mPageViewModel.product.value = product
    }

    private fun changeAmount(step: Double) {
        // Example: an amount of 1.0 with the minus button gives 0.0, and a missing amount gives
        // -1.0; any limit is left to editAmount.
        val amount = (mPageViewModel.product.value?.amount ?: 0.0) + step
        mPageViewModel.request.editAmount(amount)
    }

    private fun input(title: String, tag: String, content: Any?) {
        // Number dialogs allow 9 characters of numeric input; the tag tells onInputConfirmed which
        // field the answer is for.
        AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle(title).setMaxLength(9).setNumberInputType()
            .setValue(tag).setContent(content?.toString() ?: "")
            .createDialog().show(supportFragmentManager, null)
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        if (value == "remark") {
            // The remark goes onto the same line, and the LiveData is set again so observers see
            // it; with no line nothing changes.
            mPageViewModel.product.value = mPageViewModel.product.value?.apply { remark = input }
            return
        }
        // Text that is not a number, such as an empty answer, is ignored; "12.5" becomes 12.5 and
        // goes to the field named by the tag.
        val number = input?.toDoubleOrNull() ?: return
        when (value) {
            "amount" -> mPageViewModel.request.editAmount(number)
            "price" -> mPageViewModel.request.editPurchPrice(number)
            "money" -> mPageViewModel.request.editPurchMoney(number)
            "gift" -> mPageViewModel.request.editGiftAmount(number)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful location pick is handled; every other result ends here.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CHOOSE_LOCATION) return
        val info = PdaCheckLocationListActivity.getLocationInfo(data) ?: return
        // Only the location code and name change; with no line loaded the value stays null.
        mPageViewModel.product.value = mPageViewModel.product.value?.apply {
            locationCode = info.locationCode
            locationName = info.locationName
        }
    }
}
