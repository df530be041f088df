/*
 * Binds the content tag screen. The title bar gets a fixed title on a full refresh, and the cancel
 * and confirm texts get click listeners that forward to the click handler. Setters store their
 * value and set a dirty bit. executeBindings takes and clears the bits under the lock, rewires
 * both listeners when the handler changes or on a full refresh, and sets the title only on a full
 * refresh. The page view model is stored but drives no view here.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountContentTagActivity;
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficialAccountContentTagViewModel;
import com.daldenia.component.ui.view.EmptyLayout;

import build.BR;

/**
 * Concrete binding of the content tag screen: the title and the two buttons' clicks.
 */
public class LKOfficialAccountContentTagLayoutBindingImpl extends LKOfficialAccountContentTagLayoutBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public LKOfficialAccountContentTagLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout in slot 0, then the title bar, the group list, the tag
        // list, the empty view and the two buttons in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private LKOfficialAccountContentTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleBarLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (EmptyLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // The root layout is kept privately; beyond clearing its tag, nothing binds to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.recyclerviewGroup.setTag(null);
        this.recyclerviewTag.setTag(null);
        this.emptyView.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single 0x4 both sets the title and, through the 0x5 mask, wires the buttons.
            mDirtyFlags = 0x4L;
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
        if (BR.clickProxy == variableId) {
            setClickProxy((LKOfficialAccountContentTagActivity.ClickHandler) variable);
        } else if (BR.vmPage == variableId) {
            setVmPage((LKOfficialAccountContentTagViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickProxy(@Nullable LKOfficialAccountContentTagActivity.ClickHandler clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setVmPage(@Nullable LKOfficialAccountContentTagViewModel vmPage) {
        this.vmPage = vmPage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // No rebind is requested here. The 0x2 bit stays set until some other pass runs, and that
        // pass ignores it because neither mask includes 0x2.
        notifyPropertyChanged(BR.vmPage);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both listeners in this pass come from the same handler.
        final LKOfficialAccountContentTagActivity.ClickHandler handler = clickProxy;
        // 0x5 = clickProxy | full refresh
        if ((dirtyFlags & 0x5L) != 0) {
            // With no handler, both listeners are cleared and the buttons do nothing. Otherwise
            // the method references pass the clicked view to the handler.
            this.tvCancel.setOnClickListener(handler == null ? null : handler::onCancelClick);
            this.tvConfirm.setOnClickListener(handler == null ? null : handler::onConfirmClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, since the title is fixed text that depends on no
            // variable; the other four arguments are passed as null.
            BindingAdapters.setTitleBar(this.titleBar, "选择标签", null, null, null, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): vmPage
        flag 2 (0x4L): null
    flag mapping end*/
}
