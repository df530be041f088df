package com.daldenia.component.productpool.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.daldenia.component.productpool.R;
import com.quarinex.common.base.BSBaseView;

/**
 * Commits a tab's picks: the tab's button does what the chooser's own confirm button does, so the
 * goods chosen across the tabs go back to the caller.
 */
public class ProductCommitHelper {
    private final BSBaseView view;

    public ProductCommitHelper(BSBaseView view) {
        this.view = view;
    }

    public void commit() {
        Context context = view.provideContext();
        if (!(context instanceof Activity)) {
            return;
        }
        View confirm = ((Activity) context).findViewById(R.id.commit);
        if (confirm != null) {
            confirm.performClick();
        }
    }
}
