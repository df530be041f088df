package com.daldenia.app.flutter.activity.university;

import com.daldenia.app.flutter.activity.FlutterThbBaseActivity;

import router.Route;

/**
 * 店经培页面
 */
@Route(path = "flutteruniversityshopmanager")
public class FlutterLTUniversityShopManagerListActivity extends FlutterThbBaseActivity {

}
