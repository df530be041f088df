/*
 * Hosts one fragment for a workbench image decoration screen. onCreate checks the launch intent
 * for extras and a non-empty token. showFragment then gets the fragment from the subclass's
 * createFragment, passes it the intent extras as arguments and places it in fl_container.
 * onActivityResult sends each result down the whole fragment tree, so nested fragments also
 * receive it.
 */
package com.daldenia.app.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class LKLiveWorkbenchImageDecorationActivity extends LKLiveBaseActivity {
    public final String TAG = LKLiveWorkbenchImageDecorationActivity.class.getSimpleName();

    /**
     * 添加ChildFragment回调支持
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Forwards the result to every top-level fragment, not just the one that started the
        // request, so each fragment has to check requestCode itself.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null) {
                dispatchActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Delivers the result to this fragment first and then recurses through its child fragment
     * manager, so fragments at any depth receive it, each parent before its children.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    dispatchActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    public abstract Fragment createFragment(String token);

    public abstract String getChannelType();

    @Override
    public int getLayoutId() {
        return com.daldenia.component.live.R.layout.live_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the page closes through finishPage; with a missing or empty token it
        // closes through finish. No fragment is created in either case.
        if (getIntent().getExtras() == null) {
            finishPage();
            return;
        }
        String token = getIntent().getStringExtra("token");
        if (TextUtils.isEmpty(token)) {
            finish();
            return;
        }
        showFragment(token);
    }

    /**
     * 显示Fragment
     */
    public void showFragment(String token) {
        Fragment fragment = createFragment(token);

        // The full intent extras, token included, become the fragment's arguments; an empty Bundle
        // is used when there are none.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != null) {
            // The replace runs only if the fragment is not yet added; commitAllowingStateLoss does
            // not throw when the activity state has already been saved.
            if (!fragment.isAdded()) {
                transaction.replace(com.daldenia.component.live.R.id.fl_container, fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
