/*
 * Declares the view handles and the view-model slot for the shift history detail screen. That
 * covers a title bar, the bill header texts, item and piece count texts and a recycler view of
 * entries. Every static inflate and bind method passes the fixed layout
 * pda_shift_history_detail_layout to the data binding library, which returns the binding for that
 * layout. Callers get an instance through inflate or bind, then call setVm to supply data; the
 * subclass fills these fields and implements setVm.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftHistoryDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTitleLayout;
    @NonNull
    public final ConstraintLayout billLayout;
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @NonNull
    public final ConstraintLayout totalLayout;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView tvBillNumber;
    @NonNull
    public final TextView tvDetailBillTitle;
    @NonNull
    public final TextView tvDetailDepartment;
    @NonNull
    public final TextView tvDetailDeptTitle;
    @NonNull
    public final TextView tvDetailItemNum;
    @NonNull
    public final TextView tvDetailPieceNum;
    @NonNull
    public final TextView tvDetailRemark;
    @NonNull
    public final TextView tvDetailRemarkTitle;
    @NonNull
    public final View vDetailOval;
    /**
     * Read by the subclass's executeBindings. Assign it through setVm so a dirty bit is raised and
     * a rebind requested; writing the field directly does neither.
     */
    @Bindable
    public PdaShiftHistoryDetailViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observed LiveData slots to reserve; the
     * detail implementation passes 4. Each view is assigned once here and never reassigned.
     */
    public PdaShiftHistoryDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flTitleLayout, ConstraintLayout billLayout, BBSRecyclerView2 recyclerView,
        ConstraintLayout totalLayout, TitleBarLayout titleBar, TextView tvBillNumber, TextView tvDetailBillTitle,
        TextView tvDetailDepartment, TextView tvDetailDeptTitle, TextView tvDetailItemNum, TextView tvDetailPieceNum,
        TextView tvDetailRemark, TextView tvDetailRemarkTitle, View vDetailOval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleLayout = flTitleLayout;
        this.billLayout = billLayout;
        this.recyclerView = recyclerView;
        this.totalLayout = totalLayout;
        this.titleBar = titleBar;
        this.tvBillNumber = tvBillNumber;
        this.tvDetailBillTitle = tvDetailBillTitle;
        this.tvDetailDepartment = tvDetailDepartment;
        this.tvDetailDeptTitle = tvDetailDeptTitle;
        this.tvDetailItemNum = tvDetailItemNum;
        this.tvDetailPieceNum = tvDetailPieceNum;
        this.tvDetailRemark = tvDetailRemark;
        this.tvDetailRemarkTitle = tvDetailRemarkTitle;
        this.vDetailOval = vDetailOval;
    }

    /**
     * Implementations store the view model and schedule a binding pass that re-reads every
     * property it exposes.
     */
    public abstract void setVm(@Nullable PdaShiftHistoryDetailViewModel vm);

    @Nullable
    public PdaShiftHistoryDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaShiftHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the layout is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Kept for callers that pass their own component; the layout resource is fixed, so the
        // returned type always matches this class.
        return ViewDataBinding.<PdaShiftHistoryDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PdaShiftHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied to the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaShiftHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PdaShiftHistoryDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_history_detail_layout, null, false, component);
    }

    public static PdaShiftHistoryDetailLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftHistoryDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from pda_shift_history_detail_layout.
        return (PdaShiftHistoryDetailLayoutBinding)bind(component, view, R.layout.pda_shift_history_detail_layout);
    }
}
