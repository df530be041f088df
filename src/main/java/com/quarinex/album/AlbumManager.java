package com.quarinex.album;

import android.content.Intent;

import com.quarinex.album.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import album.launch.AlbumLaunchBuilder;

/**
 * Entry to the album: set the options, open it from an Activity with a request code, and read the
 * picked {@link Photo}s from the Intent that comes back in onActivityResult. The album is the
 * system picker (see {@link AlbumPickerActivity}); results are under {@link #EXTRA_RESULT}.
 */
public class AlbumManager {

    /** key of the picked items (an ArrayList of Photo) in the result Intent */
    public static final String EXTRA_RESULT = "data_album_media";

    /** folder, inside the app's files folder, for pictures the album and the crop screens write */
    private static final String ICON_DIR = "album" + File.separator + "icon";

    private static volatile AlbumManager instance;

    private Object preview;

    private AlbumManager() {
    }

    public static AlbumManager getInstance() {
        if (instance == null) {
            synchronized (AlbumManager.class) {
                if (instance == null) {
                    instance = new AlbumManager();
                }
            }
        }
        return instance;
    }

    /**
     * The screen that previews a video before it is picked. The system picker shows its own
     * preview, so it is only kept.
     */
    public AlbumManager setPreview(Object preview) {
        this.preview = preview;
        return this;
    }

    public Object getPreview() {
        return preview;
    }

    /** Starts a launch with these options; null options give the default (one picture). */
    public AlbumLaunchBuilder setOptions(AlbumMediaOptions options) {
        return new AlbumLaunchBuilder(options);
    }

    public AlbumLaunchBuilder withOptions(AlbumMediaOptions options) {
        return setOptions(options);
    }

    /** Folder (relative to the app's files folder) for cropped and saved pictures. */
    public String getIconDir() {
        return ICON_DIR;
    }

    // ---- results ----

    /** All picked items; null when the Intent is null or holds no album result. */
    public static List<Photo> getSelectedPhotos(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EXTRA_RESULT);
        return photos;
    }

    public static List<Photo> getResultPhotos(Intent data) {
        return getSelectedPhotos(data);
    }

    public static List<Photo> getPhotos(Intent data) {
        return getSelectedPhotos(data);
    }

    public static List<Photo> obtainResult(Intent data) {
        return getSelectedPhotos(data);
    }

    /** The first picked item; null when nothing was picked. */
    public static Photo getSelectedPhoto(Intent data) {
        List<Photo> photos = getSelectedPhotos(data);
        return photos == null || photos.isEmpty() ? null : photos.get(0);
    }

    public static Photo getResultPhoto(Intent data) {
        return getSelectedPhoto(data);
    }

    public static Photo getPhotoResult(Intent data) {
        return getSelectedPhoto(data);
    }

    public static Photo getPhotoFromResult(Intent data) {
        return getSelectedPhoto(data);
    }
}
