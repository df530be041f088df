/*
 * Edits one product line during a stock check (amount, unit purchase price, total money, gift
 * amount, remark and storage location) and returns the edited product to the caller. start() packs
 * the product and permission flags from the current session into router extras, initData reads
 * them back, and bindData seeds the view model's display strings. ClickHandler opens bottom input
 * dialogs whose confirmed text comes back through onInputConfirmed. The amount, price and money
 * handlers recompute the other two values and write all three through updatePriceFields.
 * submitProduct copies the view model fields into the product and finishes with RESULT_OK.
 */
package com.daldenia.app.pda.check.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckProductEditViewModel
import com.daldenia.app.pda.databinding.PdaCheckProductEditLayoutBinding
import com.daldenia.app.pda.model.PdaProduct
import com.daldenia.component.util.MaxLengthInputFilter
import app.listdata.DataBindingConfig
import pda.PdaProductHelper
import router.Route
import permission.PdaPermissionManager as PdaSessionHolder
import app.pda.util.PdaUtils

/**
 * The route path matches the one start() builds. Implementing InputConfirmListener is how each
 * dialog's confirmed text reaches onInputConfirmed.
 */
@Route(path = "checkproductedit")
class PdaCheckProductEditActivity : JPBaseActivity<PdaCheckProductEditLayoutBinding>(),
    AppSimpleInputBottomDialog.InputConfirmListener {
    /**
     * Parsed from the "key_product" extra. bindData puts this same object into the product
     * LiveData, and updatePriceFields reads its maxPurchPrice limit.
     */
    private var mProduct: PdaProduct? = null
    /**
     * Defaults to true only when the extra is absent. When false, the money and price dialogs do
     * not open, and isPriceEditable takes its other branch.
     */
    private var isEditPriceEnable = true
    private var isLookPriceAble = true
    /**
     * Defaults to false, unlike the two flags above. When true, updatePriceFields refuses any
     * price above the product's maxPurchPrice.
     */
    private var isContractManagerAble = true
    /**
     * Holds the last keyboard height seen, so the layout is resized only when that height actually
     * changes.
     */
    private var lastKeyH = 0
    private lateinit var mPageViewModel: PdaCheckProductEditViewModel

    override fun getLayoutId(): Int {
        return R.layout.pda_check_product_edit_layout
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        mProduct = intent.getParcelableExtra("key_product")
        isEditPriceEnable = intent.getBooleanExtra(KEY_IS_EDIT_PRICE_ENABLE, true)
        isLookPriceAble = intent.getBooleanExtra(KEY_IS_LOOK_ENABLE, true)
        isContractManagerAble = intent.getBooleanExtra(KEY_IS_CONTRACT_MANAGER, false)

        mPageViewModel.isSupportLocation.value =
            intent.getBooleanExtra(KEY_IS_SUPPORT_LOCATION, false)
        mPageViewModel.deptCode.postValue(intent.getStringExtra(KEY_DEPT_CODE))
    }

    override fun initView(view: View?) {
        super.initView(view)

        // Shrink the root layout to the space left above the soft keyboard
        val layoutParams = binding.keyboardLayout.layoutParams as ViewGroup.MarginLayoutParams
        // For example, screenHeight 1920 with keyboardHeight 800 gives a root height of 1120. When
        // the keyboard hides and reports 0, the root goes back to the full 1920.
        binding.keyboardLayout.setKeyboardListener { _, screenHeight, keyboardHeight ->
            if (keyboardHeight != lastKeyH) {
                lastKeyH = keyboardHeight
                // The zero delay moves the layout change out of the listener callback and onto the
                // next pass of the main looper.
                binding.keyboardLayout.postDelayed({
                    layoutParams.height = screenHeight - keyboardHeight
                    binding.keyboardLayout.layoutParams = layoutParams
                }, 0)
            }
        }

        binding.tvMark.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The IME search key on the remark field submits directly, the same as the submit
                // button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitProduct()
                    return true
                }
                return false
            }
        })

        binding.tvAmount.inputType = InputType.TYPE_CLASS_NUMBER
        // Without price visibility, the price and money fields use a password input type so their
        // characters are hidden on screen.
        if (!isLookPriceAble) {
            binding.tvCheckPrice.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.tvPurchMoney.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }

        // The filter caps the remark at 200 characters and passes its own message for when that
        // limit is hit.
        binding.tvMark.setFilters(
            arrayOf(
                MaxLengthInputFilter(
                    mContext,
                    200,
                    "备注最多200个字"
                )
            )
        )
        binding.tvMark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit pushes the current remark length (0 for null text) to the view model
                // for the character counter.
                mPageViewModel.setRemarkCount(text?.length ?: 0)
            }

            override fun afterTextChanged(text: Editable?) {
            }
        })
    }

    /**
     * The layout binds vm to the page view model and click to a new ClickHandler, which is how the
     * on*Click methods are reached.
     */
    override fun createDataBindingConfig() = DataBindingConfig(getLayoutId())
        .addBindingParam(BR.vm, mPageViewModel)
        .addBindingParam(BR.click, ClickHandler())

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckProductEditViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        setupObservers()

        // Whether the price counts as editable is derived from the product and the permission
        // flags; see isPriceEditable.
        mPageViewModel.isEditPriceAble.value = isPriceEditable(mProduct)
        mPageViewModel.product.value = mProduct
        // The amount keeps its fraction and is formatted the same way as recalculated amounts.
        mPageViewModel.amount.value = mProduct?.amount?.let { PdaUtils.formatAmount(it) }
        // A masked purchase price also masks the money as "****". parseAmount later reads that
        // text as 0.0.
        if (PdaProductHelper.shouldMaskValue(mProduct?.purchPrice)) {
            mPageViewModel.purchMoney.value = "****"
        } else {
            mPageViewModel.purchMoney.value = PdaUtils.formatScaled(mProduct?.purchMoney ?: "", 4)
        }
        mPageViewModel.purchPrice.value = PdaUtils.formatPriceText(mProduct?.purchPrice ?: "")
    }

    private fun setupObservers() {

    }

    /**
     * Focus moves to linearLayoutT before the dispatch. The tag is the value each dialog was built
     * with through setValue, and an unknown tag is ignored.
     */
    override fun onInputConfirmed(tag: String?, content: String?) {
        binding.linearLayoutT.requestFocus()
        when (tag) {
            "amount" -> {
                onAmountChanged(content)
            }

            "money" -> {
                onMoneyChanged(content)
            }

            "price" -> {
                onPriceChanged(content)
            }

            "gift" -> {
                onGiftChanged(content)
            }

            "remark" -> {
                onRemarkChanged(content)
            }
        }
    }

    private fun onRemarkChanged(content: String?) {
        // The same product object is posted back so observers of the product LiveData redraw the
        // remark.
        mPageViewModel.product.apply {
            val product = value
            product?.remark = content
            postValue(product)
        }
    }

    private fun onGiftChanged(content: String?) {
        mPageViewModel.product.apply {
            val product = value
            // Text that is empty or not a number stores a gift amount of 0.0.
            product?.giftAmount = parseAmount(content)
            postValue(product)
        }
    }

    private fun onMoneyChanged(content: String?) {
        // Re-confirming the exact text that is already shown changes nothing.
        if (content == mPageViewModel.purchMoney.value) {
            return
        }

        val amount = parseAmount(mPageViewModel.amount.value)
        val price = parseAmount(mPageViewModel.purchPrice.value)
        val money = parseAmount(content)
        when {
            // Price counts as editable unless isEditPriceAble is explicitly false. When it is
            // editable and the amount is non-zero, the unit price is recalculated from money /
            // amount. Otherwise the amount is recalculated from money / price; without a price the
            // amount stays and only the money changes.
            mPageViewModel.isEditPriceAble.value != false && amount != 0.0 -> {
                // Example: amount 4 and new money 12 give price 12 / 4 = 3.
                calculateFromPrice(amount, money)
            }

            price == 0.0 -> updatePriceFields(amount, price, money)

            else -> {
                // Example: price 2.5 and money 12, with price not editable, give amount 12 / 2.5 =
                // 4.8.
                calculateFromMoney(price, money)
            }
        }
    }

    private fun onPriceChanged(content: String?) {
        if (content == mPageViewModel.purchPrice.value) {
            return
        }

        val amount = parseAmount(mPageViewModel.amount.value)
        val price = parseAmount(content)
        val money = parseAmount(mPageViewModel.purchMoney.value)

        when {
            // Only with no amount but existing money does a new price derive the amount: money 10
            // at price 2 gives amount 5. Every other case recomputes money from amount times
            // price.
            amount == 0.0 && money != 0.0 && price != 0.0 -> {
                calculateFromMoney(price, money)
            }

            else -> {
                calculateFromAmountAndPrice(amount, price)
            }
        }
    }

    private fun onAmountChanged(content: String?) {
        if (content == mPageViewModel.amount.value) {
            return
        }

        val amount = parseAmount(content)
        val price = parseAmount(mPageViewModel.purchPrice.value)
        val money = parseAmount(mPageViewModel.purchMoney.value)

        when {
            // Example: with no price, amount 4 against money 12 derives price 3. Otherwise money
            // becomes amount times the unchanged price.
            price == 0.0 && money != 0.0 && amount != 0.0 -> {
                calculateFromPrice(amount, money)
            }

            else -> {
                calculateFromAmountAndPrice(amount, price)
            }
        }
    }

    private fun calculateFromAmountAndPrice(count: Double, price: Double) {
        // Example: 3 × 1.25 gives money 3.75 after rounding by PdaUtils.roundMoney.
        val money = PdaUtils.roundMoney(count * price)
        updatePriceFields(count, price, money)
    }

    private fun calculateFromPrice(count: Double, money: Double) {
        // The quotient is kept to 4 decimal places before it is stored as a Double.
        val price = PdaUtils.divide(money, count, 4).toDouble()
        updatePriceFields(count, price, money)
    }

    private fun calculateFromMoney(price: Double, money: Double) {
        val count = PdaUtils.divide(money, price, 4).toDouble()
        updatePriceFields(count, price, money)
    }

    private fun updatePriceFields(count: Double, price: Double, money: Double) {
        // The limit applies only when maxPurchPrice is positive and the contract-manager flag is
        // set. With a limit of 5, a price of 6 shows a toast and returns early, so none of the
        // three fields change.
        mProduct?.maxPurchPrice?.takeIf { it.toDouble() > 0 }?.let {
            if (price > it.toDouble() && isContractManagerAble) {
                showToast("商品验收价格不得高于合同约定最高进价")
                return
            }
        }
        // All three values are written together, so amount, price and money always come from the
        // same calculation.
        mPageViewModel.purchPrice.value = PdaUtils.formatPrice(price)
        mPageViewModel.purchMoney.value = PdaUtils.formatFixed(money, 4)
        mPageViewModel.amount.value = PdaUtils.formatAmount(count)
    }

    private fun submitProduct() {
        val amount = parseAmount(mPageViewModel.amount.value)
        val giftAmount = mPageViewModel.product.value?.giftAmount ?: 0.0
        // Only an amount and a gift of exactly zero refuse the submit; 0.4 counts.
        if (amount == 0.0 && giftAmount == 0.0) {
            showToast("数量和赠品数量不能同时为0")
            return
        }
        val intent = Intent()
        mPageViewModel.product.value?.apply {
            this.amount = amount
            // While money is masked as "****", the product keeps its original purchMoney instead
            // of the placeholder.
            this.purchMoney = mPageViewModel.purchMoney.value.let { if (it == "****") this.purchMoney else it }
            this.purchPrice = mPageViewModel.purchPrice.value
        }
        // The caller reads the edited product back from the same "key_product" extra that carried
        // it in.
        intent.putExtra("key_product", mPageViewModel.product.value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A null input, or text that does not parse (such as "****" or an empty string), becomes 0.0
     * instead of throwing.
     */
    private fun parseAmount(text: String?): Double {
        return try {
            text?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled result is ignored, so the location stays as it was.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            REQUEST_CHOOSE_LOCATION -> {
                onLocationResult(data)
            }
        }
    }

    private fun onLocationResult(data: Intent?) {
        // When no location info can be read from the result, the product is left unchanged.
        val info = PdaCheckLocationListActivity.getLocationInfo(data)
        if (info != null) {
            mPageViewModel.product.postValue(mPageViewModel.product.value?.apply {
                this.locationCode = info.locationCode
                this.locationName = info.locationName
            })
        }
    }

    /**
     * Each dialog is tagged through setValue with the key that onInputConfirmed switches on, and
     * opens with the current display text.
     */
    inner class ClickHandler {
        fun onBackClick(view: View) {
            finish()
        }

        fun onAmountClick() {
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("数量").setMaxLength(9).setNumberInputType().setValue("amount")
                .setContent(mPageViewModel.amount.value)
                .createDialog().show(supportFragmentManager, null)
        }

        fun onMoneyClick() {
            // Without the edit-price permission, the money and price dialogs are never shown.
            if (!isEditPriceEnable) return
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("总金额").setMaxLength(9).setNumberInputType().setValue("money")
                .setContent(mPageViewModel.purchMoney.value)
                .createDialog().show(supportFragmentManager, null)
        }

        fun onPriceClick() {
            if (!isEditPriceEnable) return
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("单价").setMaxLength(9).setNumberInputType().setValue("price")
                .setContent(mPageViewModel.purchPrice.value)
                .createDialog().show(supportFragmentManager, null)
        }

        fun onGiftClick() {
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("赠品").setMaxLength(9).setNumberInputType().setValue("gift")
                .setContent(mPageViewModel.product.value?.giftAmount?.toString() ?: "0")
                .createDialog().show(supportFragmentManager, null)
        }

        fun onRemarkClick() {
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("备注").setMaxLength(200).applyStyle().setValue("remark")
                .setContent(mPageViewModel.product.value?.remark ?: "")
                .createDialog().show(supportFragmentManager, null)
        }

        fun onLocationClick() {
            // The chosen location comes back through onActivityResult under
            // REQUEST_CHOOSE_LOCATION.
            PdaCheckLocationListActivity.start(
                this@PdaCheckProductEditActivity,
                REQUEST_CHOOSE_LOCATION,
                1,
                mPageViewModel.deptCode.value,
                mProduct,
            )
        }

        fun onSubmitClick(view: View) {
            submitProduct()
        }
    }

    private fun isPriceEditable(product: PdaProduct?): Boolean {
        // A missing product or info counts as editable. Otherwise the saleMod value 7 blocks
        // editing when the permission is set, and an isCategorycode of "0" blocks it when the
        // permission is not set. A null saleMod never equals 7, so it counts as editable.
        return if (product == null || product.info == null) true else {
            if (isEditPriceEnable) {
                product.info?.saleMod?.toInt() != 7
            } else {
                product.info?.isCategorycode != "0"
            }
        }
    }

    companion object Navigator {

        const val KEY_IS_EDIT_PRICE_ENABLE = "key_is_edit_price_enable"
        const val KEY_IS_LOOK_ENABLE = "key_is_look_able"
        const val KEY_IS_CONTRACT_MANAGER = "key_is_contract_manager"
        const val KEY_IS_SUPPORT_LOCATION = "key_is_support_location"
        const val KEY_DEPT_CODE = "key_dept_code"


        const val REQUEST_CHOOSE_LOCATION = 20001

        fun start(
            activity: Activity, requestCode: Int,
            deptCode: String?,
            isSupportLocation: Boolean,
            product: PdaProduct?
        ) {
            // When no permission params are present, all three permission flags are sent as false.
            val params = PdaSessionHolder.current.get().permissionParams
            Router.getInstance().build("checkproductedit")
                .withParcelable("key_product", product)
                .withBoolean(KEY_IS_EDIT_PRICE_ENABLE, params?.isEditPriceEnable ?: false)
                .withBoolean(KEY_IS_LOOK_ENABLE, params?.isMonkeyLook ?: false)
                .withBoolean(KEY_IS_CONTRACT_MANAGER, params?.isContractManager ?: false)
                .withBoolean(KEY_IS_SUPPORT_LOCATION, isSupportLocation)
                .withString(KEY_DEPT_CODE, deptCode)
                .navigation(activity, requestCode)
        }

    }
}
