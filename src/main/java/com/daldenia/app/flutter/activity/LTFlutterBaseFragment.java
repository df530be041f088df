/*
 * Deprecated alias of AppFlutterFragment that adds no behaviour of its own.
 */
package com.daldenia.app.flutter.activity;

@Deprecated
public class LTFlutterBaseFragment extends AppFlutterFragment {
}
