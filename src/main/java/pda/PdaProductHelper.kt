/*
 * Merges product lines by goods code, folds gift lines into the regular product with the same
 * code, and formats amounts and prices that show as asterisks unless the account may view them.
 * Both build functions start from groupProductsByType, then mutate and return the input PdaProduct
 * objects themselves, not copies.
 */
package pda

import permission.PdaPermissionManager as PdaAccountManager
import android.text.TextUtils
import com.daldenia.app.pda.model.PdaProduct
import app.pda.util.PdaUtils

object PdaProductHelper {

    /**
     * Splits lines into regular products (goodsType 0) and gifts (goodsType 1), keyed by goods
     * code in first-seen order, and drops lines with a null or empty code or any other goodsType.
     * A repeated code merges into the first line seen: amounts 2 and 3 with performAmount 1 and 3
     * give amount 5 and performAmount 3.
     */
    private fun groupProductsByType(list: List<PdaProduct>): Map<Int, LinkedHashMap<String, PdaProduct>> {
        val proMap = LinkedHashMap<String, PdaProduct>()
        val giftMap = LinkedHashMap<String, PdaProduct>()
        list.forEach {
            val goodsCode = it.goodsCode?.takeIf { code -> !TextUtils.isEmpty(code) }
                ?: return@forEach
            when (it.goodsType) {
                0 -> {
                    val product = proMap[goodsCode]
                    if (product == null) {
                        proMap[goodsCode] = it
                    } else {
                        product.amount += it.amount
                        product.performAmount = product.performAmount.coerceAtLeast(it.performAmount)
                    }
                }
                1 -> {
                    val product = giftMap[goodsCode]
                    if (product == null) {
                        giftMap[goodsCode] = it
                    } else {
                        product.amount += it.amount
                        product.performAmount = product.performAmount.coerceAtLeast(it.performAmount)
                    }
                }
            }
        }
        // Both keys are always present, even when a map is empty.
        return mapOf(
            0 to proMap,
            1 to giftMap
        )
    }

    fun buildGiftProducts(list: List<PdaProduct>? = null): List<PdaProduct> {
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }
        val groupMap = groupProductsByType(list)
        val proMap = groupMap[0]
        val giftMap = groupMap[1]
        giftMap?.forEach {
            // These are read before the zeroing below, since an unmatched gift becomes its own
            // target.
            val count = it.value.amount
            val performCount = it.value.performAmount
            val orderCount = it.value.orderAmount
            val id = it.value.insideid
            val product = proMap?.get(it.key)
            // A gift with no regular match becomes a row of its own with zero regular quantities,
            // added after the existing products.
            if (product == null) {
                it.value.amount = 0.0
                it.value.performAmount = 0.0
                it.value.orderAmount = 0.0
                it.value.insideid = 0
                proMap?.set(it.key, it.value)
            }
            val targetProduct = product ?: it.value
            targetProduct.giftInsideid = id
            targetProduct.giftAmount = count
            targetProduct.performGiftAmount = performCount
            targetProduct.orderGiftAmount = orderCount
        }

        return proMap?.values?.toList() ?: ArrayList()
    }

    /**
     * Gift figures are stored net of what was performed: amount 5 with performAmount 2 gives
     * giftAmount 3, performGiftAmount 2 and orderGiftAmount 5.
     */
    fun buildGiftProductsNet(list: List<PdaProduct>? = null): List<PdaProduct> {
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }
        val groupMap = groupProductsByType(list)
        val proMap = groupMap[0]
        val giftMap = groupMap[1]
        giftMap?.forEach {
            val count = it.value.amount
            val performCount = it.value.performAmount
            val id = it.value.insideid
            val product = proMap?.get(it.key)
            if (product == null) {
                it.value.amount = 0.0
                it.value.performAmount = 0.0
                it.value.insideid = 0
                proMap?.set(it.key, it.value)
            }
            val targetProduct = product ?: it.value
            targetProduct.giftInsideid = id
            targetProduct.giftAmount = count - performCount
            targetProduct.performGiftAmount = performCount
            targetProduct.orderGiftAmount = count
        }
        // Runs after the gift loop so gift-only rows are covered too: amount 10 with performAmount
        // 4 becomes orderAmount 10 and amount 6.
        proMap?.values?.forEach {
            it.orderAmount = it.amount
            it.amount = it.orderAmount - it.performAmount
        }
        return proMap?.values?.toList() ?: ArrayList()
    }

    /**
     * Unless masked, a null or unparsable raw formats as 0.
     */
    fun formatMaskedNumber(raw: String?, scale: Int = 2): CharSequence {
        return if (shouldMaskValue(raw)) {
            "****"
        } else {
            PdaUtils.run {
                buildPriceText(formatFixed(raw?.toDoubleOrNull() ?: 0.0, scale))
            }
        }
    }

    /**
     * Prices keep four decimal places, amounts two.
     */
    fun formatMaskedAmount(raw: String?): CharSequence = formatMaskedNumber(raw, 2)

    fun formatMaskedPrice(raw: String?): CharSequence = formatMaskedNumber(raw, 4)

    fun formatPurchPrice(product: PdaProduct?): CharSequence {
        return if (shouldMaskValue(product?.purchPrice)) {
            "****"
        } else {
            PdaUtils.run {
                buildPriceText(formatFixed(product?.purchPrice?.toDoubleOrNull() ?: 0.0, 4))
            }
        }
    }

    fun formatPurchMoney(product: PdaProduct?): CharSequence {
        // Masking here follows purchPrice, while the figure shown comes from purchMoney.
        return if (shouldMaskValue(product?.purchPrice)) {
            "****"
        } else {
            PdaUtils.run {
                buildPriceText(formatNumber(product?.purchMoney?.toDoubleOrNull() ?: 0.0))
            }
        }
    }

    /**
     * Masks when raw already holds an asterisk, or unless permissionParams exists with
     * isMonkeyLook true; a null raw is decided by the permission alone.
     */
    fun shouldMaskValue(raw: String?): Boolean {
        if (raw != null && raw.contains("*")) {
            return true
        }
        return PdaAccountManager.instance.get().permissionParams?.isMonkeyLook != true
    }
}
