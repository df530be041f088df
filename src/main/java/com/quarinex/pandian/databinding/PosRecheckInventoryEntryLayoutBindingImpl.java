/*
 * Binds a recheck inventory entry screen to three inputs: a view model, a recheck item and a
 * click-actions object. Setters and LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits, reads the view model's LiveData flags and
 * the item's fields, and writes only the views whose inputs changed. Six LiveData slots (0–5) are
 * registered while binding and report back through onFieldChange. Ten PositionClickListener
 * objects route every click into onItemClick, which forwards it by source id to whichever
 * click-actions object is current.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel;

import app.ui.click.PositionClickListener;

import app.listdata.ListDataModel;

import build.BR;

public class PosRecheckInventoryEntryLayoutBindingImpl extends PosRecheckInventoryEntryLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here have ids but no binding expressions; each id maps to its index in the
        // bindings array (19 to 31), which the constructor reads to fill the base-class fields.
        sViewsWithIds.put(R.id.ll_title_content, 19);
        sViewsWithIds.put(R.id.tbl_title, 20);
        sViewsWithIds.put(R.id.single_and_continuous_scan_layout, 21);
        sViewsWithIds.put(R.id.scan_product_info_layout, 22);
        sViewsWithIds.put(R.id.tv_goods_desc, 23);
        sViewsWithIds.put(R.id.scan_goods_count_barrier, 24);
        sViewsWithIds.put(R.id.tv_scan_goods_stock_count_label, 25);
        sViewsWithIds.put(R.id.tv_scan_goods_count_label, 26);
        sViewsWithIds.put(R.id.tv_scan_goods_count, 27);
        sViewsWithIds.put(R.id.et_content_net, 28);
        sViewsWithIds.put(R.id.ll_number, 29);
        sViewsWithIds.put(R.id.et_content_num, 30);
        sViewsWithIds.put(R.id.tv_continuous_desc, 31);
    }

    /**
     * Bits 0x1 to 0x20 mark LiveData slots 0 to 5, 0x40 the view model, 0x80 the click object,
     * 0x100 the item and 0x200 a full invalidation. Higher bits are set only on the local copy
     * inside executeBindings, to record which branch each derived value took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    // click listeners, named by the source id they report
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback3;

    public PosRecheckInventoryEntryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 32 views under root into an array, by binding tag or through sViewsWithIds,
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PosRecheckInventoryEntryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local LiveData slots tracked through updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Each bound view's mapping tag is cleared once the view is held in a field.
        this.btnNewItem.setTag(null);
        this.btnRecommend.setTag(null);
        this.btnRefresh.setTag(null);
        this.btnSubmit.setTag(null);
        this.clScanButtonLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlScanNumberLayout.setTag(null);
        this.rlScanSuccessLayout.setTag(null);
        this.rlSpuInfoContent.setTag(null);
        this.tvBatchPrice.setTag(null);
        this.tvBatch.setTag(null);
        this.tvDescScanGoodsStockCount.setTag(null);
        this.tvEntryGoodsStockCount.setTag(null);
        this.tvManual.setTag(null);
        this.tvPreviewModule.setTag(null);
        this.tvScan.setTag(null);
        this.tvScanLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 8);
        // Each listener carries a fixed source id that onItemClick switches on; executeBindings
        // attaches them to views.
        mCallback9 = new PositionClickListener(this, 9);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback3 = new PositionClickListener(this, 3);
        // Schedules the first bind with every input treated as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough, because every mask tested in executeBindings includes it,
                // so each value is recomputed and each view written.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter while a bind was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves every field untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity.EntryClickActions) variable);
        }
        else if (BR.info == variableId) {
            setInfo((com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse.RecheckItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel Vm) {
        // The field is stored before the bit is set, so the scheduled pass reads the new view
        // model; 0x40 is in every LiveData mask, so all six slots are re-registered against it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity.EntryClickActions Click) {
        // 0x80 appears in no mask that executeBindings tests, so no view is rewritten; onItemClick
        // reads mClick at click time instead.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse.RecheckItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x100 drives the goods summary, batch alpha, stock amount and location text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: slots 0 and 2 both hold
        // vm.isPreview, 1 isShelf, 3 isPlate, 4 isLocation and 5 the input list. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFlag0((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmFlag1((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmFlag2((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmFlag3((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmFlag4((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeInputList((MutableLiveData<ListDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFlag0(MutableLiveData<Boolean> VmFlag, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other field id is ignored
        // and reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlag1(MutableLiveData<Boolean> VmFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlag2(MutableLiveData<Boolean> VmFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlag3(MutableLiveData<Boolean> VmFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlag4(MutableLiveData<Boolean> VmFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputList(MutableLiveData<ListDataModel> InputList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 makes executeBindings re-read the list and pass it to
                    // BindingAdapters.setInputList.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PosRecheckInventoryEntryViewModel vm = mVm;
        PosRecheckTaskResponse.RecheckItem info = mInfo;
        boolean notPreview;
        LiveData<Boolean> vmIsShelf;
        Boolean vmIsShelfValue;
        boolean isShelf;
        float spuInfoPaddingEnd;
        boolean notShelf;
        int previewVisibility;
        boolean isPlate;
        ListDataModel inputList;
        String checkTitle;
        int shelfVisibility;
        // 0x37f covers every LiveData slot, the view model, the item and full invalidation; when
        // none of these is set, the defaults below are used and no write that needs them runs.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Scan-success visibility depends on preview, shelf and location, so slots 0, 1 and 4,
            // plus the view model and invalidation (0x253), all trigger this read.
            long previewDirty = dirtyFlags & 0x253L;
            if (previewDirty != 0) {
                // read vm.isPreview
                LiveData<Boolean> vmIsPreview = ((vm != null) ? vm.isPreview() : null);
                updateLiveDataRegistration(0, vmIsPreview);
                // safeUnbox turns a null holder or value into false, so a missing view model
                // counts as not in preview.
                notPreview = !ViewDataBinding.safeUnbox(vmIsPreview != null ? vmIsPreview.getValue() : null);
                if (previewDirty != 0) {
                    if (notPreview) {
                            // 0x2000000 records not-preview, which the shelf and location logic
                            // below tests before deciding whether the scan number may show.
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                notPreview = false;
            }
            // 0x342 includes the item bit (0x100) because the item-based location text is blanked
            // when on a shelf, so the shelf flag is needed whenever the item changes.
            if ((dirtyFlags & 0x342L) != 0) {
                // read vm.isShelf
                vmIsShelf = ((vm != null) ? vm.isShelf() : null);
                updateLiveDataRegistration(1, vmIsShelf);
                vmIsShelfValue = ((vmIsShelf != null) ? vmIsShelf.getValue() : null);
                isShelf = ViewDataBinding.safeUnbox(vmIsShelfValue);
                if ((dirtyFlags & 0x242L) != 0) {
                    if (isShelf) {
                            dirtyFlags = dirtyFlags | 0x20000L | 0x200000L | 0x8000000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x10000L | 0x100000L | 0x4000000L;
                    }
                }
                // When not in preview, 0x800000000 means the shelf forces the scan number on, and
                // 0x400000000 means vm.isLocation must be read instead.
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (isShelf) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x242L) != 0) {
                    // The title is one of two fixed strings chosen by isShelf; 0 and 8 are
                    // View.VISIBLE and View.GONE.
                    checkTitle = isShelf ? "盘点货架" : "盘点储位";
                    shelfVisibility = isShelf ? 0 : 8;
                    // End padding is read from one of two dimension resources, the 40pt one on a
                    // shelf and the 0pt one otherwise.
                    spuInfoPaddingEnd = this.rlSpuInfoContent.getResources()
                            .getDimension(isShelf ? R.dimen.pos_pandian_40pt : R.dimen.pos_pandian_0pt);
                } else {
                    checkTitle = null;
                    spuInfoPaddingEnd = 0.0F;
                    shelfVisibility = 0;
                }
                notShelf = !isShelf;
                // 0x8000 marks not-shelf, so the location text is built from the item further
                // down; 0x4000 is the shelf case.
                if ((dirtyFlags & 0x342L) != 0) {
                    if (notShelf) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                vmIsShelf = null;
                vmIsShelfValue = null;
                checkTitle = null;
                spuInfoPaddingEnd = 0.0F;
                notShelf = false;
                isShelf = false;
                shelfVisibility = 0;
            }
            // Slot 2 is a second registration of vm.isPreview, and it drives only the scan button
            // and scan number layouts.
            long previewVisibilityDirty = dirtyFlags & 0x244L;
            if (previewVisibilityDirty != 0) {
                // read vm.isPreview
                LiveData<Boolean> vmIsPreview = ((vm != null) ? vm.isPreview() : null);
                updateLiveDataRegistration(2, vmIsPreview);
                boolean isPreview = ViewDataBinding.safeUnbox(vmIsPreview != null ? vmIsPreview.getValue() : null);
                if (previewVisibilityDirty != 0) {
                    dirtyFlags |= isPreview ? 0x80000000L : 0x40000000L;
                }
                // Preview hides both layouts (GONE, 8); otherwise they are VISIBLE (0).
                previewVisibility = isPreview ? 8 : 0;
            } else {
                previewVisibility = 0;
            }
            long plateDirty = dirtyFlags & 0x348L;
            // 0x800 records plate, so the stock amount is read from the item below; 0x400 is the
            // masked case.
            if (plateDirty != 0) {
                // read vm.isPlate
                LiveData<Boolean> vmIsPlate = ((vm != null) ? vm.isPlate() : null);
                updateLiveDataRegistration(3, vmIsPlate);
                isPlate = ViewDataBinding.safeUnbox(vmIsPlate != null ? vmIsPlate.getValue() : null);
                if (plateDirty != 0) {
                    if (isPlate) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                isPlate = false;
            }
            // 0x260 means invalidation, view model or slot 5; the list is null when the view model
            // or its holder is null.
            if ((dirtyFlags & 0x260L) != 0) {
                // read vm.inputList
                LiveData<ListDataModel> vmInputList = ((vm != null) ? vm.getInputListData() : null);
                updateLiveDataRegistration(5, vmInputList);
                inputList = ((vmInputList != null) ? vmInputList.getValue() : null);
            } else {
                inputList = null;
            }
        } else {
            vmIsShelf = null;
            inputList = null;
            checkTitle = null;
            vmIsShelfValue = null;
            notPreview = false;
            previewVisibility = 0;
            isPlate = false;
            spuInfoPaddingEnd = 0.0F;
            notShelf = false;
            isShelf = false;
            shelfVisibility = 0;
        }
        long infoDirty = dirtyFlags & 0x300L;
        String goodsNo;
        String barCode;
        String basicUnit;
        boolean goodsNoNull;
        boolean barCodeNull;
        boolean basicUnitNull;
        float batchAlpha;
        if (infoDirty != 0) {
            boolean batch;
            // A null item is treated as one with no goods number, bar code or unit, and not batch.
            if (info != null) {
                goodsNo = info.getGoodsNo();
                barCode = info.getBarCode();
                basicUnit = info.getBasicUnit();
                batch = info.isBatch();
            } else {
                goodsNo = null;
                barCode = null;
                basicUnit = null;
                batch = false;
            }
            if (infoDirty != 0) {
                dirtyFlags |= batch ? 0x800000L : 0x400000L;
            }
            goodsNoNull = goodsNo == null;
            barCodeNull = barCode == null;
            basicUnitNull = basicUnit == null;
            // Batch items dim the view that reports source 3 to 40% opacity; all others are fully
            // opaque.
            batchAlpha = batch ? 0.4F : 1.0F;
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= goodsNoNull ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= barCodeNull ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= basicUnitNull ? 0x2000L : 0x1000L;
            }
        } else {
            goodsNo = null;
            barCode = null;
            basicUnit = null;
            goodsNoNull = false;
            barCodeNull = false;
            basicUnitNull = false;
            batchAlpha = 0.0F;
        }
        // Runs whenever not in preview, so scan visibility gets isShelf even if the shelf block
        // above was skipped, for example when only slot 0 or slot 4 changed.
        if ((dirtyFlags & 0x2000000L) != 0) {
            // read vm.isShelf, keeping the earlier holder when vm is null
            if (vm != null) {
                vmIsShelf = vm.isShelf();
            }
            updateLiveDataRegistration(1, vmIsShelf);
            // With a null view model the earlier holder, if any, is kept; with no holder, the
            // earlier unboxed value is the fallback.
            isShelf = ViewDataBinding.safeUnbox(vmIsShelf != null ? vmIsShelf.getValue() : vmIsShelfValue);
            if ((dirtyFlags & 0x242L) != 0) {
                if (isShelf) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000L | 0x8000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (isShelf) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // read basicUnit + " | " + barCode + " | " + goodsNo
        String goodsSummary;
        if ((dirtyFlags & 0x300L) != 0) {
            // Null parts become empty text. For example, unit box, bar code null and goods number
            // A1 give "box |  | A1".
            String goodsNoText = goodsNoNull ? "" : goodsNo;
            String barCodeText = barCodeNull ? "" : barCode;
            String unitText = (basicUnitNull ? "" : basicUnit) + " | ";
            String unitAndBarCode = unitText + barCodeText;
            String unitAndBarCodeSeparated = unitAndBarCode + " | ";
            goodsSummary = unitAndBarCodeSeparated + goodsNoText;
        } else {
            goodsSummary = null;
        }
        String stockAmount;
        String locationText;
        if ((dirtyFlags & 0x8800L) != 0) {
            // The stock amount is read from the item only in the plate case (0x800); the location
            // text only when not on a shelf (0x8000).
            stockAmount = (dirtyFlags & 0x800L) != 0 && info != null ? info.getStockAmount() : null;
            if ((dirtyFlags & 0x8000L) != 0) {
                String locationCode;
                String locationName;
                if (info != null) {
                    locationCode = info.getLocationCode();
                    locationName = info.getLocationName();
                } else {
                    locationName = null;
                    locationCode = null;
                }
                // read info.locationCode+" "+info.locationName
                String locationCodeText = locationCode + " ";
                // Example: code B-01 and name Cold give "B-01 Cold".
                locationText = locationCodeText + locationName;
            } else {
                locationText = null;
            }
        } else {
            stockAmount = null;
            locationText = null;
        }
        // stock amount is masked unless vm.isPlate
        if ((dirtyFlags & 0x348L) != 0) {
            // This also runs when only the item changed, so a new item shows *** whenever plate is
            // false, even when the item is null.
            if (!isPlate) {
                stockAmount = "***";
            }
        } else {
            stockAmount = null;
        }
        if ((dirtyFlags & 0x342L) != 0) {
            // On a shelf the location line is set to empty text rather than null.
            if (!notShelf) {
                locationText = "";
            }
        } else {
            locationText = null;
        }
        boolean showScanNumber;
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read vm.isLocation
            LiveData<Boolean> vmIsLocation = ((vm != null) ? vm.isLocation() : null);
            // Slot 4 is read only when not in preview and not on a shelf.
            updateLiveDataRegistration(4, vmIsLocation);
            showScanNumber = ViewDataBinding.safeUnbox(vmIsLocation != null ? vmIsLocation.getValue() : null);
        } else {
            showScanNumber = false;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            // A shelf forces scan-success on; without the not-preview bit the result is false.
            if (isShelf) {
                showScanNumber = true;
            }
        } else {
            showScanNumber = false;
        }
        // Trace: not preview, not shelf and isLocation true gives VISIBLE (0); preview true gives
        // GONE (8) whatever the other flags are.
        long scanNumberDirty = dirtyFlags & 0x253L;
        int scanNumberVisibility;
        if (scanNumberDirty != 0) {
            if (!notPreview) {
                showScanNumber = false;
            }
            if (scanNumberDirty != 0) {
                dirtyFlags |= showScanNumber ? 0x20000000L : 0x10000000L;
            }
            scanNumberVisibility = showScanNumber ? 0 : 8;
        } else {
            scanNumberVisibility = 0;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listeners are final, so they are attached only on full invalidation. Source ids
            // are btnNewItem 9, btnRecommend 6, btnRefresh 5, btnSubmit 8, mboundView4 1,
            // mboundView8 3, tvEntryGoodsStockCount 10, tvManual 2, tvScan 7 and tvScanLocation 4.
            this.btnNewItem.setOnClickListener(this.mCallback9);
            this.btnRecommend.setOnClickListener(this.mCallback6);
            this.btnRefresh.setOnClickListener(this.mCallback5);
            this.btnSubmit.setOnClickListener(this.mCallback8);
            this.mboundView4.setOnClickListener(this.mCallback1);
            this.mboundView8.setOnClickListener(this.mCallback3);
            this.tvEntryGoodsStockCount.setOnClickListener(this.mCallback10);
            this.tvManual.setOnClickListener(this.mCallback2);
            this.tvScan.setOnClickListener(this.mCallback7);
            this.tvScanLocation.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            this.clScanButtonLayout.setVisibility(previewVisibility);
            this.rlScanNumberLayout.setVisibility(previewVisibility);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // The view reporting source 1 is shown only on a shelf; its padding and title follow
            // the same flag.
            this.mboundView4.setVisibility(shelfVisibility);
            ViewBindingAdapter.setPaddingEnd(this.rlSpuInfoContent, spuInfoPaddingEnd);
            TextViewBindingAdapter.setText(this.tvBatchPrice, checkTitle);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // View.setAlpha needs API 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.mboundView8.setAlpha(batchAlpha);
            }
            TextViewBindingAdapter.setText(this.tvDescScanGoodsStockCount, goodsSummary);
        }
        if ((dirtyFlags & 0x253L) != 0) {
            this.rlScanSuccessLayout.setVisibility(scanNumberVisibility);
        }
        if ((dirtyFlags & 0x342L) != 0) {
            TextViewBindingAdapter.setText(this.rlSpuInfoContent, locationText);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // This call is also made with null, when the view model or its list holder is null.
            BindingAdapters.setInputList(this.tvBatch, inputList);
        }
        if ((dirtyFlags & 0x348L) != 0) {
            TextViewBindingAdapter.setText(this.tvPreviewModule, stockAmount);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // clicks
        com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity.EntryClickActions clicks = mClick;
        // clicks != null
        boolean clicksJavaLangObjectNull = false;

        // A null mClick makes every click a no-op, and since the object is read at click time, a
        // later setClick takes effect without a rebind.
        clicksJavaLangObjectNull = (clicks) != (null);
        if (clicksJavaLangObjectNull) {


            // Ids follow the listeners attached in executeBindings; for example, btnRefresh
            // reports 5, which calls onPreview, and tvScanLocation reports 4, which calls onSave.
            // Any other id does nothing.
            switch(sourceId) {
                case 1: {
                    // clicks.onStartScan()
                    clicks.onStartScan();
                    break;
                }
                case 2: {
                    // clicks.onSingleScan()
                    clicks.onSingleScan();
                    break;
                }
                case 3: {
                    // clicks.onCancel()
                    clicks.onCancel();
                    break;
                }
                case 4: {
                    // clicks.onSave()
                    clicks.onSave();
                    break;
                }
                case 5: {
                    // clicks.onPreview()
                    clicks.onPreview();
                    break;
                }
                case 6: {
                    // clicks.onShelfSelect()
                    clicks.onShelfSelect();
                    break;
                }
                case 7: {
                    // clicks.onLocationSelect()
                    clicks.onLocationSelect();
                    break;
                }
                case 8: {
                    // clicks.onSubmit()
                    clicks.onSubmit();
                    break;
                }
                case 9: {
                    // clicks.onRefresh()
                    clicks.onRefresh();
                    break;
                }
                case 10: {
                    // clicks.onContinuousScan()
                    clicks.onContinuousScan();
                    break;
                }
            }
        }
    }
}
