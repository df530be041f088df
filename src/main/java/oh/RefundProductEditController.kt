/*
 * Applies user edits to the amount, gift amount, purchase money and purchase price of the product
 * held in the view model's `product` LiveData. Each edit method first works out the related values
 * (price, money or quantity) and then passes them to `updateProduct`. That method checks
 * permission thresholds, order limits and the contract maximum price before it reposts the same
 * product object, changed in place. `initEditPriceEnable` sets `viewModel.isEditPriceEnable`,
 * which `editAmount`, `editPurchMoney` and `isEditEnable` read.
 */
package oh

import app.pda.util.PdaUtils
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel.PdaCheckRefundProductEditViewModel
import com.daldenia.app.pda.model.PdaProduct
import permission.PdaPermissionManager
import pda.PdaProductHelper

class RefundProductEditController(private val viewModel: PdaCheckRefundProductEditViewModel) :
    JetpackBaseViewModel() {


    /**
     * Null or non-numeric text becomes 0.0, so a blank price counts as zero in comparisons and
     * calculations.
     */
    private fun parseDoubleOrZero(text: String?): Double {
        return text?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its message and returns
     * without posting anything. If the permission params are missing, the limit becomes
     * Double.MAX_VALUE, so that check never fails.
     */
    private fun updateProduct(amount: Double, price: String?, money: String?) {
        val product = viewModel.product.value
        if (amount > PdaPermissionManager.get().permissionParams?.amountMax ?: Double.MAX_VALUE) {
            showErrorMessage("数量超出阈值")
            return
        }
        // Elvis binds tighter than `>`, so a non-numeric money value is compared as 0.0 against
        // the limit.
        if (money?.toDoubleOrNull()
                ?: 0.0 > PdaPermissionManager.get().permissionParams?.moneyMax ?: Double.MAX_VALUE
        ) {
            showErrorMessage("金额超出阈值")
            return
        }
        val parameter = viewModel.parameter
        if (product != null && parameter != null && isNeedCheckOrderAmount() && parameter.isOrder && amount > product.maxOrderAmount) {
            showErrorMessage("订单控制，大于原订单数量")
            return
        }
        // With a masked price, only the amount is written, and the contract-price check is
        // skipped.
        if (PdaProductHelper.shouldMaskValue(price)) {
            viewModel.product.postValue(product?.apply {
                this.amount = amount
            })
            return
        }
        //输入进价 大于 合同约定最高进价 不能保存
        val maxPrice = product?.maxPurchPrice?.toDoubleOrNull()
        // This check applies only when the contract maximum is positive and contract management is
        // enabled.
        if (maxPrice != null && maxPrice > 0 && parseDoubleOrZero(price) > maxPrice && viewModel.isContractManagerAble) {
            showErrorMessage("商品验收价格不得高于合同约定最高进价")
            return
        }
        // If the product is null, `apply` is skipped and null is posted.
        viewModel.product.postValue(product?.apply {
            this.amount = amount
            this.purchPrice = price
            this.purchMoney = money
        })
    }

    /**
     * 修改数量
     */
    fun editAmount(amount: Double = 0.0) {
        val product = viewModel.product.value
        if (amount < 0) {
            return
        }
        // A zero amount is rejected only when the gift amount is also zero, so the two quantities
        // cannot both become zero.
        if (amount == 0.0 && viewModel.product.value?.giftAmount == 0.0) {
            return
        }
        if (product != null && amount == product.amount) {
            return
        }
        val price = product?.purchPrice
        // With a masked price, the stored price and money are passed through unchanged.
        if (PdaProductHelper.shouldMaskValue(price)) {
            //修改合计金额
            val money = product?.purchMoney
            updateProduct(amount, price, money)
            return
        }
        //计算进价金额
        val purchPrice = parseDoubleOrZero(price)
        //计算金额合计
        val purchMoney = parseDoubleOrZero(product?.purchMoney)
        //计算
        if (purchPrice == 0.0 && purchMoney.toInt() != 0 && viewModel.isEditPriceEnable
            && amount.toInt() != 0) {
            updateProduct(
                amount,
                PdaUtils.instance.divide(purchMoney, amount, 4).toDouble().toString(),
                product?.purchMoney
            )
        } else {
            // Otherwise money is amount times price, rounded by `PdaUtils`; for example, amount 3
            // at price 2.5 gives 7.5.
            val purchMoneyAmount = PdaUtils.instance.round(amount * purchPrice)
            updateProduct(amount, price, purchMoneyAmount.toString())
        }
    }

    fun editGiftAmount(amount: Double = 0.0) {
        val product = viewModel.product.value
        if (amount < 0) {
            return
        }
        if (amount == 0.0 && viewModel.product.value?.amount == 0.0) {
            return
        }
        // The gift cap applies whenever order checking is on, without the `parameter.isOrder` test
        // that the amount check adds.
        if (product != null && isNeedCheckOrderAmount() && amount > product.maxGiftOrderAmount) {
            showErrorMessage("订单控制，大于原订单赠品数量")
            return
        }
        viewModel.product.postValue(product?.apply {
            this.giftAmount = amount
        })
    }

    fun editPurchMoney(money: Double = 0.0) {
        if (money < 0) {
            return
        }
        val product = viewModel.product.value
        // This is a textual comparison with `Double.toString`, so only an exact string match skips
        // the update.
        if (money.toString() == product?.purchMoney) {
            return
        }
        val quantity = product?.amount ?: 0.0
        val price = parseDoubleOrZero(product?.purchPrice)
        // When the price is editable and the quantity's whole part is nonzero, the price is
        // derived as money divided by quantity: 10 over 4 gives "2.5". Otherwise a zero price is
        // kept, or else the quantity is derived from money divided by price.
        if (viewModel.isEditPriceEnable && quantity.toInt() != 0
        ) {
            //计算进价
            val purchPrice = PdaUtils.instance.divide(money, quantity, 4)
            updateProduct(quantity, purchPrice.toDouble().toString(), money.toString())
        } else if (price == 0.0) {
            updateProduct(quantity, price.toString(), money.toString())
        } else {
            val quantity = PdaUtils.instance.divide(money, price, 4).toDouble()
            updateProduct(quantity, price.toString(), money.toString())
        }
    }

    /**
     * 修改进货价
     */
    fun editPurchPrice(price: Double = 0.0) {
        if (price < 0) {
            return
        }
        val product = viewModel.product.value
        if (price.toString() == product?.purchPrice) {
            return
        }
        //数量
        val quantity = product?.amount ?: 0.0
        //计算合计
        val purchMoney = parseDoubleOrZero(product?.purchMoney)
        // When the quantity truncates to zero, the quantity is derived from the stored money
        // instead: money 20 at price 5 gives 4.0.
        if (quantity.toInt() == 0
            && purchMoney.toInt() != 0
            && price != 0.0
        ) {//数量 为0时 进货价不能为0
            updateProduct(
                PdaUtils.instance.divide(purchMoney, price, 4).toDouble(),
                price.toString(),
                purchMoney.toString()
            )
        } else {
            val purchMoneyAmount = PdaUtils.instance.round(quantity * price)
            updateProduct(quantity, price.toString(), purchMoneyAmount.toString())
        }
    }


    /**
     * 是否允许修改价格
     */
    fun isEditEnable(): Boolean {
        val product = viewModel.product.value
        var isPriceEdit = viewModel.isEditPriceEnable
        // A masked price disables editing, whatever the view-model flag says.
        if (PdaProductHelper.shouldMaskValue(product?.purchPrice)) {
            isPriceEdit = false
        }
        return isPriceEdit
    }


    /**
     * 标识是否判断最大订单数量( 是否是订单控制模式，是否是订单校验且是退订退货)
     */
    fun isNeedCheckOrderAmount(): Boolean {
        // Order-control mode always checks. Order-check mode checks only when the parameter marks
        // an order.
        val isOrderControl = PdaPermissionManager.get().permissionParams?.isOrderControlModel == true
        val isOrderCheckAndOrder =
            PdaPermissionManager.get().permissionParams?.isOrderCheckModel == true && viewModel.parameter?.isOrder == true
        return isOrderControl || isOrderCheckAndOrder
    }

    /**
     * 判断商品是否允许修改价格
     */
    fun initEditPriceEnable(isEnableEditPrice: Boolean, product: PdaProduct?) {
        var enableEditPrice =
            product == null || (product.info?.isCategorycode != "0" && !PdaProductHelper.shouldMaskValue(product.purchPrice)) //配送商(categorycode=0)不允许修改进价
        // When the flag is true, the category and mask result is replaced entirely by the saleMod
        // test.
        if (isEnableEditPrice) {
            //saleMod为7的商品不允许修改价格
            enableEditPrice = !(product?.info?.saleMod?.toIntOrNull() == 7)
        }
        viewModel.isEditPriceEnable = enableEditPrice
    }
}
