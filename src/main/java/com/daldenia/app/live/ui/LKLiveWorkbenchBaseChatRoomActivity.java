/*
 * Hosts a chat room fragment, which the subclass builds from the token intent extra, inside a
 * single container. The page closes when there are no extras or the token is empty.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daldenia.component.live.R;

public abstract class LKLiveWorkbenchBaseChatRoomActivity extends LKLiveBaseActivity {

    public void showFragment(String token) {
        Fragment fragment = createFragment(token);

        Bundle bundle = getIntent().getExtras();
        // The fragment receives all intent extras as its arguments, or an empty Bundle when there
        // are none.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (fragment != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The replace runs only for a fragment that is not yet added, but the transaction is
        // committed either way. Allowing state loss lets the commit go ahead even after the
        // activity's state has been saved.
        if (fragment != null && !fragment.isAdded()) {
            transaction.replace(R.id.fl_container, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public abstract String getChatRoomKey();

    public abstract Fragment createFragment(String token);

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no extras, the page calls finishPage. With extras but an empty token, it calls
        // finish and returns before showFragment.
        if (bundle != null) {
            String token = getIntent().getStringExtra("token");
            if (TextUtils.isEmpty(token)) {
                finish();
                return;
            }
            showFragment(token);
        } else {
          finishPage();
        }
    }
}
