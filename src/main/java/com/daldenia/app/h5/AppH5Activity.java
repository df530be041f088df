/*
 * An H5 page activity, reached through the "kwh5" route, that hooks into BaseH5Activity to style
 * its title bar and status bar. initRightTv does nothing, so any right-hand title text passed in
 * is dropped. setStatusBarColor picks the styling. With no value it uses the activity's status
 * state. With a value it always applies white icons and a gradient bar, and the value only chooses
 * between dark and light status-bar mode.
 */
package com.daldenia.app.h5;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.quarinex.common.h5.BaseH5Activity;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.daldenia.app.component.R;
import com.quarinex.component.util.StatusBarUtil;

import router.Route;

@Route(path = "kwh5")
public class AppH5Activity extends BaseH5Activity {


    /**
     * Empty on purpose in effect: whatever text the base class passes is ignored, so no right-hand
     * title text is set here.
     */
    @Override
    public void initRightTv(String rightTv) {

    }

    @Override
    public void setStatusBarColor(String statusBarColor) {


        // With no color given, the bar follows getStatusState(). STATUS_GRADUAL is the only state
        // that gets the translucent background. STATUS_GRADIENT and every other state get the same
        // white icons and gradient bar.
        if (TextUtils.isEmpty(statusBarColor)) {
            switch (getStatusState()) {


                case STATUS_GRADIENT: {
                    // The close, share and back icons and the title are inherited views; tinting
                    // them white keeps them readable on the gradient drawn below.
                    mIvClose.setColorFilter(Color.WHITE);
                    ivH5Share.setColorFilter(Color.WHITE);
                    ivH5Back.setColorFilter(Color.WHITE);
                    tvH5Title.setTextColor(Color.WHITE);
                    titleBottomLine.setVisibility(View.GONE);
                    titleBottomLine.setBackgroundResource(R.drawable.titlebar_gradient_bg);
                    StatusBarUtil.setStatusBarDrawable(this, llTitle, R.drawable.titlebar_gradient_bg, true);
                    break;
                }


                case STATUS_GRADUAL: {
                    // Only this branch uses the drawable from com.daldenia.component.R instead of
                    // the imported R. It also leaves the icon tints and the bottom line as they
                    // were.
                    StatusBarUtil.setStatusBarDrawableTranslucent(this, llTitle, com.daldenia.component.R.drawable.titlebar_transparent_bg, true);
                    break;
                }


                default: {
                    mIvClose.setColorFilter(Color.WHITE);
                    ivH5Share.setColorFilter(Color.WHITE);
                    ivH5Back.setColorFilter(Color.WHITE);
                    tvH5Title.setTextColor(Color.WHITE);
                    titleBottomLine.setVisibility(View.GONE);
                    titleBottomLine.setBackgroundResource(R.drawable.titlebar_gradient_bg);
                    StatusBarUtil.setStatusBarDrawable(this, llTitle, R.drawable.titlebar_gradient_bg, true);
                    break;
                }
            }
        }
        else {

            // A non-empty value never sets a colour: the bar always gets the gradient, and the
            // string only chooses the mode below.
            mIvClose.setColorFilter(Color.WHITE);
            ivH5Share.setColorFilter(Color.WHITE);
            ivH5Back.setColorFilter(Color.WHITE);
            tvH5Title.setTextColor(Color.WHITE);

            titleBottomLine.setVisibility(View.GONE);
            titleBottomLine.setBackgroundResource(R.drawable.titlebar_gradient_bg);
            StatusBarUtil.setStatusBarDrawable(this, llTitle, R.drawable.titlebar_gradient_bg, true);

            // The constant-first equals makes only the exact string "1" call setDarkMode. Any
            // other non-empty value, such as "0", goes to setLightMode.
            if (("1").equals(statusBarColor)) {
                StatusBarHelper.setDarkMode(this);
            }
            else {
                StatusBarHelper.setLightMode(this);
            }

        }


    }


}
