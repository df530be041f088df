/*
 * Binds GuideActivity's pager and indicator fields to their views and clears them again on unbind.
 * Both views are looked up by id with Utils.findRequiredViewAsType, which throws if either view is
 * missing or has the wrong type.
 */
package com.daldenia.app.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.component.view.banner.CircleIndicator;
import com.daldenia.app.home.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // For an activity, lookups start from the window's decor view, so it must be called after
        // the activity's content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;
        target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are reset to null so they no longer hold the views.
        target.vpImage = null;
        target.circleIndicator = null;
    }
}
