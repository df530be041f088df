/*
 * Fragment counterpart of AppFlutterActivity. It handles loading-dialog and poster-share calls
 * from Flutter and passes other method names to FlutterBaseFragment. It has no media picker.
 * Poster parameters are read from the "jsonParams" key, where the activity reads "json".
 */
package com.daldenia.app.flutter.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.flutter_component.activity.FlutterBaseFragment;
import com.quarinex.router.Router;

import app.dialog.LoadingDialog2;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用级 Flutter 页面，处理加载框和海报分享等原生方法
 */
public class AppFlutterFragment extends FlutterBaseFragment {


    public LoadingDialog2 loadingDialog;

    private void showLoadingFromParams(JSONObject methodJsonParams) {
        String loadingText = null;
        try {
            // Any failure, including a missing key, leaves the text null and the dialog is still
            // shown.
            loadingText = methodJsonParams.getString("message");
        } catch (Exception e) {
        }
        showLoading(loadingText);
    }


    /**
     * 海报分享
     */
    private void sharePosterFromParams(JSONObject methodJsonParams) {
        String jsonParams = null;
        try {
            // A missing "jsonParams" key leaves the value null, so no page is opened.
            jsonParams = methodJsonParams.getString("jsonParams");
        } catch (JSONException e) {

        }
        if (TextUtils.isEmpty(jsonParams)){
            return ;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareInfo", jsonParams);
        Router.getInstance().build("posteredith5").with(bundle).navigation(getActivity());
    }

    @Override
    public boolean handleNativeMethod(String methodName, JSONObject methodJsonParams, MethodChannel.Result result) {
        if (TextUtils.equals("platformAppShowLoading", methodName)) {
            showLoadingFromParams(methodJsonParams);
            return true;
        }
        if (TextUtils.equals("platformAppHideLoading", methodName)) {
            hideLoadingProgress();
            return true;
        }
        if (TextUtils.equals("platformAppPosterShare", methodName)) {
            sharePosterFromParams(methodJsonParams);
            return true;
        }
        return super.handleNativeMethod(methodName, methodJsonParams, result);
    }

    public void showLoading(String message) {
        try {
            // A showing dialog only has its message changed; otherwise a new one is built with the
            // host activity as context.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage(message);
            } else {
                hideLoadingProgress();
                loadingDialog = new LoadingDialog2(getActivity(), message);
                loadingDialog.showLoading();
            }
        } catch (Exception e) {
        }
    }

    public void hideLoadingProgress() {
        // Only the latest dialog is dismissed; the reference is kept, and showLoading checks
        // isShowing before reusing it.
        if (loadingDialog != null){
            loadingDialog.dismissLoading();
        }
    }
}
