/*
 * Deprecated alias of AppFlutterActivity that adds no behaviour of its own.
 */
package com.daldenia.app.flutter.activity;

@Deprecated
public class LTFlutterBaseActivity extends AppFlutterActivity {
}
