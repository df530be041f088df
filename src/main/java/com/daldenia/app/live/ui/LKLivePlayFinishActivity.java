/*
 * Screen shown when playback has ended: it sets a transparent status bar and a title bar showing
 * the name extra. Both the title bar's back action and the more button go back through
 * onBackPressed.
 */
package com.daldenia.app.live.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.live.R;

public class LKLivePlayFinishActivity extends LKLiveBaseActivity {

    /**
     * ButterKnife binds these fields from numeric resource ids, and titleBar has to be bound by
     * the time onCreate styles it.
     */
    @BindView(7797) public TitleBarLayout titleBar;
    @BindView(6898) public ImageView imgAvatar;
    @BindView(7961) public TextView tvName;
    @BindView(7986) public TextView tvMore;


    @Override
    public int getLayoutId() {
        return R.layout.live_activity_lk_live_play_finish;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareNick = getIntent().getStringExtra("name");

        StatusBarHelper.setupStatusBarColor(this, titleBar,
                R.drawable.titlebar_gradient_bg, Color.parseColor("#00000000"), true);

        TitleBarUtils.setupTitleBarWithClick(titleBar, this, shareNick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null, true);

        initData();
    }

    public void initData() {
    }

    @Override
    public BSBasePresenter createPresenter() {
        // Returns null, so this screen runs with no presenter.
        return null;
    }

    @OnClick(7986)
    public void onViewClicked(View view) {
        // Checks the clicked id against tv_more before going back.
        int id = view.getId();
        if (id == R.id.tv_more) {
            onBackPressed();
        }
    }
}
