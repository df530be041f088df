/*
 * ButterKnife binding for PosInventoryEntryDialog, reached from ButterKnife.bind in that dialog.
 * The constructor looks up each of the eight views by id and assigns it to the matching public
 * field, and unbind sets those fields back to null.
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

public class PosInventoryEntryDialog_ViewBinding implements Unbinder {
    private PosInventoryEntryDialog target;

    @UiThread
    public PosInventoryEntryDialog_ViewBinding(PosInventoryEntryDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name appears in that error message.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);
        target.ll_batch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'll_batch'", LinearLayout.class);
        target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosInventoryEntryDialog target = this.target;
        // The target is cleared before the fields, so a second call throws here instead of
        // silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.btnCancel = null;
        target.ll_date = null;
        target.tv_content = null;
        target.tv_date = null;
        target.tv_date_name = null;
        target.ll_batch = null;
        target.tv_batch = null;
    }
}
