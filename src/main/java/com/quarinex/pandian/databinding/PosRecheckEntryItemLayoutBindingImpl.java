/*
 * Binds one input row of the recheck entry screen. The static id table tells mapBindings where
 * each of the 14 child views goes, the constructor hands them to the base binding and schedules a
 * first pass, and each of the four variable setters sets a dirty bit and requests a rebind.
 * executeBindings then recomputes every view from the current row, task item and view model, so
 * which bit was set never changes what is drawn.
 */
package com.quarinex.pandian.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldenia.app.pos.pandian.model.PosRecheckInputModel;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel;
import com.quarinex.pandian.R;

import build.BR;

/**
 * Fills one input row of the recheck entry screen: the goods of the task (mainInfo) at the top,
 * the row's shelf or batch with its dates, and the amount entered. A display row shows the
 * figures only and hides the amount.
 */
public class PosRecheckEntryItemLayoutBindingImpl extends PosRecheckEntryItemLayoutBinding {

    /**
     * View id to slot in the array mapBindings fills; slots 1 to 14 must match the casts in the
     * private constructor, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Every view is found by its id; slot 0 is the root.
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.pandian_recheck_top_layout, 2);
        sViewsWithIds.put(R.id.pandian_recheck_icon, 3);
        sViewsWithIds.put(R.id.pandian_recheck_x_container, 4);
        sViewsWithIds.put(R.id.pandian_recheck_title, 5);
        sViewsWithIds.put(R.id.pandian_recheck_content_layout, 6);
        sViewsWithIds.put(R.id.pandian_recheck_name, 7);
        sViewsWithIds.put(R.id.pandian_recheck_code, 8);
        sViewsWithIds.put(R.id.pandian_recheck_count, 9);
        sViewsWithIds.put(R.id.pandian_recheck_value_1, 10);
        sViewsWithIds.put(R.id.pandian_recheck_value_2, 11);
        sViewsWithIds.put(R.id.pandian_recheck_value_3, 12);
        sViewsWithIds.put(R.id.pandian_recheck_value_4, 13);
        sViewsWithIds.put(R.id.pandian_recheck_value_5, 14);
    }

    /**
     * Bits: 0x1 info, 0x2 mainInfo, 0x4 mainVm, 0x8 click, 0x10 full invalidate. The all-bits -1
     * start is replaced with 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PosRecheckEntryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private PosRecheckEntryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (the 0), which fits onFieldChange always returning
        // false; the view arguments must keep the base constructor's order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.quarinex.component.view.xlinearlayout.XLinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so the root can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them; since executeBindings treats every
            // bit alike, nothing is lost.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable this layout does not declare; a value of the wrong type
        // throws ClassCastException from the cast.
        if (BR.info == variableId) {
            setInfo((PosRecheckInputModel) variable);
        } else if (BR.mainInfo == variableId) {
            setMainInfo((PosRecheckTaskResponse.RecheckItem) variable);
        } else if (BR.mainVm == variableId) {
            setMainVm((PosRecheckInventoryEntryViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((PosRecheckInventoryEntryActivity.EntryClickActions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setInfo(@Nullable PosRecheckInputModel Info) {
        this.mInfo = Info;
        markDirty(0x1L, BR.info);
    }

    @Override
    public void setMainInfo(@Nullable PosRecheckTaskResponse.RecheckItem MainInfo) {
        this.mMainInfo = MainInfo;
        markDirty(0x2L, BR.mainInfo);
    }

    @Override
    public void setMainVm(@Nullable PosRecheckInventoryEntryViewModel MainVm) {
        this.mMainVm = MainVm;
        markDirty(0x4L, BR.mainVm);
    }

    @Override
    public void setClick(@Nullable PosRecheckInventoryEntryActivity.EntryClickActions Click) {
        this.mClick = Click;
        markDirty(0x8L, BR.click);
    }

    /**
     * The bit is set under the same lock hasPendingBindings and executeBindings take; listeners of
     * that variable are told, then requestRebind schedules executeBindings.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the variables are read, so a setter called while views are being
            // filled leaves a new bit and brings another pass.
            mDirtyFlags = 0;
        }
        PosRecheckInputModel info = mInfo;
        PosRecheckTaskResponse.RecheckItem main = mMainInfo;
        PosRecheckInventoryEntryViewModel vm = mMainVm;
        // A missing view model or null LiveData value counts as not shelf; isShelf is not
        // observed, so a change shows only on the next rebind.
        boolean shelf = vm != null && Boolean.TRUE.equals(vm.isShelf().getValue());
        boolean batch = main != null && main.isBatch();
        boolean display = info != null && info.isDisplay();

        TextViewBindingAdapter.setText(nameText, main == null ? null : main.getGoodsName());
        // Joins unit, bar code and goods number; for box, empty, G01 it shows box | G01.
        TextViewBindingAdapter.setText(codeText, main == null ? null
                : join(main.getBasicUnit(), main.getBarCode(), main.getGoodsNo()));
        String title = null;
        if (info != null) {
            // Batch wins over shelf: a batch task shows the batch number, a shelf task the shelf,
            // and neither gives null, which hides the title.
            title = batch ? info.getBatchNo() : shelf ? info.getGoodsShelf() : null;
        }
        TextViewBindingAdapter.setText(titleText, title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextViewBindingAdapter.setText(valueText1, info == null ? null : info.getProductDate());
        TextViewBindingAdapter.setText(valueText2, info == null ? null : info.getExpireDate());
        TextViewBindingAdapter.setText(valueText3, main == null ? null : main.getStockAmount());
        TextViewBindingAdapter.setText(valueText4, main == null ? null : main.getLocationName());
        TextViewBindingAdapter.setText(valueText5, main == null ? null : main.getTaskStateName());
        // Production and expiry dates show only for batch tasks.
        valueText1.setVisibility(batch ? View.VISIBLE : View.GONE);
        valueText2.setVisibility(batch ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(countText, info == null ? null : info.getAmount());
        // A display row hides the amount and the bottom layout; with no info, display is false and
        // both stay visible with a null amount.
        countText.setVisibility(display ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(display ? View.GONE : View.VISIBLE);
    }

    /**
     * Skips null and empty parts and puts | between the rest; all empty gives the empty string.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (TextUtils.isEmpty(p)) continue;
            if (sb.length() > 0) sb.append(" | ");
            sb.append(p);
        }
        return sb.toString();
    }
}
