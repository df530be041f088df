/*
 * Binds the import screen's views on top of the parent screen's bindings. The parent constructor
 * fills the parent's fields first; this one then fills the subclass fields and wires the search
 * button's debounced click to SearchData. unbind clears the subclass fields and click listener,
 * then lets the parent clear its own, and a second call throws.
 */
package com.quarinex.decoration.marketing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.decoration.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KWProductActivity_ViewBinding extends MarketingSearchActivity_ViewBinding {
    private KWProductActivity target2;
    private View clickView2;

    @UiThread
    public KWProductActivity_ViewBinding(KWProductActivity target) {
        // The window's decor view is the root in which each required view is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        KWProductActivity target = this.target2;
        // target2 doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.search = null;
        target.searchEdit = null;
        target.smartRefreshLayout = null;

        clickView2.setOnClickListener(null);
        clickView2 = null;

        super.unbind();
    }

    @UiThread
    public KWProductActivity_ViewBinding(final KWProductActivity target, View view) {
        super(target, view);
        this.target2 = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'SearchData'");
        target.search = Utils.castView(view2, R.id.search, "field 'search'", TextView.class);
        clickView2 = view2;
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
