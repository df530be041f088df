package com.quarinex.common.dialog;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

import io.reactivex.functions.Consumer;

/**
 * Shows the message of a result the server marked as failed (an expired login is left to
 * ResultConsumer's re-login), while the dialog's host is alive.
 */
class NextConsumer implements Consumer<ExBaseEntity> {

    public final LoadingTransformer transformer;

    public NextConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(ExBaseEntity t) throws Exception {
        if (t == null || t.isSuccessful() || t.isExpireLogin()) {
            return;
        }
        if (transformer.fragment.isActivityAlive() && !TextUtils.isEmpty(t.getMessage())) {
            transformer.fragment.showToast(t.getMessage());
        }
    }
}
