/*
 * Flutter poster screen that forwards the caller's componentId intent extra to the Flutter side as
 * a container URL parameter, but only when that extra is present and non-empty.
 */
package com.daldenia.app.flutter.activity.material;

import android.text.TextUtils;

import com.quarinex.flutter_component.activity.FlutterBaseActivity;

import java.util.HashMap;
import java.util.Map;

import router.Route;

@Route(path = "flutterposterpage")
public class FlutterMaterialPosterActivity extends FlutterBaseActivity {

    private String componentId;

    @Override
    public Map getContainerUrlParams() {

        // The extra is kept in a field as well as returned; a missing extra gives null here.
        componentId = getIntent().getStringExtra("componentId");

        Map<String, Object> map = new HashMap<>();
        // An absent or empty id yields an empty map rather than a null or blank entry.
        if (!TextUtils.isEmpty(componentId)) {
            map.put("componentId", componentId);
        }
        return map;
    }
}
