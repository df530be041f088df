/*
 * Binds the splash layout's views into SplashActivity's public fields. It also wires clicks on the
 * ad image and the skip layout to onIvAdClicked and onLayoutSkipClicked through ButterKnife's
 * debouncing listener. The binder keeps the target and both clickable views so that unbind() can
 * null the fields and detach the listeners. unbind() may run once; a second call throws
 * IllegalStateException.
 */
package com.daldenia.app.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenia.app.home.R;

import butterknife.internal.DebouncingOnClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adClickView;
  private View skipClickView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root in which the bound ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onIvAdClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    // Kept so unbind() can remove this click listener later.
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAdClicked();
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_skip, "field 'layoutSkip' and method 'onLayoutSkipClicked'");
    target.layoutSkip = Utils.castView(view, R.id.layout_skip, "field 'layoutSkip'", LinearLayout.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvSecond = null;
    target.layoutSkip = null;

    adClickView.setOnClickListener(null);
    adClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;
  }
}
