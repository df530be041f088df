/*
 * Maps twelve command strings to classes from the flutter activity and fragment packages, using a
 * map created lazily in loadInto and queried by kwFindValueByCmd. Several keys share a class, so
 * the map holds twelve entries but only nine distinct values.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.flutter.activity.container.FlutterContainerActivity;
import com.daldenia.app.flutter.activity.material.FlutterMaterialPosterActivity;
import com.daldenia.app.flutter.activity.material.FlutterMaterialRecordActivity;
import com.daldenia.app.flutter.activity.university.FlutterLTUniversityCourseListActivity;
import com.daldenia.app.flutter.activity.university.FlutterLTUniversityHomeActivity;
import com.daldenia.app.flutter.activity.university.FlutterLTUniversityNewCourseListActivity;
import com.daldenia.app.flutter.activity.university.FlutterLTUniversityShopManagerListActivity;
import com.daldenia.app.flutter.fragment.FlutterUniversityCourseListFragment;
import com.daldenia.app.flutter.fragment.FlutterUniversityFragment;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_flutter_channel implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        // "fluttercomponentpage", "fluttermainpage", "flutternetworkpage" and "fluttertestpage"
        // all return FlutterContainerActivity, so the returned class alone does not reveal which
        // of the four commands was asked for.
        routes.put("fluttercomponentpage", FlutterContainerActivity.class);
        routes.put("fluttermainpage", FlutterContainerActivity.class);
        routes.put("flutternetworkpage", FlutterContainerActivity.class);
        routes.put("flutterposterpage", FlutterMaterialPosterActivity.class);
        routes.put("flutterrecordpage", FlutterMaterialRecordActivity.class);
        routes.put("fluttertestpage", FlutterContainerActivity.class);
        // "flutteruniversitycoursecenter" resolves to FlutterLTUniversityNewCourseListActivity,
        // not to the course-list class of the next key, so key names and class names do not line
        // up one to one.
        routes.put("flutteruniversitycoursecenter", FlutterLTUniversityNewCourseListActivity.class);
        routes.put("flutteruniversitycourselist", FlutterLTUniversityCourseListActivity.class);
        // This key and "flutteruniversitypagefragment" resolve to classes from the fragment
        // package, unlike the activity-package classes around them.
        routes.put("flutteruniversitycourselisttab", FlutterUniversityCourseListFragment.class);
        routes.put("flutteruniversitypage", FlutterLTUniversityHomeActivity.class);
        routes.put("flutteruniversitypagefragment", FlutterUniversityFragment.class);
        routes.put("flutteruniversityshopmanager", FlutterLTUniversityShopManagerListActivity.class);
    }
}
