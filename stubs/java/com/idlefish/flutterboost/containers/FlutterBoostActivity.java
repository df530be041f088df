/* Stand-in for FlutterBoost (com.idlefish.flutterboost; not served by any registry). There is no
 * Flutter engine in this build, so no Dart page runs:
 * the activity container of a Flutter page; its FlutterView names the page and its parameters,
 * read from the intent ("url", "url_param") unless a subclass supplies them; finishContainer stands for the
 * Dart page closing with a result. */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;

public class FlutterBoostActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";

    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        flutterView.showPage(getUrl(), getUrlParams());
        setContentView(flutterView);
    }

    /** the activity hosting the page (this container) */
    public Activity getActivity() {
        return this;
    }

    /** the Flutter route this container shows */
    public String getUrl() {
        String url = getIntent() != null ? getIntent().getStringExtra(EXTRA_URL) : null;
        return url == null ? "" : url;
    }

    /** the route's parameters */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Serializable params = getIntent() != null ? getIntent().getSerializableExtra(EXTRA_URL_PARAM) : null;
        if (params instanceof Map) {
            return (Map<String, Object>) params;
        }
        return new HashMap<>();
    }

    /** the Dart page closes with a result: it goes back to the opener as the map "ActivityResult" */
    public void finishContainer(Map<String, Object> result) {
        if (result != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("ActivityResult", new HashMap<>(result)));
        }
        finish();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flutterView = null;
    }
}
