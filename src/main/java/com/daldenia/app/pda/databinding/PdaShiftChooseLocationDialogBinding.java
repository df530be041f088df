/*
 * Declares the six text views of the choose-location dialog and its two bindable variables, and
 * leaves the setters and the binding work to a subclass. Callers get an instance from inflate or
 * bind, which both use this layout resource and the default binding component. They then set a
 * view model, so that the texts show, and an event handler, so that taps have a receiver.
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
import com.daldenia.app.pda.shift.ui.dialog.PdaShiftChooseLocationDialog;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftChooseLocationDialogViewModel;

/**
 * Binding of pda_shift_choose_location_dialog: the title, the note and the location of the
 * dialog's view model, and the taps that the dialog's event handler takes.
 */
public abstract class PdaShiftChooseLocationDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvClose;

    /**
     * Read back by getViewModel. Write it through setViewModel, because that setter also marks the
     * variable dirty and asks for a rebind, and a plain field write does neither.
     */
    @Bindable
    public PdaShiftChooseLocationDialogViewModel mViewModel;

    /**
     * May be null, in which case the subclass ignores every tap.
     */
    @Bindable
    public PdaShiftChooseLocationDialog.EventHandler mEventHandler;

    /**
     * The six views arrive already located from the subclass's bindings array, in this parameter
     * order. _localFieldCount sizes the table of observed fields that the base keeps.
     */
    public PdaShiftChooseLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, TextView tvDesc, TextView tvLocation, TextView tvClear, TextView tvConfirm,
        TextView tvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvLocation = tvLocation;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvClose = tvClose;
    }

    public abstract void setViewModel(@Nullable PdaShiftChooseLocationDialogViewModel viewModel);

    @Nullable
    public PdaShiftChooseLocationDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventHandler(@Nullable PdaShiftChooseLocationDialog.EventHandler eventHandler);

    @Nullable
    public PdaShiftChooseLocationDialog.EventHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static PdaShiftChooseLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PdaShiftChooseLocationDialogBinding>inflateInternal(inflater, R.layout.pda_shift_choose_location_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaShiftChooseLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only when view is the root of pda_shift_choose_location_dialog.
     */
    public static PdaShiftChooseLocationDialogBinding bind(@NonNull View view) {
        return (PdaShiftChooseLocationDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pda_shift_choose_location_dialog);
    }
}
