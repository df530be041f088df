/*
 * Declares the view handles and two bindable variables for one row of the shift history list. The
 * first variable is a record whose bill number, creation time, department, stock count and
 * preparer fill the text views; the second is the list screen's view model. The static inflate and
 * bind helpers tie the fixed pda_shift_history_item_layout resource to this type through the data
 * binding library. Callers inflate or bind once, then call setInfo with the record the row should
 * show.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel;

public abstract class PdaShiftHistoryItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView billNumberText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView createTimeTitle;
    @NonNull
    public final TextView deptText;
    @NonNull
    public final TextView deptTitle;
    @NonNull
    public final TextView stockCountText;
    @NonNull
    public final TextView goodAmountTitle;
    @NonNull
    public final TextView buildManText;
    @NonNull
    public final TextView preparerTitle;
    /**
     * This is the record currently shown. Assign it through setInfo, because only that call raises
     * the dirty bit that triggers a rebind.
     */
    @Bindable
    public PdaShiftQueryListWithPageResp.Record mInfo;
    /**
     * Exposed through getVm. No expression in the implementation's binding pass reads it.
     */
    @Bindable
    public PdaShiftHistoryViewModel mVm;

    /**
     * Holds both the title labels and the value texts. Only the value texts are written during
     * binding; the titles are kept as handles.
     */
    public PdaShiftHistoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView billNumberText, TextView createTimeText, TextView createTimeTitle, TextView deptText,
        TextView deptTitle, TextView stockCountText, TextView goodAmountTitle, TextView buildManText,
        TextView preparerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billNumberText = billNumberText;
        this.createTimeText = createTimeText;
        this.createTimeTitle = createTimeTitle;
        this.deptText = deptText;
        this.deptTitle = deptTitle;
        this.stockCountText = stockCountText;
        this.goodAmountTitle = goodAmountTitle;
        this.buildManText = buildManText;
        this.preparerTitle = preparerTitle;
    }

    /**
     * Implementations store the record and schedule a pass that rewrites the five value texts.
     */
    public abstract void setInfo(@Nullable PdaShiftQueryListWithPageResp.Record info);

    @Nullable
    public PdaShiftQueryListWithPageResp.Record getInfo() {
        return mInfo;
    }

    public abstract void setVm(@Nullable PdaShiftHistoryViewModel vm);

    @Nullable
    public PdaShiftHistoryViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaShiftHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot decides whether the row is added to
        // root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdaShiftHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaShiftHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PdaShiftHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_item_layout, null, false, component);
    }

    public static PdaShiftHistoryItemLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view, for example one already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from pda_shift_history_item_layout.
        return (PdaShiftHistoryItemLayoutBinding)bind(component, view, R.layout.pda_shift_history_item_layout);
    }
}
