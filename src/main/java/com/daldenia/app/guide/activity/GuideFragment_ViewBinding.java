/*
 * Binds GuideFragment's image and start-button fields to views inside the given root and resets
 * them on unbind. Unlike the activity binding there is only a constructor that takes a source
 * view, because the lookups run inside the fragment's layout.
 */
package com.daldenia.app.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenia.app.home.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    @UiThread
    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;
        // Required lookups throw at bind time if iv_image or tv_start is missing or has the wrong
        // type.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvStart = null;
    }
}
