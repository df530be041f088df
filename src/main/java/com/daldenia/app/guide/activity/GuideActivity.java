/*
 * First-run guide screen: a ViewPager of full-screen image pages with a CircleIndicator showing
 * the current page. The inner PagerAdapter creates one GuideFragment per entry in resIds and
 * passes it its position, drawable and the total count. The fragment uses those values to decide
 * whether to show the start button. initView wires adapter and indicator to the views that
 * GuideActivity_ViewBinding assigns.
 */
package com.daldenia.app.guide.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.component.view.banner.CircleIndicator;
import com.daldenia.app.home.R;
import com.daldenia.app.home.R2;

import router.Route;

/**
 * 新手引导
 *
 */
@Route(path = "guide")
public class GuideActivity extends BSBaseActivity {


    @BindView(R2.id.vp_image)
    public ViewPager vpImage;
    @BindView(R2.id.circle_indicator)
    public CircleIndicator circleIndicator;

    /**
     * The page count equals the length of this array; only the last entry's page shows the start
     * button.
     */
    private int[] resIds = {
            R.drawable.tlr_splash,
            R.drawable.tlr_splash,
            R.drawable.tlr_splash
    };

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_guide;
    }

    @Override
    public void initView(@Nullable View view) {

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        vpImage.setAdapter(pagerAdapter);
        // The indicator is linked after setAdapter, so it is bound to the pager that already has
        // its pages.
        circleIndicator.setViewPager(vpImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inner, non-static adapter so it can read the enclosing activity's resIds.
     * FragmentStatePagerAdapter may destroy off-screen fragments and rebuild them later.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return resIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Example: with three entries, position 2 gives newInstance(2, resIds[2], 3), the page
            // whose start button is visible.
            return GuideFragment.newInstance(position, resIds[position], getCount());
        }
    }

    @Override
    public ExBasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }
}
