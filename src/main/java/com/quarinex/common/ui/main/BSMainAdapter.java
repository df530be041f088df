package com.quarinex.common.ui.main;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BSMainAdapter extends FragmentStatePagerAdapter {

    public Fragment primaryFragment;

    public List<Fragment> fragments = new ArrayList<>();

    public OnAdapterPageChangeListener pageChangeListener;
    public int selectedPosition = -1;

    public FragmentManager fragmentManager;

    public BSMainAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getCurrentFragment() {
        return primaryFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> newFragments) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 先移除旧的所有的Fragments
        for (Fragment f :
                this.fragments) {
            ft.remove(f);
        }
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        this.fragments.clear();
        this.fragments.addAll(newFragments);
        notifyDataSetChanged();
    }

    public void setOnAdapterPageChangeListener(OnAdapterPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);

        if (selectedPosition != position) {
            selectedPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnAdapterPageChangeListener {
        void onPageSelected(int i);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
