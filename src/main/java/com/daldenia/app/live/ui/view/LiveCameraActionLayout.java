/*
 * Builds a vertical strip of camera action buttons from a layout and sends their clicks to a
 * CameraActionListener that the host supplies. The beauty button calls onBeautyDismissed with
 * null. The switch-camera button shows or hides the mirror button based on the listener's camera
 * state. The mirror button swaps its own icon based on the listener's mirror state.
 * initPopupWindow builds a beauty panel with three LiveBeautySeekBar sliders that report all three
 * values together as fractions.
 */
package com.daldenia.app.live.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.daldenia.component.live.R;

public class LiveCameraActionLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private PopupWindow popupWindow;
    private View popupContentView;
    private LiveBeautySeekBar whitenSeekBar;
    private LiveBeautySeekBar redSeekBar;
    private LiveBeautySeekBar levelSeekBar;
    private CameraActionListener listener;
    /**
     * Stored by setMirrorEnabled.
     */
    private boolean mirrorEnabled = true;
    private ImageView mirrorImage;
    /**
     * Beauty values kept as integer percentages by setBeautyValues.
     */
    private int levelValue;
    private int redValue;
    private int whitenValue;

    public LiveCameraActionLayout(Context context) {
        this(context, null);
    }

    public LiveCameraActionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCameraActionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Inflates the beauty panel into a full-width popup. Making it focusable with a transparent
     * background and outside touches enabled lets a tap outside the panel dismiss it.
     */
    private void initPopupWindow() {
        popupContentView = LayoutInflater.from(context).inflate(R.layout.live_view_beauty_set, null);

        popupWindow = new PopupWindow(popupContentView,
                                      LayoutParams.MATCH_PARENT,
                                      LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        levelSeekBar = popupContentView.findViewById(R.id.seek_level);
        whitenSeekBar = popupContentView.findViewById(R.id.seek_whiten);
        redSeekBar = popupContentView.findViewById(R.id.seek_redden);

        // Each slider reports all three values at once: the changed one comes from the callback
        // and the other two from the sliders' current progress. Each is scaled to 0..1, so
        // progress 40 becomes 0.4f.
        levelSeekBar.setOnProgressListener(new LiveBeautySeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                if (listener != null) {
                    listener.onBeautyChanged(progress / 100f, whitenSeekBar.getProgress() / 100f, redSeekBar.getProgress() / 100f);
                }
            }
        });
        whitenSeekBar.setOnProgressListener(new LiveBeautySeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                if (listener != null) {
                    listener.onBeautyChanged(levelSeekBar.getProgress() / 100f, progress / 100f, redSeekBar.getProgress() / 100f);
                }
            }
        });
        redSeekBar.setOnProgressListener(new LiveBeautySeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                if (listener != null) {
                    listener.onBeautyChanged(levelSeekBar.getProgress() / 100f, whitenSeekBar.getProgress() / 100f, progress / 100f);
                }
            }
        });
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view. The
     * mirror image is kept as a field because onClick changes it later.
     */
    @SuppressLint("CheckResult") private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.live_view_camera_action_layout, this);
        mirrorImage = findViewById(R.id.iv_switch_mirror);
        mirrorImage.setOnClickListener(this);
        findViewById(R.id.iv_beauty).setOnClickListener(this);
        findViewById(R.id.iv_switch_camera).setOnClickListener(this);
    }

    private void showBeautySettings() {
        if (listener != null) {
            listener.onBeautyDismissed(null);
        }
    }

    /**
     * Converts fractions to truncated integer percentages, for example 0.555f becomes 55.
     */
    public void setBeautyValues(float beautyLevel, float whitening, float ruddiness) {
        levelValue = (int) (beautyLevel * 100);
        redValue = (int) (ruddiness * 100);
        whitenValue = (int) (whitening * 100);
    }

    public void setMirrorEnabled(boolean enabled) {
        this.mirrorEnabled = enabled;
    }

    /**
     * With no listener set, every click is ignored. A camera state of 0 shows the mirror button
     * and any other value hides it. A mirror state of 0 selects the "true" mirror icon.
     */
    @Override public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.iv_beauty) {
            showBeautySettings();
        } else if (v.getId() == R.id.iv_switch_camera) {
            mirrorImage.setVisibility(listener.getCameraState() == 0 ? VISIBLE : GONE);
        } else if (v.getId() == R.id.iv_switch_mirror) {
            mirrorImage.setImageResource(listener.getMirrorState() == 0 ? R.drawable.live_icon_mirror_true : R.drawable.live_icon_mirror_false);
        }
    }

    public interface CameraActionListener {
        void onBeautyDismissed(String beauty);

        void onBeautyChanged(float beauty, float whiten, float redden);

        int getCameraState();

        int getMirrorState();
    }

    public void setOnCameraActionViewListener(CameraActionListener listener) {
        this.listener = listener;
    }
}
