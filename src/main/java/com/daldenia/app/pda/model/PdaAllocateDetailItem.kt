/*
 * Wraps the goods lines of one allocation detail row and turns them into the strings and counts
 * the PDA screens show. Most getters read only the first entry through getProduct, while the
 * money, stock and quantity getters sum over every entry in detailList. Before any money is
 * computed, the first entry's purchase price is checked with PdaPriceHelper, and masked text is
 * returned instead. Gift goods show zero price and money. Own stock is shown only when the
 * allocation config allows it.
 */
package com.daldenia.app.pda.model

import bean.ParcelableModel
import com.quarinex.common.utils.KeyboardUtils2
import config.AllocateConfigHolder
import number.NumberUtils
import app.pda.price.PdaPriceHelper
import kotlin.math.abs

/**
 * Row state for one detail entry; position and checkTime default to -1, and needProductCount and
 * needGiftCount start at 0.
 */
data class PdaAllocateDetailItem constructor(
    var needProductCount: Int = 0,
    var detailList: ArrayList<PdaAllocateProduct>? = null,
    var position: Int = -1,
    var needGiftCount: Int= 0,
var isChecked:Boolean = false,
    var checkTime :Long =  -1
):ParcelableModel{

    /**
     * Builds a row holding exactly one goods line, made from the given specification, with count
     * stored as needProductCount.
     */
    constructor(count:Int,specification: PdaProductSpecification) : this() {
        needProductCount = count
        val allocateProduct = PdaAllocateProduct(specification)
        detailList = arrayListOf(allocateProduct)
    }

    /**
     * 货号
     */
    fun getGoodsCode(): String {
        return getProduct()?.goodsCode ?: ""
    }

    /**
     * 条码
     */
    fun getBarCode(): String {
        return (getProduct())?.barCode ?: ""
    }

    /**
     * 条码、规格、单位
     */
    fun getDesc(): String {
        val product = getProduct()?:return ""
        // The predicate keeps only non-empty parts for the "/" join, so barcode "690", an empty
        // spec and unit "box" read "690/box".
        return KeyboardUtils2.filterArray(
            arrayOf(
                product.barCode,
                product.goodsSpec,
                product.basicUnit
            )
        ) { item ->
            !item.isNullOrEmpty()
        }.joinToString("/")
    }

    /**
     * 商品名称
     */
    fun getGoodsName(): String {
        return getProduct()?.goodsName?: ""
    }

    /**
     * 进货价
     */
    fun getProductPrice(): String {
        val purchPrice = getProduct()?.purchPrice
        // A masked price is returned as it is, because parsing it below would turn it into 0.
        if (PdaPriceHelper.isPriceMasked(purchPrice)){
            return purchPrice ?: ""
        }
        // Gift goods are priced 0 whatever purchPrice holds, and a price that does not parse also
        // counts as 0.
        val price = if (isGiftGoods()) 0.00 else (getProduct()?.purchPrice)?.toDoubleOrNull() ?: 0.00

        return "¥${NumberUtils.toFixedDigitStr(price, 4)}"
    }

    /**
     * 进货金额
     */
    fun getItemMoney(): String {
        // Masking is decided by the first entry only, even though the sum below covers all
        // entries.
        val purchPrice = detailList?.getOrNull(0)?.purchPrice
        if (PdaPriceHelper.isPriceMasked(purchPrice)){
            return "****"
        }

       // Sums price times planned amount, e.g. 2.5 × 3 + 1.0 × 2 = 9.5, then rounds to 4 places.
       val money = (detailList ?: emptyList()).sumOf { product->
            val price = product.purchPrice?.toDoubleOrNull() ?: 0.00
            price * product.amount
        }
        return NumberUtils.round(money,4).toString()
    }

    fun getItemMoneyStr():String{
        val money = getItemMoney()
        // getItemMoney already yields "****" when masked; this check passes that through instead
        // of formatting it as 0.
        if (PdaPriceHelper.isPriceMasked(money)){
            return "****"
        }
        // Gift goods show ¥0.00 even though getItemMoney summed their prices.
        return if (isGiftGoods()) "¥0.00" else "¥${NumberUtils.formatNumber(money.toDoubleOrNull() ?: 0.0)}"
    }
    /**
     * 获取实收进货金额
     */
    fun getAllocateInItemMoney(): String {
        val purchPrice = detailList?.getOrNull(0)?.purchPrice
        if (PdaPriceHelper.isPriceMasked(purchPrice)){
            // Unlike getItemMoney, this returns the first entry's own masked price text.
            return detailList?.getOrNull(0)?.purchPrice?:"****"
        }

        val money = (detailList ?: emptyList()).sumOf { product->
            val price = product.purchPrice?.toDoubleOrNull() ?: 0.00
            // Uses the received quantity, actualAmount, where getItemMoney uses the planned
            // amount.
            price * product.actualAmount
        }
        return NumberUtils.round(money,4).toString()
    }

    fun getAllocateInItemMoneyStr():String{
        val money = getAllocateInItemMoney()
        if (PdaPriceHelper.isPriceMasked(money)){
            return "****"
        }
        return if (isGiftGoods()) "¥0.00" else "¥${NumberUtils.formatNumber(money.toDoubleOrNull() ?: 0.0)}"
    }

    /**
     * 自有库存
     */
    fun getStoreAmount(): String {
        // Own stock is hidden entirely when the allocation config turns it off.
        if(!AllocateConfigHolder.config.get().params.isShowOwnStockAmount){
            return "****"
        }
        // Stock amounts are summed as doubles and truncated afterwards, so 1.5 + 2.7 gives 4.
        val storeAmount = detailList?.sumOf {
            it.stockAmount
        }?.toInt()?:0
        return storeAmount.toString()
    }

    fun getLocationDesc(): String? {
        val product = getProduct()
        // Joins code and name with one space; when both are null the result is a single space, not
        // null.
        return if (product != null)  buildString {
            append(product.location_code?:"")
            append(" ")
            append(product.location_name?:"")
        } else null

    }

    /**
     * 获取实际出库数量
     */
    fun getOutProductCount():Int{
        // Amounts are summed as doubles and truncated only once the sum is complete.
        return detailList?.sumOf { it.amount.toDouble() }?.toInt() ?: 0
    }
    /**
     * 获取实际入库数量
     */
    fun getActualInProductCount():Int{
        return detailList?.sumOf { it.actualAmount.toDouble() }?.toInt() ?:0
    }

    /**
     * 获取实际入库数量和出库数据差异
     */
    fun getActualInDiffOutCount():Int{
        // The sign is dropped, so 10 out and 7 in gives 3, and 10 out and 12 in gives 2.
        val diffCount = getOutProductCount() - getActualInProductCount()
        return abs(diffCount)
    }

    fun isGiftGoods():Boolean{
        return getProduct()?.isGiftGoods()?:false
    }

    fun isBatchGood(): Boolean {
        // The product reports batch status as an Int flag, and only the value 1 counts as batch
        // goods.
        return getProduct()?.isBatchGood()==1
    }

    /**
     * Always reads the first entry; a null or empty detailList gives null, which every getter
     * turns into its default.
     */
    fun getProduct(index: Int = 0): PdaAllocateProduct? = detailList?.getOrNull(0)

    fun getKey(deptType:String):String {
       return getProduct()?.getKey(deptType)?:""
    }

    fun getNoLocationKey():String {
       return getProduct()?.noLocationKey?:""
    }

    // The first goods' fields, as the product edit screens read them from the item.
    val giftType: Int? get() = getProduct()?.giftType
    /**
     * goodsType is exposed as its String form, or null when there is no product.
     */
    val goodsType: String? get() = getProduct()?.goodsType?.toString()
    val enableTracePeriod: String? get() = getProduct()?.enableTracePeriod
    val tracePeriodAllocateInList: List<PdaAllocateProductPeriodInfo> get() = getProduct()?.tracePeriodAllocateInList ?: emptyList()
    fun getFrom(): String? = getProduct()?.from
    val unEditableStock: Boolean? get() = getProduct()?.unEditableStock
    val stockLocationLst: List<PdaLocationInfo>? get() = getProduct()?.stockLocationLst
    val planInStockLocationLst: List<PdaLocationInfo>? get() = getProduct()?.planInStockLocationLst
    val needCount: Int? get() = getProduct()?.needCount
    /**
     * The double amount is truncated to Int for the edit screens.
     */
    val amount: Int? get() = getProduct()?.amount?.toInt()
    val actualAmount: Int? get() = getProduct()?.actualAmount?.toInt()
    val exemptionCount: Int? get() = getProduct()?.exemptionCount
    val salePrice: String? get() = getProduct()?.salePrice
    val purchPrice: String? get() = getProduct()?.purchPrice
    val stockAmount: Double? get() = getProduct()?.stockAmount
    val remark: String? get() = getProduct()?.remark
    val inRemark: String? get() = getProduct()?.inRemark
}
