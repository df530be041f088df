/*
 * Stand-in for the image cropper library's crop screen: with no one to drag a crop frame, it
 * crops each picture to the largest centred area of the asked aspect ratio (the whole picture
 * when no ratio is set), writes it in the asked format and quality to the app's cache and hands
 * the new pictures back as its result. A picture that cannot be read is left out.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Uri> sources = intent.getParcelableArrayListExtra(CropImage.EXTRA_SOURCES);
        int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(CropImage.EXTRA_FORMAT));
        int quality = intent.getIntExtra(CropImage.EXTRA_QUALITY, 90);
        ArrayList<Uri> results = new ArrayList<>();
        if (sources != null) {
            for (Uri source : sources) {
                Uri cropped = crop(source, aspectX, aspectY, format, quality);
                if (cropped != null) {
                    results.add(cropped);
                }
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(CropImage.EXTRA_RESULTS, results);
        setResult(results.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY, Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap;
        try (InputStream in = "file".equals(source.getScheme()) || source.getScheme() == null
                ? new java.io.FileInputStream(source.getPath())
                : getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap out = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File file = new File(getCacheDir(), "cropped_" + System.nanoTime() + suffix);
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(format, quality, os);
        } catch (Exception e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
