/*
 * Binds LiveDecorationActivity's four @BindView fields to views found by id under a root view, and
 * sets them back to null in unbind.
 */
package com.quarinex.decoration.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.decoration.R;

public class LiveDecorationActivity_ViewBinding implements Unbinder {

	private LiveDecorationActivity target;

	@UiThread
	public LiveDecorationActivity_ViewBinding(LiveDecorationActivity target) {
		// With only the activity given, its window's decor view serves as the root for all
		// lookups.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LiveDecorationActivity_ViewBinding(LiveDecorationActivity target, View view) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or has the wrong type, and the
		// quoted field name identifies the field in that error.
		target.titleBarLayout = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
		target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
		target.ll_left_container = Utils.findRequiredViewAsType(view, R.id.ll_left_container, "field 'll_left_container'", LinearLayout.class);
		target.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// target is cleared first, so a second unbind throws. The four fields are also nulled so
		// the activity stops holding the views.
		LiveDecorationActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarLayout = null;
		target.tvTips = null;
		target.ll_left_container = null;
		target.tvSave = null;
	}
}
