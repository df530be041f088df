/*
 * Menu action that routes to the ltchoosevideocover page. It passes the stored video path as
 * videoPath and navigates from the held activity with request code 3.
 */
package app.menu.action;

import android.app.Activity;

import com.quarinex.router.Router;

public class VideoCoverActionItem implements ActionItem {
    private Activity activity;
    private String videoPath;

    public VideoCoverActionItem(Activity activity, String path) {
        this.activity = activity;
        this.videoPath = path;
    }

    @Override
    public String getTitle() {
        return "选择视频截图";
    }

    @Override
    public void execute() {
        Router.getInstance().build("ltchoosevideocover")
                .withString("videoPath", videoPath).navigation(activity, 3);
    }

}
