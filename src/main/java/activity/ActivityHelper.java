package activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * What the H5 screens set up on their activity once its content is set. They draw under the
 * status bar, where the window no longer resizes for the soft keyboard, so a page's input would
 * sit under it: the content is made to end where the visible part of the window ends while the
 * keyboard shows, and to fill the window again when it hides.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        final View child = content != null ? content.getChildAt(0) : null;
        if (child == null) {
            return;
        }
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastBottom;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                child.getWindowVisibleDisplayFrame(visible);
                // An empty frame tells nothing; an unchanged one needs no new layout.
                if (visible.bottom <= 0 || visible.bottom == lastBottom) {
                    return;
                }
                lastBottom = visible.bottom;
                int windowHeight = child.getRootView().getHeight();
                int[] top = new int[2];
                child.getLocationInWindow(top);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // The keyboard takes more than a quarter of the window: end the content above it.
                params.height = windowHeight - visible.bottom > windowHeight / 4
                        ? visible.bottom - top[1] : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
            }
        });
    }
}
