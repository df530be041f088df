/*
 * Flutter container screen declared under the route path fluttermainpage; all of its behavior is
 * inherited from FlutterBaseActivity.
 */
package com.daldenia.app.flutter.activity.container;

import com.quarinex.flutter_component.activity.FlutterBaseActivity;

import router.Route;

@Route(path = "fluttermainpage")
public class FlutterContainerActivity extends FlutterBaseActivity {
}
