package app.menu.action;

import android.app.Activity;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;

public class CustomUploadActionItem implements ActionItem {

    private Activity activity;
    private int requestCode;

    /**
     * requestCode defaults to 4 with this constructor.
     */
    public CustomUploadActionItem(Activity activity) {
        this.activity = activity;
        this.requestCode = 4;
    }

    public CustomUploadActionItem(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }


    @Override
    public String getTitle() {
        return "自定义上传图片";
    }

    /**
     * Opens the album for a single image, with the camera offered, and passes the request code to start.
     */
    @Override
    public void execute() {
        AlbumMediaOptions options = new AlbumMediaOptions.Builder()
                .imageOnly()
                .showCamera()
                .setImageMultiSelect(false)
                .build();
        AlbumManager.getInstance().setOptions(options).start(activity, requestCode);
    }

}
