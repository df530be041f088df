/*
 * Keeps the state of one allocation line's edit screen: a detail item posted into detailItem fans
 * out through LiveData maps into label text, amounts, visibility flags and editability flags.
 * Permission flags are copied once from AllocateConfigHolder when the view model is built. Several
 * editability values read those flags with .value instead of observing them, so they update only
 * when enableEdit, isGift or detailItem changes. The 4InDept values come in separately through
 * locationList4InDept and goodsInfo4InDept and are merged with the item's planned location.
 * combineWith joins two sources into one MediatorLiveData that recomputes when either of them
 * changes.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.annotation.NonNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateProductRequest
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo
import com.daldenia.app.pda.model.PdaLocationInfo
import config.AllocateConfigHolder
import app.pda.util.PdaUtils

//商品明细
class PdaAllocateProductEditViewModel : JPBaseViewModel() {

    @NonNull
    val title = MutableLiveData<String>()

    /** 具体商品信息 */
    @NonNull
    val detailItem = MutableLiveData<PdaAllocateDetailItem>()

    /** 是否为赠品 */
    @NonNull
    val isGift = detailItem.map {
        it.giftType
    }.map {
        // Only a giftType of exactly 2 counts as a gift; null or any other code gives false.
        it == 2
    }

    /** 当前商品批次 */
    @NonNull
    val locationList = MutableLiveData<List<PdaLocationInfo>>()

    /** 当前商品批次----接收方 */
    @NonNull
    val locationList4InDept = MutableLiveData<List<PdaLocationInfo>>()

    @NonNull
    val periodList: LiveData<List<PdaAllocateProductPeriodInfo>> =
        detailItem.map {
            // A null enableTracePeriod gives an empty list; otherwise each comma-separated piece
            // becomes one entry, so "A,B" yields two.
            it.enableTracePeriod?.split(",")?.map { p->
                PdaAllocateProductPeriodInfo(p)
            }?: emptyList()
        }

    @NonNull
    val actualPeriodList: LiveData<List<PdaAllocateProductPeriodInfo>> =
        detailItem.map {
            it.tracePeriodAllocateInList
        }

    @NonNull
    val fromOriginal: LiveData<Boolean> = detailItem.map {
        // True only when getFrom() returns exactly the text "2".
        it.getFrom()=="2"
    }

    @NonNull
    val erp_isUsedOriginBillAmount = MutableLiveData<Boolean>()//金额使用厂商信息
    @NonNull
    val erp_isBillControl = MutableLiveData<Boolean>()//厂商单独控制调拨单类型
    @NonNull
    val erp_isModifyPriceEnable = MutableLiveData<Boolean>()//调拨价修改权限
    @NonNull
    val erp_isAllocateInEditAmountEnable = MutableLiveData<Boolean>()//实际调入数量允许编辑

    val isLookPriceAble = MutableLiveData<Boolean>()//是否允许查看净价

    val deptCode = MutableLiveData<String>()
    val inDeptCode = MutableLiveData<String>()
    val goodsCode = MutableLiveData<String>()
    val billDirection = MutableLiveData<Int>()
    val outDeptType = MutableLiveData<String>()
    val inDeptType = MutableLiveData<String>()

    //是否可编辑
    val enableEdit = MutableLiveData<Boolean>()

    @NonNull
    val remarkHint: LiveData<String> = enableEdit.map {
        if (it) "请输入备注" else ""
    }

    @NonNull
    val isEditAmountEnable: LiveData<Boolean> = enableEdit.map {
        // The flag is read, not observed; a null flag counts as not set, so editing is allowed.
        if (it) erp_isUsedOriginBillAmount.value!=true
        else false
    }

    @NonNull
    val isEditActualAmountEnable: LiveData<Boolean?> = enableEdit.map {
        // Passes the flag through, so a null flag yields null rather than false while editing is
        // on.
        if (it) erp_isAllocateInEditAmountEnable.value
        else false
    }

    /** 调拨价是否允许编辑 */
    @NonNull
    val isEditPurchePriceEnable: LiveData<Boolean> = isGift.combineWith(enableEdit) { g,e->
        if(g == true){
            // A gift never allows price editing, whatever the permissions say.
            false
        }else{
            if (e==true){
                // Both flags must be exactly true, so a null flag blocks editing; changing only
                // these flags later does not update this value.
                erp_isModifyPriceEnable.value==true
                        && isLookPriceAble.value==true
            }else{
                false
            }
        }
    }

    @NonNull
    val needChuwei: LiveData<Boolean> = outDeptType.map {
        // A null type gives false; otherwise the result is true only when the type text lacks the
        // marker text.
        !(it?.contains("专柜") ?: true)
    }

    @NonNull
    val needChuwei4InDept: LiveData<Boolean> = inDeptType.map {
        !(it?.contains("专柜") ?: true)
    }

    /**
     * A goodsType of "2" hides this editor and shows the 4BatchGood ones; every other code,
     * including null, does the reverse.
     */
    @NonNull
    val editAmountVisibility : LiveData<Boolean> = detailItem.map {
        it.goodsType != "2"
    }

    @NonNull
    val isBatchGoods : LiveData<Boolean> = detailItem.map {
        it.goodsType == "2"
    }

    @NonNull
    val editActualAmountVisibility : LiveData<Boolean> = detailItem.map {
        //普通货品提供实际调出、调入数量，批次货品不提供
        it.goodsType != "2"
    }

    @NonNull
    val editAmountVisibility4BatchGood : LiveData<Boolean> = detailItem.map {
        it.goodsType == "2"
    }

    @NonNull
    val editActualAmountVisibility4BatchGood : LiveData<Boolean> = detailItem.map {
        it.goodsType == "2"
    }

    @NonNull
    val titleLine2 =  detailItem.map {
        it.goodsType
    }.map {
        // Unknown or null codes give an empty label.
        when(it){
            "0"-> "普通商品"
            "1"-> "有效期"
            "2"-> "批次商品"
            "3"-> "混批商品"
            else-> ""
        }
    }

    @NonNull
    val isLocationEditable: LiveData<Boolean> = detailItem.map {
        it.unEditableStock != true
    }

    /**
     * Items marked unEditableStock get no current location; otherwise the first stock location
     * with enableAmount above 0 is used, and a null amount counts as 0.
     */
    @NonNull
    val currentLocation: LiveData<PdaLocationInfo?> = detailItem.map {
        it.takeIf {
            it.unEditableStock!=true
        }?.stockLocationLst
    }.map {
        it?.find {
            it.enableAmount?:0>0
        }
    }


    /**
     * Keeps the first planned location only if its stockLocationId appears in locationList4InDept;
     * otherwise it falls back to the location flagged isDefault, then to the first one, then to
     * null. For example, planned id 7 against ids [3, 5 (default)] gives 5.
     */
    @NonNull
    val currentLocation4InDept = detailItem.map {
        it.planInStockLocationLst?.firstOrNull()
    }.combineWith(locationList4InDept){planned,inDeptLocations->
        val unEditable = inDeptLocations?.find {
            planned?.stockLocationId == it.stockLocationId
        }
        if (unEditable!=null){
            planned
        }else{
            val defaultLocation = inDeptLocations?.find {
                it.isDefault == true
            }
            defaultLocation?: inDeptLocations?.firstOrNull()
        }
    }


    /**
     * Makes the same choice as currentLocation and reduces it to its name text, which is empty
     * when nothing matches.
     */
    @NonNull
    val showLocationTitle :LiveData<String> = detailItem.map {
        it.takeIf {
            it.unEditableStock!=true
        }?.stockLocationLst?.find {
            it.enableAmount?:0>0
        }
    }.map {
        it?.stockLocationNameDesc ?: ""
    }


    @NonNull
    val showLocationTitle4InDept :LiveData<String> = currentLocation4InDept.map {
        it?.stockLocationNameDesc ?: ""
    }


    @NonNull
    val needCount :LiveData<Int> = detailItem.map {
        it.needCount?:1
    }


    @NonNull
    val amount :LiveData<Int> = detailItem.map {
        it.amount?:0
    }


    @NonNull
    val actualAmount :LiveData<Int> = detailItem.map {
        // Falls back from actualAmount to exemptionCount and then to 0.
        it.actualAmount?:it.exemptionCount?:0
    }

    @NonNull
    val showSalePrice :LiveData<String> = detailItem.map {
        it.salePrice
    }.map {
        it.forDisplay()
    }


    @NonNull
    val purchPrice :LiveData<String> = detailItem.map {
        it.purchPrice
    }.map {
        it.forDisplay()
    }


    @NonNull
    val stockAmount :LiveData<String> = detailItem.map {
        it.stockAmount?:0
    }.map {
        it.displayStockAmount()
    }

    /** 接收方仓库：商品信息 */
    @NonNull
    val goodsInfo4InDept = MutableLiveData<List<PdaLocationInfo>>()

    /** 接收方仓库：数量 */
    @NonNull
    val stockAmount4InDept: LiveData<String> = goodsInfo4InDept.map {
        // Sums every entry's stock amount and treats a missing fitStockInfo or amount as 0, so [3,
        // missing, 2] shows 5.
        it.map {
            it.fitStockInfo?.stockAmount?:0
        }.sum().displayStockAmount()
    }


    @NonNull
    val isGiftEditable :LiveData<Boolean> = enableEdit.combineWith(detailItem){
        // True only when enableEdit is exactly true and the item is not marked unEditableStock; an
        // item that is not yet set counts as not marked.
        en,de->
        en == true && de?.unEditableStock != true
    }

    @NonNull
    val remark :LiveData<String?> = detailItem.map {
        it.remark
    }.map {
        it
    }

    @NonNull
    val inRemark :LiveData<String?> = detailItem.map {
        it.inRemark
    }.map {
        it
    }

    /**
     * A gift always shows a zero price. Otherwise only an explicit false for isLookPriceAble masks
     * the price, so a null permission still shows it. The permission is read, not observed.
     */
    val showPurchPrice: LiveData<String?> = isGift.combineWith(purchPrice){g,p->
        when{
            g==true->{
                PdaUtils.formatFixed(0.0, 4)
            }
            isLookPriceAble.value==false->{
                "****"
            }else->p
        }
    }

    @NonNull
    val subAmountEnable = amount.map {
        it>0
    }

    @NonNull
    val subActualAmountEnable = actualAmount.map {
        it>0
    }

    /**
     * Text that does not parse as a number, such as a mask, counts as 0 and gives false.
     */
    @NonNull
    val subPriceEnable = purchPrice.map {
        (it.toDoubleOrNull() ?: 0.0) > 0
    }

    override fun getRequests(): List<JetpackBaseViewModel>? {
        return listOf(request)
    }

    /**
     * Receives this view model while it is being constructed; by then every LiveData field
     * declared above has already been initialised.
     */
    val request = PdaAllocateProductRequest(this)

    /**
     * Runs after the property initialisers and before any caller holds the view model, so the
     * flags are set before anything can observe them; each get() call reads the holder again.
     */
    init {
        val config = AllocateConfigHolder
        this.erp_isUsedOriginBillAmount.value = config.get().params.isUsedOriginBillAmount
        this.erp_isBillControl.value = config.get().params.isBillControl
        this.erp_isModifyPriceEnable.value = config.get().params.isModifyPriceEnable
        this.isLookPriceAble.value = config.get().params.isMonkeyLook
        this.erp_isAllocateInEditAmountEnable.value = config.get().params.isAllocateInEditAmountEnable
    }

    /** 合并两个 LiveData，任一变化时用 block 重新计算结果 */
    fun <T, K, R> LiveData<T>.combineWith(
            liveData: LiveData<K>,
            block: (T?, K?) -> R
    ): LiveData<R> {
        // Each change recomputes from the current values of both sources, so a source that has not
        // emitted yet is passed as null. The result receives updates only while it has active
        // observers, and as a member extension it can be called only inside this class.
        val result = MediatorLiveData<R>()
        result.addSource(this) {
            result.value = block(this.value, liveData.value)
        }
        result.addSource(liveData) {
            result.value = block(this.value, liveData.value)
        }
        return result
    }
}

/** A price as the edit screen shows it: four places, a masked price stays masked. */
private fun String?.forDisplay(): String = PdaUtils.formatScaled(this ?: "", 4)

/** A stock amount without trailing zeros. */
private fun Number.displayStockAmount(): String = PdaUtils.formatNumber(toDouble())
