package com.daldenia.app.pda.check.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.model.PdaBill;

import java.util.HashMap;

import kotlin.Metadata;

import router.Route;

/**
 * 验收入库Activity
 */
@Route(path = "padchecktostorehome")
@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0007\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\n\u0010\u000bJ\b\u0010\u0003\u001a\u00020\u0002H\u0016J\b\u0010\u0005\u001a\u00020\u0004H\u0016J\u0012\u0010\t\u001a\u00020\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\f"}, d2 = {"Lcom/daldenia/app/pda/check/ui/activity/PdaCheckToStoreHomeActivity;", "Lcom/daldenia/app/pda/check/ui/activity/PdaCheckHomeBaseActivity;", "", "getBillDirection", "", "getPageTitle", "Lcom/daldenia/app/pda/model/PdaBill;", "pdaBill", "Lvn/m0;", "C1", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public final class PdaCheckToStoreHomeActivity extends PdaCheckHomeBaseActivity {
    private HashMap viewCache;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBillDirection() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public String getPageTitle() {
        return "验收入库";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startAddBillActivity(@Nullable PdaBill pdaBill) {
        PdaCheckToStoreAddBillActivity.Companion.start(this, REQUEST_BILL, pdaBill);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
