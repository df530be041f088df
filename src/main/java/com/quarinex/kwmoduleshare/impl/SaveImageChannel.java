/*
 * Saves the share entity's image bytes to the device gallery after a storage permission request
 * and reports the result with a toast. share sends a tracking event and requests the permission.
 * On grant, saveImage may re-render a poster, then decodes and writes the bitmap on the io
 * scheduler and handles the result on the main thread. saveImage has extra handling when the
 * fragment is the long-bitmap share dialog.
 */
package com.quarinex.kwmoduleshare.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.fragment.KwShareLongBitmapFragment;
import com.quarinex.kwmoduleshare.fragment.KwSharePosterOptionFragment;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;
import gallery.GalleryUtils;
import permission.PermissionCallback;
import permission.PermissionGroups;
import permission.PermissionRequest;
import app.share3.ShareBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SaveImageChannel implements ShareChannel {

    /**
     * This resolver is optional and supplies icon and title overrides; null keeps the defaults.
     */
    private ShareBuilder.LinkTypeResolver shareConfig;

    public SaveImageChannel(ShareBuilder.LinkTypeResolver shareConfig) {
        this.shareConfig = shareConfig;
    }

    @Override
    public boolean share(final Fragment fragment, final ShareConfig config, String location, final ShareCallback callback) {
        final ShareEntity shareEntity = config.getShareEntity();

        // The tracking event with "4" and false is sent before the permission request, so it fires
        // even if permission is denied or saving fails.
        if (config.trackEvent != null && !TextUtils.isEmpty(shareEntity.getTrackInfo())) {
            config.trackEvent.onShareResult(shareEntity.getTrackInfo(), "4", false);
        }

        // A denial leaves the callback untouched, so onShareFinish never fires on that path.
        PermissionRequest.fromFragment(fragment)
                .permissions(PermissionGroups.STORAGE)
                .callback(new PermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions, int[] grantResults) {
                        // The entity is read from config again at grant time rather than reusing
                        // the shareEntity captured above.
                        saveImage(fragment, config.getShareEntity(), callback);
                    }

                    @Override
                    public void onDenied(String[] permissions, int[] grantResults) {

                    }
                })
                .request();

        return true;
    }

    @SuppressLint("CheckResult")
    private void saveImage(final Fragment fragment, final ShareEntity shareEntity, final ShareCallback callback) {

        // The permission result can arrive after the fragment is detached. In that case nothing is
        // saved and no callback fires.
        if (!fragment.isAdded()) {
            return;
        }

        // The lifecycle binding below needs a KidDialogFragment, so other fragments stop here
        // without a callback.
        if (fragment instanceof KidDialogFragment == false) return;

        // The bytes are replaced with ShareUtils.processPosterImage output only when the dialog's
        // content fragment is the option fragment and its content is empty. This runs on the
        // calling thread before the io work and changes the entity in place.
        if (fragment instanceof KwShareLongBitmapFragment) {
            Fragment extraFragment = ((KwShareLongBitmapFragment) fragment).getFragmentExtra();
            if (extraFragment instanceof KwSharePosterOptionFragment) {
                if (TextUtils.isEmpty(((KwSharePosterOptionFragment) extraFragment).getContent())) {
                    shareEntity.setImageBytes(
                            ShareUtils.processPosterImage(fragment.getContext(),shareEntity, shareEntity.getImageBytes()));
                }
            }
        }

        Observable.just(shareEntity)
                .map(new Function<ShareEntity, Boolean>() {
                    @Override
                    public Boolean apply(ShareEntity shareEntity) throws Exception {
                        // Decoding and saving run on the io scheduler. A non-empty returned URL
                        // counts as success, and any exception goes to the error consumer.
                        String url = GalleryUtils.saveBitmap(fragment.getContext(), BitmapFactory.decodeByteArray(shareEntity.getImageBytes(), 0, shareEntity.getImageBytes().length));
                        return !TextUtils.isEmpty(url);
                    }
                })
                .compose(((KidDialogFragment) fragment).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOk) {

                        // The toast needs an attached fragment for its context and strings.
                        if (fragment.isAdded()) {
                            ShareUtils.showToast(
                                    fragment.getContext(),
                                    fragment.getString(isOk ? R.string.share_save_success : R.string.share_save_fail));
                        }

                        // A false result, meaning an empty URL, shows the failure toast without
                        // calling onShareFinish. A thrown exception goes to the error consumer,
                        // which does call it.
                        if (isOk) {
                            callback.onShareFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (fragment.isAdded()) {
                            ShareUtils.showToast(
                                    fragment.getContext(),
                                    fragment.getString(R.string.share_save_fail));
                        }
                        callback.onShareFinish();
                    }
                });
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public int getIcon() {
        // A positive resolver code for channel "9" overrides the default; otherwise the save
        // drawable is used.
        int code = shareConfig != null ? shareConfig.getChannelCode("9") : 0;
        return code > 0 ? code : R.drawable.share_icon_save;
    }

    @Override
    public int getTitle() {
        int code = shareConfig != null ? shareConfig.getChannelIndex("9") : 0;
        return code > 0 ? code : R.string.share_share_save;
    }

    @Override
    public String getChannel() {
        return "9";
    }
}
