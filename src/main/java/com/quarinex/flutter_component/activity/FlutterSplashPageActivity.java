/*
 * Deprecated FlutterBoost activity that stays out of the user's way: its window takes neither
 * focus nor touches, its content view is hidden, and every touch event is consumed. launch starts
 * it from another activity, and finishSafely finishes it unless it is already finishing.
 */
package com.quarinex.flutter_component.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

@Deprecated
public class FlutterSplashPageActivity extends FlutterBaseActivity {

    public String getContainerName() {
        return "fluttersplashpage";
    }

    @Override
    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            final int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setFlags(flag, flag);
        }

        // 窗口不可聚焦且不接收触摸事件
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is hidden, so nothing of the Flutter page is drawn.
        ViewGroup contentView = findViewById(android.R.id.content);
        contentView.setVisibility(View.GONE);
    }

    public void finishSafely() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch without passing it to any view.
        return true;
    }

    /**
     * 启动 FlutterSplashPageActivity
     * @param activity Activity
     */
    public static void launch(Activity activity) {
        // The intent has no extras, so getUrl returns an empty string and unique_id is derived
        // from that.
        final Intent intent = new Intent(activity, FlutterSplashPageActivity.class);
        activity.startActivity(intent);
    }
}
