/*
 * University home screen that maps Flutter click-report method calls onto five native report
 * hooks. handleNativeMethod first pulls an optional clickParm string out of the arguments. It then
 * matches the method name against five fixed names and passes clickParm to the matching hook.
 * Unknown names go to FlutterThbBaseActivity.
 */
package com.daldenia.app.flutter.activity.university;

import android.text.TextUtils;

import com.daldenia.app.flutter.activity.FlutterThbBaseActivity;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

import router.Route;

@Route(path = "flutteruniversitypage")
public class FlutterLTUniversityHomeActivity extends FlutterThbBaseActivity {

    /**
     * One of the five hooks that handleNativeMethod calls with the clickParm it extracted.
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

        // Defaults to an empty string, so each hook receives a non-null value even when Flutter
        // sends no clickParm.
        String clickParm = "";
        try {
            if (args.has("clickParm")) {
                clickParm = args.getString("clickParm");
            }
        } catch (JSONException e) {
            // A JSONException is only logged; clickParm stays empty and dispatch still goes ahead.
            e.printStackTrace();
        }
        // Example: method university_home_click_banner_report with args {"clickParm":"b1"} calls
        // reportBannerClick("b1") and returns true.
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

        return super.handleNativeMethod(method, args, result);
    }

}
