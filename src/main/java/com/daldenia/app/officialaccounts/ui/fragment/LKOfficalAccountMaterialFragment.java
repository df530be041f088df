package com.daldenia.app.officialaccounts.ui.fragment;

import com.daldenia.app.flutter.activity.AppFlutterFragment;

/**
 * The material tab of the official account (the Thb app only): a Flutter page, as the customer
 * tracking tab is. The code names no page for it; "fluttermaterial" is this tab's name here.
 */
public class LKOfficalAccountMaterialFragment extends AppFlutterFragment {

	@Override
	public String getContainerUrl() {
		return "fluttermaterial";
	}
}
