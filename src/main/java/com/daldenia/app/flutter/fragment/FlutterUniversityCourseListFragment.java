/*
 * Course-list tab fragment under route flutteruniversitycourselisttab. It differs from
 * FlutterBaseFragment only by making the host activity's status bar translucent.
 */
package com.daldenia.app.flutter.fragment;

import com.quarinex.component.util.StatusBarUtils;
import com.quarinex.flutter_component.activity.FlutterBaseFragment;

import router.Route;

/**
 * 课程列表页面
 */
@Route(path = "flutteruniversitycourselisttab")
public class FlutterUniversityCourseListFragment extends FlutterBaseFragment {

    @Override
    public void setTranslucentStatusBar() {
        StatusBarUtils.setTranslucent(getActivity());
    }
}
