package album.launch;

import android.app.Activity;
import android.content.Intent;

import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.AlbumPickerActivity;

/**
 * One album launch: the options chosen with AlbumManager.setOptions, opened from an Activity
 * whose onActivityResult gets requestCode back. The picked items are in the result Intent
 * (AlbumManager.getSelectedPhotos and the other readers take them out).
 */
public class AlbumLaunchBuilder {

    private final AlbumMediaOptions options;

    public AlbumLaunchBuilder(AlbumMediaOptions options) {
        this.options = options != null ? options : new AlbumMediaOptions.Builder().build();
    }

    public AlbumMediaOptions getOptions() {
        return options;
    }

    /** Opens the album; a null activity does nothing. */
    public void startForResult(Activity activity, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, AlbumPickerActivity.class);
        intent.putExtra(AlbumPickerActivity.EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    public void start(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    public void open(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    public void launch(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    public void startAlbum(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    /** Used for a web page's file input; the same album. */
    public void startChooser(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }
}
