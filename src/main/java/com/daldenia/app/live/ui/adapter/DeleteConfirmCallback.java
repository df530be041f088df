/*
 * Handles the delete dialog's answer: confirming removes the captured goods from the adapter, and
 * cancelling leaves the list unchanged.
 */
package com.daldenia.app.live.ui.adapter;

import callback.ConfirmCallback;

class DeleteConfirmCallback implements ConfirmCallback {
    public final DeleteClickListener clickListener;

    public DeleteConfirmCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.removeItem(clickListener.goods);
    }

    @Override
    public void onCancel() {
        /*ignore*/
    }
}
