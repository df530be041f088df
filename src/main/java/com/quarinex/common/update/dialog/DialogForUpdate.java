/*
 * Shows an update description with OK and cancel buttons plus a progress bar that DownloadEvents
 * drive. newInstance stores the message and force flag in the arguments and keeps the two
 * listeners in fields; onCreate reads the arguments and registers with EventBusHelper until
 * onDestroy. OK runs posListener and, when forced, reveals the progress bar; cancel runs
 * negListener and dismisses. A forced dialog has no cancel button and stays open after the
 * download finishes, while an optional one dismisses itself.
 */
package com.quarinex.common.update.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.update.model.DownloadInfo;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.component.R;

import event.DownloadEvent;

public class DialogForUpdate extends BaseDialogFragment implements View.OnClickListener {

    private TextView messageView;
    private View okButton;
    private View cancelButton;
    private String message;
    /**
     * The latest file path reported by a progress event or a finished event.
     */
    private String filePath;
    private DialogInterface.OnClickListener posListener;
    private DialogInterface.OnClickListener negListener;
    /**
     * Hides cancel, reveals the progress bar on OK and keeps the dialog open after download
     * completion.
     */
    private boolean force = false;

    public static DialogForUpdate newInstance(String message,
                                              DialogInterface.OnClickListener posListener,
                                              boolean force,
                                              DialogInterface.OnClickListener negListener) {
        // Only message and force go into the Bundle; the listeners live in fields, not in the
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("force", force);
        DialogForUpdate dialogForUpdate = new DialogForUpdate();
        dialogForUpdate.setArguments(bundle);
        dialogForUpdate.setPosListener(posListener);
        dialogForUpdate.setNegListener(negListener);
        return dialogForUpdate;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok_btn) {
            if (posListener != null) {
                // getDialog() is passed as the DialogInterface, which UpdateManager's listener
                // dismisses for optional updates.
                posListener.onClick(getDialog(), 0);
            }
            //强制更新点击确定按钮立即显示下载进度
            if (force) {
                // The progress bar is revealed after posListener has started the download.
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.cancel_btn) {
            if (negListener != null) {
                negListener.onClick(getDialog(), 0);
            }
            // dismissAllowingStateLoss avoids an exception when the fragment's state is already
            // saved.
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onInitDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LSDialogFrame);
        Bundle arg = getArguments();
        // Requires creation through newInstance, which sets the arguments read here.
        message = arg.getString("message");
        force = arg.getBoolean("force");
        // Paired with the unregister in onDestroy, so download events reach this fragment from
        // creation until destruction.
        EventBusHelper.register(this);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_forupdate, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * The event bus calls this on the main thread for each DownloadEvent; events without a
     * DownloadInfo are ignored.
     */
    public void onEventMainThread(DownloadEvent event) {
        DownloadInfo downloadInfo = event.getDownloadInfo();
        if (downloadInfo == null) {
            return;
        }
        // 1: 进度更新, 2: 下载结束, 3/4: 重置进度
        switch (downloadInfo.getState()) {
            case 1:
                filePath = downloadInfo.getFilePath();
                progressBar.setProgress(downloadInfo.getProgress());
                break;
            case 3:
            case 4:
                progressBar.setProgress(0);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2:
                filePath = downloadInfo.getFilePath();
                progressBar.setProgress(0);
                progressBar.setVisibility(View.INVISIBLE);
                // Optional updates close once the download ends; forced ones stay on screen.
                if (!force) {
                    this.dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Assigned in onViewCreated and used by onClick and the event handler.
     */
    private ProgressBar progressBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.cancel_btn);
        okButton = view.findViewById(R.id.ok_btn);
        messageView = (TextView) view.findViewById(R.id.message);
        // Lets a long description scroll inside the message view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        messageView.setText(message);
        // A forced update leaves OK as the only button.
        cancelButton.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    public void setNegListener(DialogInterface.OnClickListener negListener) {
        this.negListener = negListener;
    }

    public void setPosListener(DialogInterface.OnClickListener posListener) {
        this.posListener = posListener;
    }
}
