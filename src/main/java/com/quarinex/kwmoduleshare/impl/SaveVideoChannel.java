/*
 * Starts a download of the video URL stored in the share entity's extras. Before that it checks
 * the network, asks once for confirmation off Wi-Fi and requests storage permission. share ends
 * the caller's share flow at once through the callback, then runs these checks.
 * requestStoragePermission and downloadVideo follow in that order. Each download URL is added to
 * ShareState's video list and removed again when the download fails.
 */
package com.quarinex.kwmoduleshare.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.dialog.ConfirmDialog;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareState;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;
import permission.PermissionCallback;
import permission.PermissionGroups;
import permission.PermissionRequest;
import app.share3.ShareBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SaveVideoChannel implements ShareChannel {

    private ShareBuilder.LinkTypeResolver shareConfig;
    /**
     * This flag is set once the user accepts the mobile-data prompt and holds for later shares on
     * this instance. Cancelling resets it.
     */
    private boolean wifiConfirmed = false;

    public SaveVideoChannel(ShareBuilder.LinkTypeResolver shareConfig) {
        this.shareConfig = shareConfig;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String s, ShareCallback callback) {

        final Activity activity = fragment.getActivity();

        // The callback finishes before any check, so the caller's flow ends even if the activity
        // is gone, the network is down or the user later cancels or denies permission.
        callback.onShareFinish();

        // A null or destroyed activity has nowhere to show a toast or dialog.
        if (activity == null || activity.isDestroyed()) {
            return true;
        }

        if (!KeyboardUtils2.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_LONG).show();
            return true;
        }

        final ShareEntity shareEntity = config.getShareEntity();

        // For example, on mobile data with wifiConfirmed false the dialog appears. After the user
        // confirms, the next share on mobile data goes straight to the permission request.
        if (!KeyboardUtils2.isWifi(activity) && !wifiConfirmed) {

            ConfirmDialog confirmDialog = ConfirmDialog.newWithMessageAndNegText(
                    activity.getString(R.string.share_no_wifi_tip),
                    activity.getString(R.string.share_ok_tip),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            wifiConfirmed = true;
                            requestStoragePermission(activity, shareEntity);
                        }
                    },
                    activity.getString(R.string.share_cancel_tip),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            wifiConfirmed = false;
                        }
                    });

            // The dialog is not cancelable, so the user must pick one of the two buttons.
            confirmDialog.setCancelable(false);
            // This cast requires the host activity to be a KidBaseActivity.
            confirmDialog.show(((KidBaseActivity) activity).getSupportFragmentManager(), null);
        } else {
            requestStoragePermission(activity, shareEntity);
        }

        return true;
    }

    private void requestStoragePermission(final Activity activity, final ShareEntity shareEntity) {
        PermissionRequest.fromActivity(activity)
                .permissions(PermissionGroups.STORAGE)
                .callback(new PermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions, int[] grantResults) {
                        downloadVideo(activity, shareEntity);
                    }

                    // A denial ends silently, because the callback already finished in share.
                    @Override
                    public void onDenied(String[] permissions, int[] grantResults) {

                    }
                })
                .request();
    }

    @SuppressLint("CheckResult")
    private void downloadVideo(Activity activity, final ShareEntity shareEntity) {

        // This check repeats because the dialog and permission prompt can delay the call until
        // after the activity is destroyed.
        if (activity == null || activity.isDestroyed()){
            return;
        }

        // The extras must be non-null here. The same URL is used both as the tracking entry and as
        // the download source.
        final String url = shareEntity.getExtras().getString("share_video_url");
        // The application context outlives the activity, so toasts from the async result still
        // have a valid context.
        final Context appContext = activity.getApplicationContext();

        // The URL is registered before the download starts and stays in the list after a success.
        ShareState.getInstance().getVideoList().add(url);


        ShareUtils.showToast(appContext, appContext.getString(R.string.share_start_download));

        ShareUtils.downloadVideo(url, appContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        // An empty result string counts as a failure, just like an error, and the
                        // URL is removed from the list.
                        boolean isFailed = TextUtils.isEmpty(s);

                        if (!isFailed) {
                            ShareUtils.showToast(appContext, appContext.getString(R.string.share_download_success));
                        } else {
                            ShareUtils.showToast(appContext, appContext.getString(R.string.share_download_failure));
                            ShareState.getInstance().getVideoList().remove(url);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ShareUtils.showToast(appContext, appContext.getString(R.string.share_download_failure));
                        ShareState.getInstance().getVideoList().remove(url);
                    }
                });
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public int getIcon() {
        // This channel shares the image-save drawable, so only its title tells it apart unless the
        // resolver overrides channel "13".
        int code = shareConfig != null ? shareConfig.getChannelCode("13") : 0;
        return code > 0 ? code : R.drawable.share_icon_save;
    }

    @Override
    public int getTitle() {
        int code = shareConfig != null ? shareConfig.getChannelIndex("13") : 0;
        return code > 0 ? code : R.string.share_share_save_video;
    }

    @Override
    public String getChannel() {
        return "13";
    }
}
