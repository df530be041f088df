/* Stand-in for the FaceUnity Nama beauty panel (com.faceunity.nama.ui, not served by any registry): only the members the live push screen uses.
 * The SDK's click listener field is called "a" and its interface "i_2" in the app's build, so the stand-in keeps those names. */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyControlView extends FrameLayout {
    /** Told about each tap on the beauty bar: the command and where it came from. */
    public interface i_2 {
        void a(String cmdStr, String source);
    }

    public i_2 a;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Reports a tap on a beauty command to the listener. */
    public void onCommandClick(String cmdStr, String source) {
        if (a != null) {
            a.a(cmdStr, source);
        }
    }
}
