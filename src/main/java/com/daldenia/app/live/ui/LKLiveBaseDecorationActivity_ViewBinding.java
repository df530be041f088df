/*
 * Links the annotated view fields of LKLiveBaseDecorationActivity to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root. Every lookup is required: a missing id
 * or a view of the wrong type fails with an error naming the field.
 */
package com.daldenia.app.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.view.LiveDecorationGoodsView;
import com.daldenia.component.live.R;

public class LKLiveBaseDecorationActivity_ViewBinding implements Unbinder {
  private LKLiveBaseDecorationActivity target;

  @UiThread
  public LKLiveBaseDecorationActivity_ViewBinding(LKLiveBaseDecorationActivity target) {
    // Delegates to the main constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LKLiveBaseDecorationActivity_ViewBinding(LKLiveBaseDecorationActivity target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.ivStepArrow = Utils.findRequiredViewAsType(source, R.id.iv_step_arrow, "field 'ivStepArrow'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.ll_left_container = Utils.findRequiredViewAsType(source, R.id.ll_left_container, "field 'll_left_container'", LinearLayout.class);
    target.ll_right_container = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'll_right_container'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivRight1Switch = Utils.findRequiredViewAsType(source, R.id.iv_right1_switch, "field 'ivRight1Switch'", ImageView.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    target.lvEditRoomGoods = Utils.findRequiredViewAsType(source, R.id.lv_edit_room_goods, "field 'lvEditRoomGoods'", LiveDecorationGoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LKLiveBaseDecorationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call. After unbind every bound
    // field on the activity is null, so later use of those fields fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.ivStepArrow = null;
    target.ivStep2 = null;
    target.ll_left_container = null;
    target.ll_right_container = null;
    target.tvSave = null;
    target.ivRight1Switch = null;
    target.ivRight1Icon = null;
    target.lvEditRoomGoods = null;
  }
}
