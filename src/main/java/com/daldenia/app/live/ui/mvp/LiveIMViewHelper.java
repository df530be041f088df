/*
 * Static helpers that turn IM events into actions on an ILiveIMContract.View. showConfirmDialog
 * either builds a titled confirm dialog and hands it to view.showDialog, with confirm calling
 * onStop and cancel calling onStart on the lifecycle handler, or shows the text as a toast through
 * the application instance. showRetryDialog and forceReLogin pass straight through to the view's
 * showDialogWithTitle and reLogin.
 */
package com.daldenia.app.live.ui.mvp;

import android.text.TextUtils;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import java.util.List;

import callback.ConfirmCallback;
import app.live.mvp.LiveLifecycleHandler;
import toast.ToastUtils;

public final class LiveIMViewHelper {

  /**
   * With fromAc false only content is shown, as a toast, and confirmText and the handler are
   * ignored. With fromAc true a dialog is built and the handler may be null.
   */
  public static void showConfirmDialog(ILiveIMContract.View view, String content, String confirmText, final LiveLifecycleHandler liveLifecycleHandler, boolean fromAc) {
    if (fromAc) {
      // Confirming stops the lifecycle handler and cancelling starts it again; both branches check
      // for null, so with a null handler both buttons do nothing here.
      ConfirmCallback callback = new ConfirmCallback() {
        @Override
        public void onConfirm() {
          if (liveLifecycleHandler != null) {
            liveLifecycleHandler.onStop();
          }
        }

        @Override
        public void onCancel() {
          if (liveLifecycleHandler != null) {
            liveLifecycleHandler.onStart();
          }
        }
      };
      // The title is fixed and content is set as given; the same builder is completed after the
      // button choice below.
      BaseConfirmDialog.Builder builder = new BaseConfirmDialog.Builder().setTitle("提示").setContent(content).setCallback(callback);

      // Without button text the confirm button is hidden
      if (TextUtils.isEmpty(confirmText)) {
        builder.setShowConfirm(false);
      } else {
        builder.setConfirmText(confirmText);
      }
      view.showDialog(builder.build());
    } else {
      // Uses the application instance as context, so this path never touches the view.
      ToastUtils.showToast(UVBaseApplication.instance, content);
    }
  }

  public static void showRetryDialog(ILiveIMContract.View view, String content, LiveLifecycleHandler liveLifecycleHandler, boolean fromAc) {
    // The retry button text is fixed, and the handler and fromAc go to the view unchanged.
    view.showDialogWithTitle(content, "重试", liveLifecycleHandler, fromAc);
  }

  public static void forceReLogin(ILiveIMContract.View view) {
    view.reLogin();
  }

  public static void handleRoomInfo(ILiveIMContract.View view, long time, String token, LiveRoomInfo liveRoomInfo) {
  }

  public static void handleGoodsList(ILiveIMContract.View view, List list) {
  }

  public static void handleMemberList(ILiveIMContract.View view, List list) {
  }

  public static void handleMessage(ILiveIMContract.View view, ILiveMessage iLiveMessage) {
  }

  public static void handleKickOut(ILiveIMContract.View view, String str) {
  }

  public static void handleMute(ILiveIMContract.View view, String str) {
  }

  public static void handleGroupError(ILiveIMContract.View view, String str) {
  }

  public static void handleNotice(ILiveIMContract.View view, String str) {
  }

  public static void handleBanned(ILiveIMContract.View view, String str) {
  }

  public static void handleLoginError(ILiveIMContract.View view, String str) {
  }
}
