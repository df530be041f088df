package com.daldenia.app.flutter.activity.university;

import com.daldenia.app.flutter.activity.FlutterThbBaseActivity;

import router.Route;

/**
 * 课程列表页面
 */
@Route(path = "flutteruniversitycourselist")
public class FlutterLTUniversityCourseListActivity extends FlutterThbBaseActivity {

}
