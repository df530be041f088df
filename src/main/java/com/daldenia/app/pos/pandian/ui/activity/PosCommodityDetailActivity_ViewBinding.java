/*
 * Binds the commodity detail activity's view fields to views found in its layout by id, wires the
 * confirm and cancel views to the activity's onClick, and undoes all of this on unbind. Every
 * lookup is required, so the constructor fails when the layout lacks any of these ids, and it must
 * run after the activity's content view is set. The binder keeps the two click views so unbind can
 * detach their listeners. The target reference shows whether the bindings are still live.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public class PosCommodityDetailActivity_ViewBinding implements Unbinder {
    private PosCommodityDetailActivity target;
    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View tvEnsureView;
    private View tvCancleView;

    @UiThread
    public PosCommodityDetailActivity_ViewBinding(PosCommodityDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosCommodityDetailActivity_ViewBinding(final PosCommodityDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llChuwei = Utils.findRequiredViewAsType(source, R.id.ll_chuwei, "field 'llChuwei'", LinearLayout.class);
        target.tvChuwei = Utils.findRequiredViewAsType(source, R.id.tv_chuwei, "field 'tvChuwei'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvStockTotal = Utils.findRequiredViewAsType(source, R.id.tv_stock_total, "field 'tvStockTotal'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        View view;
        // The description string is used only in the error thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        tvEnsureView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both views share the activity's single onClick, which has to tell them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosCommodityDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared first and
        // this check trips on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mBBSRecyclerView = null;
        target.tvName = null;
        target.llChuwei = null;
        target.tvChuwei = null;
        target.tvContent = null;
        target.tvStockTotal = null;
        target.tvNum = null;
        target.bottom_layout = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
    }
}
