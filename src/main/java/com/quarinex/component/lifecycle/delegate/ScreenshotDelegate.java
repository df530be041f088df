/*
 * Shows a share-or-feedback overlay on top of an activity's content when a screenshot is reported.
 * onCreate inflates the overlay and finds the content root; onResume registers with
 * ScreenshotManager and onPause unregisters. A screenshot notification is posted to the main
 * thread, which adds the overlay, shows the image, and removes the overlay again after five
 * seconds. The overlay's buttons remove it and then open an image share sheet or route to feedback
 * with the file path. onDestroy drops all three references, so anything that fires later returns
 * early.
 */
package com.quarinex.component.lifecycle.delegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quarinex.component.R;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ScreenshotManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ScreenshotDelegate implements ActivityDelegate, ScreenshotManager.ScreenshotListener {

    /**
     * Null after onDestroy; later callbacks and click handlers check for null before touching
     * views.
     */
    private KidBaseActivity activity;
    private LinearLayout shareView;
    private ViewGroup contentView;

    public ScreenshotDelegate(KidBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (activity != null) {
            contentView = activity.findViewById(android.R.id.content);
            LayoutInflater systemService = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so it stays detached until a screenshot arrives.
            shareView = (LinearLayout) systemService.inflate(R.layout.share_feedback_layout, null);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        if (activity != null) {
            // Registration runs only between resume and pause, so this delegate is registered only
            // while the activity is resumed.
            ScreenshotManager.forActivity(activity).register(this);
        }
    }

    @Override
    public void onPause() {
        if (activity != null) {
            ScreenshotManager.forActivity(activity).unregister();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        // Clearing these turns showScreenshot and the click handlers into no-ops if they fire
        // after destruction.
        activity = null;
        shareView = null;
        contentView = null;
    }

    @SuppressLint("CheckResult")
    private void showScreenshot(String filePath) {
        if (activity == null || contentView == null || shareView == null) {
            return;
        }
        // The parent check stops a second screenshot from adding the already shown overlay, since
        // addView throws for a view that already has a parent.
        Observable.just(contentView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewGroup>() {
                    @Override
                    public void accept(ViewGroup viewGroup) {
                        if (shareView.getParent() == null)
                            viewGroup.addView(shareView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
        // Emits once after five seconds and then removes the overlay if it is still in the content
        // view; binding to DESTROY cancels the timer if the activity is destroyed first.
        Observable.interval(5, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (shareView!=null && shareView.getParent() == contentView) {
                            contentView.removeView(shareView);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
        ((ImageView) shareView.findViewById(R.id.iv_cut_screen_icon)).setImageURI(
                Uri.fromFile(new File(filePath)));
        // Tapping the out_of_view element removes the overlay, but only while it is visible and
        // still attached to the content view.
        shareView.findViewById(R.id.out_of_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareView != null && shareView.getVisibility() == View.VISIBLE && shareView.getParent() == contentView) {
                    contentView.removeView(shareView);
                }
            }
        });
        // Listeners are bound again on every screenshot, so they capture the latest file path.
        bindShareActions(filePath);
    }

    private void bindShareActions(final String path) {
        if (null == shareView) return;
        shareView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action removes the overlay before it shares or routes.
                if (shareView != null && shareView.getParent() == contentView) {
                    contentView.removeView(shareView);
                }
                if (activity != null) {
                    // The file is read on the main thread when tapped; if reading fails,
                    // setImageBytes receives null.
                    InternalManager.getInstance().getShare()
                            .setImageBytes(readFileBytes(path))
                            .asImageShare()
                            .withDefaultChannels()
                            .show(activity.getSupportFragmentManager());
                }
            }
        });
        shareView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareView != null && shareView.getParent() == contentView) {
                    contentView.removeView(shareView);
                }
                if (activity != null) {
                    //路由方式跳转
                    Bundle mBundle = new Bundle();
                    // The route receives the screenshot path and a web address as extras. A
                    // routing exception is printed, so the overlay is already gone but nothing
                    // opens.
                    mBundle.putString("photo_path_url", path);
                    mBundle.putString("key_web_url",
                            "https://feedback.example/feedback/feed-back.html?cmd=share&sharetype=0");
                    try {
                        InternalManager.getInstance().getRouter().kwOpenRouter(activity.getApplicationContext(), "kwcutscreen", mBundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns null on IOException. Example: a
     * 2500-byte file is read as 1024, 1024 and 452 bytes, then -1 ends the loop.
     */
    private byte[] readFileBytes(String filename) {

        byte[] bytes = null;
        File file = new File(filename);
        try {
            FileInputStream fis = new FileInputStream(file);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];

            int len = 0;

            while ((len = fis.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }

            fis.close();
            baos.close();
            bytes = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Left empty; only onScreenshot reacts to screenshots here.
     */
    @Override
    public void onScreenshotFile(String filePath) {

    }

    @Override
    public void onScreenshot(final String filePath) {
        // If fetching the name throws, it stays null, equals never matches, and the overlay is
        // shown.
        String splashActivityName = null;
        try {
            splashActivityName = InternalManager.getInstance().getAppProxy().getSplashActivityName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // no share overlay on the splash screen
        if (activity != null && activity.getClass().getName().equals(splashActivityName)) {
            return;
        }
        // Posted to the main looper so the view work runs on the main thread, whichever thread
        // delivers the callback.
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        showScreenshot(filePath);
                    }
                });
    }
}
