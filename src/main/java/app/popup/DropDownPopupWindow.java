/*
 * Popup window whose drop-down form, on Android N and later, stretches from the anchor to the
 * bottom of the window's visible area. Earlier versions keep the height given at construction.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class DropDownPopupWindow extends PopupWindow {
    public DropDownPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public DropDownPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 窗口的可见区域
            Rect frame = new Rect();
            ((Activity) anchor.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            //获取view的矩形区域，不受窗口移动的影响
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);

            // The height is the gap between the anchor's bottom edge and the bottom of the visible
            // frame. For example, a frame bottom of 1800 and an anchor bottom of 400 give 1400
            // pixels. The anchor's context must be an Activity for the cast above to succeed.
            int offsetY = frame.bottom - anchorRect.bottom;
            setHeight(offsetY);
        }
        super.showAsDropDown(anchor);
    }
}
