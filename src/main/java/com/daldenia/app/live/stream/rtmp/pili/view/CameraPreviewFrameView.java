package com.daldenia.app.live.stream.rtmp.pili.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 推流相机预览画面。The streaming manager draws the camera into this GL surface; work that must run on
 * its GL thread is posted with queueEvent.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
