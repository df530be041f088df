/*
 * Fragment form of the university home page. It makes the host activity's status bar translucent
 * and handles the same five click-report method names as the activity version. An optional
 * clickParm argument is read and passed to the matching report hook. Unmatched methods are left to
 * FlutterBaseFragment.
 */
package com.daldenia.app.flutter.fragment;

import android.text.TextUtils;

import com.quarinex.component.util.StatusBarUtils;
import com.quarinex.flutter_component.activity.FlutterBaseFragment;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

import router.Route;

@Route(path = "flutteruniversitypagefragment")
public class FlutterUniversityFragment extends FlutterBaseFragment {

    @Override
    public void setTranslucentStatusBar() {
        // Applies to the whole host activity's window, not just this fragment's view.
        StatusBarUtils.setTranslucent(getActivity());
    }


    /**
     * Report hook called by handleNativeMethod with the extracted clickParm.
     */
    public void reportUserInfoClick(String clickParm){
    }

    public void reportBannerClick(String clickParm){

    }

    public void reportNoticeClick(String clickParm){

    }

    public void reportChannelClick(String clickParm){

    }

    public void reportMoreClick(String clickParm){

    }

    @Override
    public boolean handleNativeMethod(String method, JSONObject args, MethodChannel.Result result) {

        // Stays empty unless args carries a clickParm key, so the hooks never receive null.
        String clickParm = "";
        try {
            if (args.has("clickParm")) {
                clickParm = args.getString("clickParm");
            }
        } catch (JSONException e) {
            // A parse failure is logged and swallowed, leaving clickParm empty.
            e.printStackTrace();
        }
        // Each matched name returns true without calling result, so Flutter receives no reply
        // value for these calls.
        if (TextUtils.equals("university_home_click_userinfo_report", method)) {
            reportUserInfoClick(clickParm);
            return true;
        } else if (TextUtils.equals("university_home_click_banner_report", method)) {
            reportBannerClick(clickParm);
            return true;
        } else if (TextUtils.equals("university_home_click_notice_report", method)) {
            reportNoticeClick(clickParm);
            return true;
        } else if (TextUtils.equals("university_home_click_channel_report", method)) {
            reportChannelClick(clickParm);
            return true;
        } else if (TextUtils.equals("university_home_click_more_report", method)) {
            reportMoreClick(clickParm);
            return true;
        }

        // Any method not listed above is delegated to the base fragment.
        return super.handleNativeMethod(method, args, result);
    }

}
