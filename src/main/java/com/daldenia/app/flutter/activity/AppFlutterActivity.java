/*
 * Flutter host activity that answers native method calls from Flutter. It opens a media picker,
 * shows or hides a loading dialog, and routes poster sharing to a page. Unmatched names go to the
 * base class. A picker call stores its MethodChannel.Result in pendingResult, and onActivityResult
 * completes it with image and video path lists when REQUEST_MEDIA_PICKER comes back. Only one
 * reply can be pending; a second picker call overwrites the stored result.
 */
package com.daldenia.app.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.album.model.Photo;
import com.quarinex.component.util.LogUtils;
import com.quarinex.flutter_component.activity.FlutterBaseActivity;
import com.quarinex.router.Router;

import app.dialog.LoadingDialog2;
import app.album.preview.AlbumMediaHelper;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用级 Flutter 页面，处理加载框、海报分享和媒体选择等原生方法
 */
public class AppFlutterActivity extends FlutterBaseActivity {

    /**
     * Reused while it is showing; replaced by a new dialog once it is not.
     */
    public LoadingDialog2 loadingDialog;

    /**
     * 媒体选择
     */
    public static final int REQUEST_MEDIA_PICKER = 0x20001F;


    /**
     * Set by openMediaPicker and cleared after success, so each stored reply is sent at most once.
     */
    private MethodChannel.Result pendingResult;

    /**
     * 海报分享
     */
    private void sharePoster(JSONObject methodJsonParams) {
        String jsonParams = null;
        try {
            // A missing "json" key throws JSONException and leaves jsonParams null, so the method
            // returns without navigating.
            jsonParams = methodJsonParams.getString("json");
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
        if (TextUtils.equals("openMediaPicker", methodName)) {
            // Returning true marks the call handled now, while the reply is sent later from
            // onActivityResult.
            this.pendingResult = result;
            AlbumMediaHelper.openAlbumPreview(this, methodJsonParams, REQUEST_MEDIA_PICKER);
            return true;
        }

        if (TextUtils.equals("platformAppShowLoading", methodName)) {
            String loadingText = null;
            try {
                // Any failure reading "message" leaves the text null, and the dialog is still
                // shown.
                loadingText = methodJsonParams.getString("message");
            } catch (Exception e) {
            }
            showLoading(loadingText);
            return true;
        }
        if (TextUtils.equals("platformAppHideLoading", methodName)) {
            hideLoadingProgress();
            return true;
        }
        if (TextUtils.equals("platformAppPosterShare", methodName)) {
            sharePoster(methodJsonParams);
            return true;
        }
        return super.handleNativeMethod(methodName, methodJsonParams, result);
    }

    public void showLoading(String message) {
        try {
            // A visible dialog only gets its message updated; otherwise the old one is dismissed
            // before a new one is created and shown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage(message);
            } else {
                hideLoadingProgress();
                loadingDialog = new LoadingDialog2(this, message);
                loadingDialog.showLoading();
            }
        } catch (Exception e) {
        }
    }

    public void hideLoadingProgress() {
        if (loadingDialog != null){
            loadingDialog.dismissLoading();
        }
    }


    @Override
    public void onAfterResume() {
        com.quarinex.component.util.StatusBarUtils.applyStatusBar(this);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data no reply is sent, except to a pending media picker call.
        if (data == null && requestCode != REQUEST_MEDIA_PICKER) {
            return;
        }

        if (requestCode == REQUEST_MEDIA_PICKER) {
            // With no stored call, for instance after the reply was already sent, there is nothing
            // to answer.
            if (pendingResult == null) {
                return;
            }
            // A null intent gives a null list, so the reply still goes out with two empty lists.
            ArrayList<Photo> selectList = data == null ? null : data.<Photo>getParcelableArrayListExtra("data_album_media");


            List<String> imageStrList = new ArrayList<>();
            List<String> videoStrList = new ArrayList<>();

            Map<String, Object> mapObj = new HashMap<>();

            if (selectList != null && !selectList.isEmpty()) {
                // Entries whose mediaType is neither 0 nor 1 are left out of both lists.
                for (Photo photo : selectList) {
                    // 0 为图片，1 为视频
                    if (photo.mediaType == 0) {
                        imageStrList.add(photo.path);
                    } else if (photo.mediaType == 1) {
                        videoStrList.add(photo.path);
                    }
                }
            }
            // Both keys are always present; one picked image and no video gives {image=[path],
            // video=[]}.
            mapObj.put("image", imageStrList);
            mapObj.put("video", videoStrList);

            LogUtils.log("select image: "+ mapObj.toString());

            pendingResult.success(mapObj);
            // Cleared so a later result for the same request code cannot reply twice on one
            // Result.
            pendingResult = null;

        }

    }
}
