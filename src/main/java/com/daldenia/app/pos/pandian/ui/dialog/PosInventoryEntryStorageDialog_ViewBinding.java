/*
 * Connects PosInventoryEntryStorageDialog's five view fields to views found by id in the given
 * source view, and clears them again on unbind. Each lookup requires the view to exist with the
 * stated type; otherwise construction fails with an error naming the field. The constructor must
 * run before the dialog uses the fields.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.pandian.R;

public class PosInventoryEntryStorageDialog_ViewBinding implements Unbinder {
    private PosInventoryEntryStorageDialog target;

    @UiThread
    public PosInventoryEntryStorageDialog_ViewBinding(PosInventoryEntryStorageDialog target, View source) {
        this.target = target;

        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.ll_select_location = Utils.findRequiredViewAsType(source, R.id.ll_select_location, "field 'll_select_location'", LinearLayout.class);
        target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosInventoryEntryStorageDialog target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.btnCancel = null;
        target.ll_select_location = null;
        target.tv_storage = null;
        target.tv_title = null;
    }
}
