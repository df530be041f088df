/*
 * Stand-in for the image cropper library (com.theartofdev.edmodo.cropper, a multi-image build
 * that no registry serves): only the members the app calls, under the names it calls them. a()
 * starts a builder for a list of pictures, the builder takes the aspect ratio, output format and
 * quality, and S() opens CropImageActivity for result 203; c() reads the cropped pictures back
 * from that result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class CropImage {

    /** The request code the crop screen answers with. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_SOURCES = "crop_sources";
    static final String EXTRA_RESULTS = "crop_results";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_FORMAT = "crop_format";
    static final String EXTRA_QUALITY = "crop_quality";

    private CropImage() {
    }

    /** A builder for cropping the given pictures, in order. */
    public static ActivityBuilder a(List<Uri> uris) {
        return new ActivityBuilder(uris);
    }

    /** The cropped pictures of a result of the crop screen, or null when it holds none. */
    public static ArrayList<Uri> c(Intent data) {
        return data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_RESULTS);
    }

    public static final class ActivityBuilder {

        private final ArrayList<Uri> uris;
        private int aspectX;
        private int aspectY;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 90;

        ActivityBuilder(List<Uri> uris) {
            this.uris = uris == null ? new ArrayList<Uri>() : new ArrayList<>(uris);
        }

        /** Fixed aspect ratio x:y of the crop. */
        public ActivityBuilder h(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        /** Output format. */
        public ActivityBuilder I(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** Output quality, 0 to 100. */
        public ActivityBuilder J(int quality) {
            this.quality = quality;
            return this;
        }

        /** Opens the crop screen; its result comes back to activity with request code 203. */
        public void S(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putParcelableArrayListExtra(EXTRA_SOURCES, uris);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(EXTRA_FORMAT, format.name());
            intent.putExtra(EXTRA_QUALITY, quality);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        /** Same as S(): opens the crop screen. */
        public void start(Activity activity) {
            S(activity);
        }
    }
}
