/*
 * Generated binding that copies the view model's title into the title text view whenever the view
 * model is replaced or its title field changes. A change only sets bits in dirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and does
 * the work, so several changes made before the next pass collapse into a single update.
 */
package com.quarinex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingids.PrinterBindings;
import build.BR;
import com.quarinex.printer.R;
import com.quarinex.printer.ui.mvvm.viewmodel.PrintSettingViewModel;

/**
 * Implementation for print_setting_layout. Slot 0 is the root (tag "layout/print_setting_layout_0"),
 * slot 1 the title (tag "binding_1", text = viewModel.title, observed), slots 2-5 the views found by
 * id.
 */
public class PrintSettingLayoutBindingImpl extends PrintSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2-5 are filled by view id when mapBindings walks the layout; the root and the
        // title are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.print_on, 2);
        sViewsWithIds.put(R.id.print_off, 3);
        sViewsWithIds.put(R.id.rl_ly, 4);
        sViewsWithIds.put(R.id.save, 5);
    }

    /** 0x1 viewModel.title changed, 0x2 viewModel set, 0x4 everything. */
    private long dirtyFlags = -1;

    public PrintSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrintSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the observed title.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]);
        // The lookup tags are cleared once the views are mapped, and invalidateAll sets the
        // all-dirty bit so the first pass writes the title.
        this.tvTitle.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (PrinterBindings.VIEW_MODEL == variableId) {
            setViewModel((PrintSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PrintSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(PrinterBindings.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with BR._all, so a title change on slot 0 marks bit 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any pending change rebinds the title.
        if ((dirtyFlags & 0x7L) != 0) {
            PrintSettingViewModel viewModel = this.mViewModel;
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            // Moves the slot-0 observation to the current title field; with no view model, the
            // slot is cleared and the text is set to null.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.tvTitle, title != null ? title.get() : null);
        }
    }
}
