/* Stand-in for FlutterBoost (com.idlefish.flutterboost; not served by any registry). There is no
 * Flutter engine in this build, so no Dart page runs:
 * the fragment container of a Flutter page; its FlutterView names the page and its parameters,
 * which come from the arguments ("url", "url_param") unless a subclass supplies them. */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;

public class FlutterBoostFragment extends Fragment {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FlutterView view = new FlutterView(inflater.getContext());
        view.showPage(getUrl(), getUrlParams());
        return view;
    }

    /** the Flutter route this container shows */
    public String getUrl() {
        String url = getArguments() != null ? getArguments().getString(EXTRA_URL) : null;
        return url == null ? "" : url;
    }

    /** the route's parameters */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Serializable params = getArguments() != null ? getArguments().getSerializable(EXTRA_URL_PARAM) : null;
        if (params instanceof Map) {
            return (Map<String, Object>) params;
        }
        return new HashMap<>();
    }
}
