/*
 * Checks a remote endpoint for a newer app build, caches the reply in Preferences and shows a
 * DialogForUpdate whose buttons start DownloadService. checkUpdate and loadUpdate use the cached
 * UpdateModel when one exists; otherwise they fetch on the io scheduler, return to the main
 * thread, store the reply and prompt. getVersion only prefetches into the same cache and sets
 * canShowDialog back to true. canShowDialog is static state shared by all callers: cancelling an
 * automatic prompt clears it, which stops checkUpdateIfAllowed until getVersion runs again.
 * showUpdateDialog and findUpdateDialog share the fragment tag "UpdateDialogFragment".
 */
package com.quarinex.common.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import network.ServiceFactory;
import toast.ToastUtils;
import config.AppConfig;
import api.UpdateApi;

import com.alibaba.fastjson.JSON;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.update.dialog.DialogForUpdate;
import com.quarinex.common.update.model.UpdateInfo;
import com.quarinex.common.update.model.UpdateModel;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.util.PackageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UpdateManager {
    /**
     * 升级信息缓存key
     */
    private static final String UPGRADE_FILE_KEY = "KEY_UPGRADE_FILE_NAME";
    /**
     * Process-wide flag read by checkUpdateIfAllowed. The cancel handler of a prompt opened with
     * notify false clears it, and only getVersion sets it back to true.
     */
    public static boolean canShowDialog = true;

    /**
     * 下载应用
     */
    public static void startDownload(Context context, UpdateInfo info, boolean isForced) {
        startDownloadService(context, info, isForced);
    }


    /**
     * 通过通知来显示下载进度
     */
    public static void showDownloadNotification(Context context, UpdateInfo e) {
        sendDownloadNotification(context, e);
    }

    /**
     * 打开更新对话框
     */
    public static void promptUpdate(Context context, boolean notify, UpdateModel versionModelDTO) {
        showUpdateDialog(context, notify, versionModelDTO);
    }

    /**
     * Entry point for automatic checks. It does nothing while canShowDialog is false, and it
     * passes notify false, so an up-to-date result shows nothing.
     */
    public static void checkUpdateIfAllowed(BSBaseView v) {
        if (canShowDialog) {
            checkUpdate(v, false);
        }
    }

    /**
     * 版本更新检测
     *
     * @param notify 版本比较时，如果相同是否提示(true:提示 false:不提示)
     */
    public static void checkUpdate(BSBaseView v, boolean notify) {
        // Passing ignoreCache false means a cached model, when present, is used without any
        // network call.
        loadUpdate(v, false, notify);
    }

    /**
     * 版本更新检测
     *
     * @param ignoreCache 是否忽略缓存
     * @param notify      版本比较时，如果相同是否提示(true:提示 false:不提示)
     */
    @SuppressLint("CheckResult")
    public static void loadUpdate(BSBaseView v, boolean ignoreCache, boolean notify) {
        // A null view makes the whole call a no-op.
        if (v != null) {
            UpdateModel versionModelDTO = null;
            if (ignoreCache == false) {
                versionModelDTO = Preferences.getObject(UPGRADE_FILE_KEY, UpdateModel.class);
            }
            // With a cached model the dialog shows right away from the stored data, which
            // getVersion or an earlier fetch wrote.
            if (versionModelDTO != null) {
                showUpdateDialog(v.provideContext(), notify, versionModelDTO);
            } else {
                final BSBaseView view = v;
                final Context context = v.provideContext();
                // Only user-initiated checks (notify true) show loading progress, and only on a
                // KidBaseActivity that is not finishing.
                if (notify && context instanceof KidBaseActivity && !((KidBaseActivity) context).isFinishing()) {
                    v.showLoadingProgress();
                }
                // The request runs on the io scheduler and is observed on the main thread because
                // the result shows a dialog. The Disposable is not kept, which is what the
                // CheckResult suppression covers.
                ServiceFactory.create(UpdateApi.class)
                        .getUpdateInfo(AppConfig.getUpdateUrl())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UpdateModel>() {
                            @Override
                            public void accept(UpdateModel updateModel) throws Exception {
                                // The context is read again at delivery time because the activity
                                // may have finished while the request was in flight. In that case
                                // the result is dropped, and the progress is not hidden either.
                                Context c = view.provideContext();
                                if (!(c instanceof KidBaseActivity) || ((KidBaseActivity) c).isFinishing()) {
                                    return;
                                }
                                if (notify) {
                                    view.hideLoadingProgress();
                                }
                                // The reply is cached before prompting, so later checks with
                                // ignoreCache false reuse it without a request.
                                if (!TextUtils.isEmpty(JSON.toJSONString(updateModel))) {
                                    Preferences.putObject(UPGRADE_FILE_KEY, updateModel);
                                    promptUpdate(c, notify, updateModel);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Context c = view.provideContext();
                                // Errors are otherwise swallowed. Only a notify check on a live
                                // KidBaseActivity hides the progress that it showed.
                                if (!notify || !(c instanceof KidBaseActivity) || ((KidBaseActivity) c).isFinishing()) {
                                    return;
                                }
                                view.hideLoadingProgress();
                            }
                        });
            }
        }
    }

    /**
     * 发送下载命令，进行提示
     */
    private static void sendDownloadNotification(Context context, UpdateInfo entity) {
        // Uses the same extra key as startDownloadService but a notification action, so
        // DownloadService tells the two requests apart by action.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("key_download_info", entity);
        intent.setAction("quarinex.update.DWONLOAD_NOTIFICATION");
        context.startService(intent);
    }

    /**
     * 获取版本信息并缓存
     */
    @SuppressLint("CheckResult")
    public static void getVersion() {
        // Allows automatic prompts again after a user cancelled one.
        canShowDialog = true;
        // Both subscription and observation stay on io because the result only goes to
        // Preferences, with no UI work.
        ServiceFactory.create(UpdateApi.class)
                .getUpdateInfo(AppConfig.getUpdateUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<UpdateModel>() {
                    @Override
                    public void accept(UpdateModel versionModelDTO) throws Exception {
                        if (!TextUtils.isEmpty(JSON.toJSONString(versionModelDTO))) {
                            Preferences.putObject(UPGRADE_FILE_KEY, versionModelDTO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ignore error
                    }
                });
    }

    /**
     * Looks up the fragment by the tag used in showUpdateDialog. It returns null for a null,
     * finishing or non-KidBaseActivity activity, or when no DialogForUpdate is attached under that
     * tag.
     */
    public static DialogFragment findUpdateDialog(Activity activity) {
        if (activity != null
                && activity instanceof KidBaseActivity
                && !activity.isFinishing()) {
            Fragment f = ((KidBaseActivity) activity).getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
            if (f instanceof DialogForUpdate) {
                return (DialogFragment) f;
            }
        }
        return null;

    }

    /**
     * 显示升级对话框
     */
    private static void showUpdateDialog(final Context context, final boolean notify, UpdateModel versionModelDTO) {
        // Any missing level of the model ends the call with neither a dialog nor a toast.
        if (versionModelDTO == null || versionModelDTO.getData() == null || versionModelDTO.getData().getAndroidupdateinfo() == null) {
            return;
        }

        final UpdateInfo info = versionModelDTO.getData().getAndroidupdateinfo();
        int versionCode = PackageUtils.getCurrentVersionCode(context);
        // Example: installed 40 and server 42 opens the dialog. A server code of 40 or lower takes
        // the else branch.
        if (versionCode < info.getVersioncode()) {
            // vcforce stays 0 when the string is null or not an integer, because parseInt throws
            // NumberFormatException for both; then only forceupdate can force the update.
            int vcforce = 0;
            try {
                vcforce = Integer.parseInt(info.getVcforce());
            } catch (NumberFormatException e) {
            }
            // Example: installed 40 with forceupdate "0" and vcforce "41" gives a forced update
            // because 40 < 41. With vcforce "38" the update is optional.
            final boolean isForce = TextUtils.equals(info.getForceupdate(), "1") || versionCode < vcforce;
            DialogForUpdate dialogForUpdate = DialogForUpdate.newInstance(info.getDesc(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The download starts only from a KidBaseActivity that is not finishing.
                    if (context instanceof KidBaseActivity && !((KidBaseActivity) context).isFinishing()) {
                        startDownload(context, info, isForce);
                    }
                    //强制更新点击确定按钮立即显示下载进度，非强制则关闭升级dialog
                    if (!isForce) {
                        dialog.dismiss();
                    }
                }
            }, isForce, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling a user-initiated prompt leaves the flag alone. Cancelling an
                    // automatic one blocks checkUpdateIfAllowed until getVersion runs.
                    if (!notify) {
                        canShowDialog = false;
                    }
                    if (context instanceof KidBaseActivity && !((KidBaseActivity) context).isFinishing()) {
                        // Sends the notification action to DownloadService with the same
                        // UpdateInfo.
                        showDownloadNotification(context, info);
                    }
                }
            });
            // Back and outside touches cannot close the dialog, so it closes only through its
            // buttons or download events.
            dialogForUpdate.setCancelable(false);
            // Registered under the tag that findUpdateDialog searches for.
            if (context instanceof KidBaseActivity && !((KidBaseActivity) context).isFinishing()) {
                dialogForUpdate.show(((KidBaseActivity) context).getSupportFragmentManager(), "UpdateDialogFragment");
            }
        } else {
            // Only user-initiated checks report the up-to-date state, with a toast.
            if (notify) {
                ToastUtils.showToast(context, "当前已是最新版本");
            }
        }
    }



    private static void startDownloadService(Context context, UpdateInfo info, boolean isForced) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("key_download_info", info);
        // An optional update also sends the notification action, so progress shows in a
        // notification after the dialog closes. A forced update skips it because DialogForUpdate
        // shows its own progress bar when forced.
        intent.setAction("quarinex.update.DWONLOAD_START");
        context.startService(intent);
        if (!isForced) {
            //显示提示通知
            sendDownloadNotification(context, info);
        }
    }
}
