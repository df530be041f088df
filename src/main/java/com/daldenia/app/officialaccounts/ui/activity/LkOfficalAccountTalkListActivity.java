/*
 * Registers the route "fluttertalklist" for an activity that adds nothing to
 * FlutterThbBaseActivity.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import com.daldenia.app.flutter.activity.FlutterThbBaseActivity;

import router.Route;

@Route(path = "fluttertalklist")
public class LkOfficalAccountTalkListActivity extends FlutterThbBaseActivity {

}
