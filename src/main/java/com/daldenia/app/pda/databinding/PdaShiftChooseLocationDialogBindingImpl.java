/*
 * Ties the dialog's title, note and location texts to observable values of the view model, and
 * routes taps on four views to the event handler. Setting either variable, or a change in one of
 * the three observed fields, raises a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock, re-registers the observed fields and writes all
 * three texts. The click listeners are attached only on a pass that follows invalidateAll, and
 * each one forwards its own id to _internalCallbackOnClick, which reads the current handler at tap
 * time.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.ui.dialog.PdaShiftChooseLocationDialog;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftChooseLocationDialogViewModel;

import build.BR;
import callback.ClickDispatchListener;

/**
 * Binds the choose-location dialog: slot 1 the title, 2 the note, 3 the location (tap: the
 * location list), 4 clear, 5 confirm, 6 close.
 */
public class PdaShiftChooseLocationDialogBindingImpl extends PdaShiftChooseLocationDialogBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Four listeners, created once in the constructor, carry the ids 1 to 4. The id decides which
     * handler method runs, not the view the listener sits on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public PdaShiftChooseLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root layout, and slots 1 to 6 are the
        // six text views in the order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PdaShiftChooseLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 viewModel.location, 1 viewModel.title, 2 viewModel.desc.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLocation.setTag(null);
        this.tvClear.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvClose.setTag(null);
        // Stores this binding on the root view, which is how a later lookup of the binding from
        // that view finds it.
        setRootTag(root);
        mCallback1 = new ClickDispatchListener(this, 1);
        mCallback2 = new ClickDispatchListener(this, 2);
        mCallback3 = new ClickDispatchListener(this, 3);
        mCallback4 = new ClickDispatchListener(this, 4);
        // Leaves only the constant-bindings bit set, so the first pass writes the texts and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x20 alone. The texts are rewritten on every pass
            // anyway, so the 0x20 bit matters only for reattaching the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than viewModel or eventHandler, which tells the caller
        // that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((PdaShiftChooseLocationDialogViewModel) variable);
        } else if (BR.eventHandler == variableId) {
            setEventHandler((PdaShiftChooseLocationDialog.EventHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PdaShiftChooseLocationDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable PdaShiftChooseLocationDialog.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object notices (BR._all) for slots 0 to 2. Any other property id or
        // slot returns false and leads to no rebind. Example: a change on slot 2, viewModel.desc,
        // sets 1 << 2 = 0x4.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock. A change that arrives during this
            // pass therefore sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        PdaShiftChooseLocationDialogViewModel viewModel = mViewModel;
        MutableLiveData<PdaShiftLocationInfo> viewModelLocation = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelDesc = null;
        PdaShiftLocationInfo location = null;
        String title = null;
        String desc = null;
        if (viewModel != null) {
            viewModelLocation = viewModel.getLocation();
            viewModelTitle = viewModel.getTitle();
            viewModelDesc = viewModel.getDesc();
        }
        // Registration is redone on every pass, so a new view model moves the observers to its
        // observables. A null view model unregisters all three slots.
        updateLiveDataRegistration(0, viewModelLocation);
        updateRegistration(1, viewModelTitle);
        updateRegistration(2, viewModelDesc);
        if (viewModelLocation != null) {
            location = viewModelLocation.getValue();
        }
        if (viewModelTitle != null) {
            title = viewModelTitle.get();
        }
        if (viewModelDesc != null) {
            desc = viewModelDesc.get();
        }
        TextViewBindingAdapter.setText(this.tvTitle, title);
        TextViewBindingAdapter.setText(this.tvDesc, desc);
        // A missing view model, an unset LiveData or a null location all give null text. Otherwise
        // the text is the location's description.
        TextViewBindingAdapter.setText(this.tvLocation, location != null ? location.getLocationDesc() : null);
        // Only a pass after invalidateAll has 0x20 set. The listeners are therefore attached once,
        // and later passes from setters or field changes leave them alone.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvLocation.setOnClickListener(mCallback1);
            this.tvClear.setOnClickListener(mCallback2);
            this.tvConfirm.setOnClickListener(mCallback3);
            this.tvClose.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PdaShiftChooseLocationDialog.EventHandler eventHandler = mEventHandler;
        // A tap before a handler is set, or after it is set back to null, does nothing.
        if (eventHandler == null) {
            return;
        }
        // The ids match the constructor: 1 is the location view, 2 clear, 3 confirm and 4 close.
        // Any other id falls through without effect.
        switch (sourceId) {
            case 1:
                eventHandler.openLocationList();
                break;
            case 2:
                eventHandler.clearLocation();
                break;
            case 3:
                eventHandler.confirmLocation();
                break;
            case 4:
                eventHandler.dismiss();
                break;
        }
    }

    // 0x1 viewModel.location, 0x2 viewModel.title, 0x4 viewModel.desc, 0x8 viewModel,
    // 0x10 eventHandler, 0x20 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
