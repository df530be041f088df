/*
 * Product-library import screen, reachable by the route kwproduct, built on the parent search
 * screen with the same presenter type and its own bound search button, input box and refresh
 * layout. Tapping the search button sends the trimmed input to the presenter. After the parent's
 * creation steps, it sets a gradient status bar, a title with back-press handling and white title
 * text.
 */
package com.quarinex.decoration.marketing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.decoration.R2;
import com.quarinex.decoration.marketing.presenter.MarketingSearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.Route;

/**
 * 导入商品库信息
 */
@Route(path = "kwproduct")
public class KWProductActivity extends MarketingSearchActivity {

    @BindView(R2.id.search)
    public TextView search;

    @BindView(R2.id.search_edit)
    public EditText searchEdit;

    @BindView(R2.id.srl_layout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public MarketingSearchPresenter createPresenter() {
        return new MarketingSearchPresenter();
    }

    @OnClick(R2.id.search)
    @Override
    public void SearchData() {
        // Leading and trailing spaces are trimmed, so input of only spaces reaches the presenter
        // as an empty keyword.
        String keyword = searchEdit.getText().toString().trim();
        presenter.search(keyword);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarBackground(this, getTitleBarLayout(), com.daldenia.component.R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(getTitleBarLayout(), this, "导入商品库信息", null, true);
        getTitleBarLayout().setTitleTextColor(Color.WHITE);
    }

}
