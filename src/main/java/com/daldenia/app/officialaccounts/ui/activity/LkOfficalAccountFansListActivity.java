/*
 * Registers the route "flutterfanslist" for an activity that adds nothing to
 * FlutterThbBaseActivity.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import com.daldenia.app.flutter.activity.FlutterThbBaseActivity;

import router.Route;

@Route(path = "flutterfanslist")
public class LkOfficalAccountFansListActivity extends FlutterThbBaseActivity {

}
