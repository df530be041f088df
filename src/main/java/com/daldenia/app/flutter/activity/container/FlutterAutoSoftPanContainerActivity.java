/*
 * Flutter container screen with no behavior of its own; everything is inherited from
 * FlutterBaseActivity.
 */
package com.daldenia.app.flutter.activity.container;

import com.quarinex.flutter_component.activity.FlutterBaseActivity;

public class FlutterAutoSoftPanContainerActivity extends FlutterBaseActivity {
}
