/*
 * Binds the play-finish activity's title bar, avatar, name and "more" views from a root view, and
 * wires a debounced click on the "more" view to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every bound field and
 * detaches the listener, and may run only once per binding.
 */
package com.daldenia.app.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.live.R;

public class LKLivePlayFinishActivity_ViewBinding implements Unbinder {
    private LKLivePlayFinishActivity target;

    /**
     * Held apart from target.tvMore so unbind can still detach the click listener after the
     * activity's fields are cleared.
     */
    private View tvMoreView;

    @UiThread
    public LKLivePlayFinishActivity_ViewBinding(LKLivePlayFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LKLivePlayFinishActivity_ViewBinding(final LKLivePlayFinishActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_live_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvName'", TextView.class);
        // A required lookup throws if the id is absent, and the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LKLivePlayFinishActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvMore = null;

        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
