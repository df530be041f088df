package com.daldenia.app.pda.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Pager adapter of the PDA home tabs: a fixed number of pages whose titles and fragments come
 * from the two functions of the caller, called with the tab position. The page shown last is
 * kept, so the host can reach the current fragment.
 */
public class PdaTabAdapter extends FragmentPagerAdapter {

    private final int count;
    private final Function1<Integer, ? extends CharSequence> titleProvider;
    private final Function1<Integer, ? extends Fragment> fragmentProvider;
    private Fragment currentFragment;

    public PdaTabAdapter(@NonNull FragmentManager fm, int count,
                         @NonNull Function1<Integer, ? extends CharSequence> titleProvider,
                         @NonNull Function1<Integer, ? extends Fragment> fragmentProvider) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.titleProvider = titleProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentProvider.invoke(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleProvider.invoke(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
    }

    /**
     * The page shown now; null before the pager has shown any page.
     */
    @Nullable
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
