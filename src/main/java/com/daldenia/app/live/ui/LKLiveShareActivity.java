/*
 * Activity that hosts the share fragment in a container layout. Only on first creation does it add
 * the fragment made by createShareFragment, passing the intent extras as arguments. On recreation
 * it returns early, since the fragment manager restores the existing fragment. No presenter is
 * created.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarinex.basic.base.mvp.ExBasePresenter;

public class LKLiveShareActivity extends LKLiveBaseActivity {

    @Override
    public int getLayoutId() {
        return com.daldenia.component.live.R.layout.live_fragment_container;
    }

    /**
     * Subclasses can override this to supply a different fragment.
     */
    public LKLiveShareFragment createShareFragment() {
        return new LKLiveShareFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }

        Fragment fragment = createShareFragment();
        fragment.setArguments(getIntent().getExtras());

        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(com.daldenia.component.live.R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }
}
