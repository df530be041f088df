/*
 * Fragment counterpart of FlutterBaseActivity. The URL and parameters come from the fragment
 * arguments, defaults are filled in at attach time, and the fragment is registered with
 * FlutterRegistrant while its view exists. It also tracks its own visibility across hide and show,
 * pause and resume, and the user-visible hint. It calls onVisibleToUserChanged on each of these
 * events, which runs setTranslucentStatusBar when the view exists and the fragment is visible.
 */
package com.quarinex.flutter_component.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flutter.bridge.FlutterUtils;

import app.flutter.MessageHandler;
import app.flutter.NativeMethodHandler;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import app.intent.ExtrasHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.flutter2.FlutterRegistrant;

public abstract class FlutterBaseFragment extends FlutterBoostFragment implements NativeMethodHandler, MessageHandler {

    /**
     * hidden mirrors the last value onHiddenChanged applied. visibleToUser is this class's own
     * visibility flag, and viewCreated is true from onViewCreated until onDestroyView.
     */
    public boolean hidden;
    public boolean visibleToUser = false;
    public boolean viewCreated = false;

    /**
     * Same key order as the activity: "cmd" first, then "UkFXX1BBVEg", else an empty string.
     */
    public String getContainerUrl() {
        String url = "";
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("cmd")) {
                url = bundle.getString("cmd");
            } else if (bundle.containsKey("UkFXX1BBVEg")) {
                url = bundle.getString("UkFXX1BBVEg");
            }
        }
        return url;
    }

    public Map<String, Object> getContainerUrlParams() {
        Map<String, Object> params = new HashMap<>();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        }
        return params;
    }

    @Override
    public final String getUrl() {
        return getContainerUrl();
    }

    @Override
    public final Map<String, Object> getUrlParams() {
        return getContainerUrlParams();
    }

    public boolean isFragmentHidden() {
        return hidden;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // A missing arguments bundle is created so the defaults below have somewhere to go. They
        // are all in place before super.onAttach runs, and should_attach_engine_to_activity
        // defaults to true.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        final Bundle intentParams = getArguments();
        ExtrasHelper.putBundleValueIfAbsent(intentParams, "cached_engine_id", "flutter_boost_default_engine");
        ExtrasHelper.putBundleValueIfAbsent(intentParams, "unique_id", FlutterUtils.uniqueId(getUrl()));
        ExtrasHelper.putBundleValueIfAbsent(intentParams, "should_attach_engine_to_activity", true);
        // A failure in super.onAttach is only logged, and attaching carries on.
        try {
            super.onAttach(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        FlutterRegistrant.unregisterListener(this);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        // If super throws, hidden keeps its old value, but visibility is still recomputed from the
        // argument.
        try {
            super.onHiddenChanged(hidden);
            this.hidden = hidden;
        } catch (Exception e) {
        }
        // The branches set visibleToUser to !hidden, and the listener is called even when nothing
        // changed.
        if (!hidden) {
            if (!visibleToUser) {
                visibleToUser = true;
            }
        } else if (visibleToUser) {
            visibleToUser = false;
        }
        onVisibleToUserChanged(!hidden);
    }

    @CallSuper
    @Override
    public void onPause() {
        try {
            // After a normal super.onPause the flag ends up false. If super throws, both the flag
            // update and the callback are skipped.
            super.onPause();
            if (visibleToUser) {
                visibleToUser = false;
            }
            onVisibleToUserChanged(visibleToUser);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes visible on resume only when the hint is set, neither the framework nor this
        // class marks it hidden, it is not yet visible, and it has an activity. Otherwise the old
        // flag is reported unchanged; for example, a hidden tab resumes with visibleToUser still
        // false.
        if (getUserVisibleHint() && !this.isHidden() && !isFragmentHidden() && !visibleToUser && getActivity() != null) {
            visibleToUser = true;
        }

        onVisibleToUserChanged(visibleToUser);
    }

    @CallSuper
    public void onVisibleToUserChanged(boolean visibleToUser) {
        // Status bar work needs the view, so calls before onViewCreated, such as an early hint, do
        // nothing.
        if (visibleToUser && viewCreated) {
            setTranslucentStatusBar();
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void setTranslucentStatusBar() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!visibleToUser) {
                visibleToUser = true;
            }
        } else if (visibleToUser) {
            visibleToUser = false;
        }
        // Reports the hint as given, which equals visibleToUser after the branches above.
        onVisibleToUserChanged(isVisibleToUser);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is set last, so a visibility callback fired during super.onViewCreated
        // leaves the status bar alone.
        FlutterRegistrant.registerListener(this);
        viewCreated = true;
    }

    @Override
    public boolean handleMessage(@Nullable String methodName, @Nullable JSONObject jsonObject, @Nullable BasicMessageChannel.Reply reply) {
        return false;
    }

    @Override
    public boolean handleNativeMethod(String methodName, JSONObject jsonObject, MethodChannel.Result result) {
        return false;
    }
}
