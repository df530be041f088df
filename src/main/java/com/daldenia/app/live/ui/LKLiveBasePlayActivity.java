/*
 * Base for activities that host a player fragment in a single container layout. Touches and back
 * presses reach playController first when it is set, and orientation changes call onLandscape or
 * onPortrait hooks that are empty here.
 */
package com.daldenia.app.live.ui;

import android.content.res.Configuration;
import android.view.MotionEvent;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.live.R;

/**
 * 直播基础Activity
 */
public abstract class LKLiveBasePlayActivity<V extends BSBaseView, P extends BSBasePresenter<V>> extends LKLiveBaseActivity<V, P>  {

    public AbstractLiveFragment playController = null;

    public abstract AbstractLiveFragment createPlayController(String roomType);



    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_container;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resources rather than newConfig; an orientation that is neither
        // landscape nor portrait calls neither hook.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            onLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            onPortrait();
        }

    }

    public void onLandscape() {
    }

    public void onPortrait(){}

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playController != null) {
            // The event is only forwarded here; normal dispatch still runs afterwards.
            playController.hideKeyboardOnTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        if (playController != null) {
            // The fragment is told first, but the activity's default back handling still runs
            // every time.
            playController.onBackPressed();
        }
        super.onBackPressed();
    }

}
