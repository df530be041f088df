/*
 * Flutter course-center screen under route flutteruniversitycoursecenter, inheriting everything
 * from FlutterThbBaseActivity.
 */
package com.daldenia.app.flutter.activity.university;

import com.daldenia.app.flutter.activity.FlutterThbBaseActivity;

import router.Route;

@Route(path = "flutteruniversitycoursecenter")
public class FlutterLTUniversityNewCourseListActivity extends FlutterThbBaseActivity {

}
