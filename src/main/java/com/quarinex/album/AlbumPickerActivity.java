package com.quarinex.album;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.quarinex.album.model.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The album screen: it has no view of its own, it opens the system picker (ACTION_GET_CONTENT, or
 * ACTION_PICK when nothing answers that) for the media types in the options, offers the camera
 * next to it when asked, turns what comes back into {@link Photo}s with local files
 * ({@link AlbumMediaResolver}) and returns them under {@link AlbumManager#EXTRA_RESULT}.
 * Declared in the manifest with a translucent theme.
 */
public class AlbumPickerActivity extends Activity {

    private static final String TAG = "AlbumPicker";

    public static final String EXTRA_OPTIONS = "album_media_options";

    private static final String STATE_CAPTURE_URI = "album_capture_uri";
    private static final String STATE_PENDING_URIS = "album_pending_uris";
    private static final String STATE_PENDING_THUMBNAIL = "album_pending_thumbnail";
    private static final int REQUEST_PICK = 0x3a1;

    private AlbumMediaOptions options;
    /** where the camera writes a new picture or video; null when the camera is not offered */
    private Uri captureUri;
    /** what the picker returned while its files are being copied; null before that */
    private ArrayList<Uri> pendingUris;
    private Bitmap pendingThumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getParcelableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = new AlbumMediaOptions.Builder().build();
        }
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            pendingUris = savedInstanceState.getParcelableArrayList(STATE_PENDING_URIS);
            pendingThumbnail = savedInstanceState.getParcelable(STATE_PENDING_THUMBNAIL);
            if (pendingUris != null) {
                resolvePending();
            }
            return;
        }
        openPicker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
        outState.putParcelableArrayList(STATE_PENDING_URIS, pendingUris);
        outState.putParcelable(STATE_PENDING_THUMBNAIL, pendingThumbnail);
    }

    private void openPicker() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(options.getMimeType());
        if (options.isShowImage() && options.isShowVideo()) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, options.getMimeTypes());
        }
        if (options.getMaxCount() > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            // No document picker: the gallery answers ACTION_PICK on the media store.
            pick = new Intent(Intent.ACTION_PICK).setDataAndType(options.isShowImage()
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, options.getMimeType());
        }
        Intent start = pick;
        if (options.isShowCamera()) {
            Intent capture = createCaptureIntent();
            if (capture != null) {
                start = Intent.createChooser(pick, null);
                start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        try {
            startActivityForResult(start, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no album app", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The camera for pictures (or for videos when only videos are shown). It writes into a new
     * media store entry; when that cannot be made it hands back a small picture in the result.
     */
    private Intent createCaptureIntent() {
        boolean video = !options.isShowImage();
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            return null;
        }
        try {
            ContentValues values = new ContentValues();
            String name = "album_" + System.currentTimeMillis();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
            captureUri = getContentResolver().insert(video
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Log.w(TAG, "no media store entry for the camera", e);
            captureUri = null;
        }
        if (captureUri != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return capture;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            dropCaptureEntry();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        Bitmap thumbnail = null;
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null && !uris.contains(uri)) {
                        uris.add(uri);
                    }
                }
            }
            if (data.getData() != null && !uris.contains(data.getData())) {
                uris.add(data.getData());
            }
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
        }
        if (uris.isEmpty() && thumbnail == null && captureUri != null) {
            // The camera wrote into the entry made for it and gave no Intent back.
            uris.add(captureUri);
        } else if (!uris.contains(captureUri)) {
            dropCaptureEntry();
        }
        pendingUris = new ArrayList<>(uris);
        pendingThumbnail = thumbnail;
        resolvePending();
    }

    private void resolvePending() {
        final List<Uri> uris = pendingUris;
        final Bitmap captured = pendingThumbnail;
        // Files are copied off the main thread; the result is set when they are ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AlbumMediaResolver resolver = new AlbumMediaResolver(getApplicationContext(), options);
                final ArrayList<Photo> photos = captured != null
                        ? resolver.fromBitmap(captured)
                        : resolver.resolve(uris);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent result = new Intent();
                        result.putParcelableArrayListExtra(AlbumManager.EXTRA_RESULT, photos);
                        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
                        finish();
                    }
                });
            }
        }, "album-resolve").start();
    }

    /** Removes the empty media store entry made for the camera when the camera was not used. */
    private void dropCaptureEntry() {
        if (captureUri == null) {
            return;
        }
        try {
            getContentResolver().delete(captureUri, null, null);
        } catch (Exception e) {
            Log.w(TAG, "could not drop the camera entry", e);
        }
        captureUri = null;
    }
}
