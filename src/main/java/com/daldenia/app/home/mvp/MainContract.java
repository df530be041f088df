/*
 * Pairs the bottom tab bar's view and presenter: the presenter fetches configuration or returns
 * cached tabs, and the view renders a tab list or supplies default tabs.
 */
package com.daldenia.app.home.mvp;

import com.quarinex.common.ui.main.tabbar.BottomBarModel;
import com.quarinex.common.base.BSBaseView;

import java.util.List;

public class MainContract {

	/**
	 * 底部菜单视图
	 */
	public interface View extends BSBaseView {
		void showBottomNav(List<BottomBarModel> list);

		List<BottomBarModel> getDefaultNav();
	}

	public interface Presenter {
		void getConfig();

		List<BottomBarModel> getCacheTabs();
	}

}
