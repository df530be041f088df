/*
 * Connects the search screen's three view fields to the views in its layout and makes the search
 * button call SearchData through a debounced click listener. unbind reverses this once, dropping
 * the field references and the listener; a second call throws.
 */
package com.quarinex.decoration.marketing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.decoration.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketingSearchActivity_ViewBinding implements Unbinder {
    private MarketingSearchActivity target;

    private View clickView;

    @UiThread
    public MarketingSearchActivity_ViewBinding(MarketingSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketingSearchActivity target = this.target;
        // A null target marks bindings already cleared, so unbind works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.searchEdit = null;
        target.smartRefreshLayout = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }

    @UiThread
    public MarketingSearchActivity_ViewBinding(final MarketingSearchActivity target, View view) {
        this.target = target;

        View view2;
        // Required lookups throw an exception naming the field if the id is missing from the
        // layout, and the search view is kept so unbind can detach its listener.
        view2 = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'SearchData'");
        target.search = Utils.castView(view2, R.id.search, "field 'search'", TextView.class);
        clickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SearchData();
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
