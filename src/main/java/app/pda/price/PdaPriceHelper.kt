/*
 * Backs the PDA allocation and price screens. It reads boolean switches from the "pda_sp"
 * preference store, formats purchase price and money text, and saves or restores one stashed
 * allocation bill. Price masking depends on the shared AllocateConfigHolder params. The bill is
 * cached under a key built from the platform number, so saving and reading only meet while that
 * number stays the same.
 */
package app.pda.price

import android.content.Context
import app.pda.PdaConstants
import app.pda.util.PdaUtils
import com.quarinex.basic.app.UVBaseApplication
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.quarinex.common.function.AppConfigManager
import com.quarinex.component.util.cache.CacheUtil
import com.daldenia.app.pda.model.PdaProduct
import com.daldenia.app.pda.model.PdaStashBill
import config.AllocateConfigHolder

object PdaPriceHelper {

    fun isRealInAmount(context: Context): Boolean {
        // An unset key counts as false, unlike the two switches below, which default to true.
        return PreferenceUtils.getBoolean(context, "pda_sp", "key_is_real_in_amount", false)
    }

    fun isDefaultOriginalOrderAmount(context: Context): Boolean {
        return PreferenceUtils.getBoolean(
            context, "pda_sp",
            "key_is_default_original_order_amount", true
        )
    }

    fun formatPurchPrice(product: PdaProduct?): CharSequence {
        // Masking is checked first, so a masked price is never parsed.
        return if (isPriceMasked(product?.purchPrice)) {
            PdaConstants.MASK_TEXT
        } else {
            // A null or non-numeric price prints as zero with four fixed decimals.
            PdaUtils.buildPriceText(
                PdaUtils.formatFixed(product?.purchPrice?.toDoubleOrNull() ?: 0.0, 4)
            )
        }
    }

    fun isShowCountConfirmWindow(context: Context): Boolean {
        return PreferenceUtils.getBoolean(
            context, "pda_sp",
            "key_is_show_count_confirm_window", true
        )
    }

    fun formatPurchMoney(product: PdaProduct?): CharSequence {
        // Masking here is decided by the unit price string, so the money shows or hides together
        // with the price.
        return if (isPriceMasked(product?.purchPrice)) {
            PdaConstants.MASK_TEXT
        } else {
            // A null or unparseable purchMoney is formatted as 0.0.
            PdaUtils.buildPriceText(
                PdaUtils.formatNumber(product?.purchMoney?.toDoubleOrNull() ?: 0.0)
            )
        }
    }

    /** Same as isPriceMasked (the name the detail statistics use). */
    fun isPriceHidden(price: String?): Boolean = isPriceMasked(price)

    /** isMonkeyLook 为 false 或价格本身已含 * 时隐藏价格 */
    fun isPriceMasked(price: String?): Boolean {
        // Prices are hidden whenever isMonkeyLook is off, and otherwise only when the text already
        // holds a "*".
        return !AllocateConfigHolder.instance.get().params.isMonkeyLook
                || price?.contains("*") == true
    }

    fun saveAllocationInStashInfo(bill: PdaStashBill) {
        // Platform "A1" gives the key "A1-pdaallocateindetail", which getAllocationInStashInfo
        // must rebuild identically.
        val stashKey =
            AppConfigManager.getInstance().getPlatformNum() + "-%s".format("pdaallocateindetail")
        CacheUtil.saveObject(
            UVBaseApplication.getInstance(), stashKey,
            bill, false
        )
    }

    /**
     * The key here must match the one built in saveAllocationInStashInfo.
     */
    fun getAllocationInStashInfo(): PdaStashBill? {
        return CacheUtil.readObject(
            UVBaseApplication.getInstance(),
            AppConfigManager.getInstance().getPlatformNum() + "-%s".format("pdaallocateindetail"),
            PdaStashBill::class.java, false
        )
    }
}
