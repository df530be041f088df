/*
 * Flutter-hosted fragment that opens the container named by getContainerUrl and makes the status
 * bar translucent.
 */
package com.daldenia.app.officialaccounts.ui.fragment;

import com.quarinex.component.util.StatusBarUtils;
import com.daldenia.app.flutter.activity.AppFlutterFragment;

public class LKOfficialAccountUserDataFragment extends AppFlutterFragment {

	@Override
	public void setTranslucentStatusBar() {
		StatusBarUtils.setTranslucent(getActivity());
	}

	@Override
	public String getContainerUrl() {
		return "fluttertongqupaper";
	}
}
