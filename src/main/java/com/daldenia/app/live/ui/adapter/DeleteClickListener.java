/*
 * Opens a confirmation dialog when a goods row's delete icon is clicked, and hands removal of the
 * captured goods entry to DeleteConfirmCallback.
 */
package com.daldenia.app.live.ui.adapter;

import android.view.View;

import com.quarinex.common.dialog.BaseConfirmDialog;
import com.daldenia.app.live.ui.module.LiveRoomGoods;

class DeleteClickListener implements View.OnClickListener {
    public final LiveRoomGoods goods;
    public final LKLiveBaseShoppingBagRecyclerAdapter adapter;

    public DeleteClickListener(LKLiveBaseShoppingBagRecyclerAdapter adapter, LiveRoomGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown in the child fragment manager of the adapter's listener, reached
        // through the static getListener accessor.
        BaseConfirmDialog.newInstance("确认删除?", true,
                        new DeleteConfirmCallback(this))
                .show(LKLiveBaseShoppingBagRecyclerAdapter.getListener(adapter).getChildFragmentManager(), null);
    }
}
