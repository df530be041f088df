/*
 * Abstract data binding for the by-goods location page. It keeps the inflated views as final
 * fields and the view model in mVm. Both inflate and bind go through ViewDataBinding with this
 * layout and DataBindingUtil.getDefaultComponent(), so the data binding library picks the concrete
 * subclass for the layout. setVm is left to that subclass, which both stores the view model and
 * marks the binding dirty.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * Binding for pda_shift_location_manage_by_product_layout: the search box, the goods found (code
 * and name, from the view model's locations of a goods) and the list of its locations.
 */
public abstract class PdaShiftLocationManageByProductLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText etKey;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvGoodsCode;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    /**
     * Only the subclass's setVm writes this field; getVm returns it unchanged, so it stays null
     * until a view model is set.
     */
    @Bindable
    public PdaShiftLocationManageViewModel mVm;

    public PdaShiftLocationManageByProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etKey, ImageView ivSearch, TextView tvGoodsCode, TextView tvGoodsName, BBSRecyclerView2 recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKey = etKey;
        this.ivSearch = ivSearch;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable PdaShiftLocationManageViewModel vm);

    @Nullable
    public PdaShiftLocationManageViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaShiftLocationManageByProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with a null root no parent
        // layout params are applied to it.
        return ViewDataBinding.<PdaShiftLocationManageByProductLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_by_product_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, using the
     * same default component as inflate.
     */
    public static PdaShiftLocationManageByProductLayoutBinding bind(@NonNull View view) {
        return (PdaShiftLocationManageByProductLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pda_shift_location_manage_by_product_layout);
    }
}
