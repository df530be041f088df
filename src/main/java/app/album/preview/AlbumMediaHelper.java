/*
 * Turns a JSON options object into album picker settings and starts the album. openAlbumPreview
 * builds the settings with createAlbumOptions and sets them, together with a KWAlbumVidewPreview,
 * on AlbumManager.getInstance(). It then starts the album on the activity with openType. Missing
 * keys keep these defaults: one item, all media, no camera, no crop and nothing preselected.
 */
package app.album.preview;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import app.util.FileUtils;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.universalmedia.video.ui.KWAlbumVidewPreview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumMediaHelper {

    private static AlbumMediaOptions createAlbumOptions(JSONObject options) {
        // options must be non-null, because toString runs before any key is checked.
        Log.d("mylog", " createAlbumMedialOptionsByParams:    " + options.toString());
        AlbumMediaOptions.Builder builder = new AlbumMediaOptions.Builder();
        int maxCount = 1;
        try {
            List<Uri> uriList = new ArrayList<>();
            int pickType = 0;
            if (options.has("pickType"))
                pickType = options.getInt("pickType");
            if (options.has("maxSelected"))
                maxCount = options.getInt("maxSelected");

            if (options.has("selectedMedias")) {
                // A failure on any entry ends the loop but keeps the URIs already added; paths
                // that convert to null are skipped.
                try {
                    JSONArray selectedArray = options.getJSONArray("selectedMedias");
                    if (selectedArray != null && selectedArray.length() > 0) {
                        for (int i = 0; i < selectedArray.length(); i++) {
                            String path = selectedArray.getString(i);
                            Uri uri = FileUtils.pathToUri(path);
                            if (uri != null) {
                                uriList.add(uri);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            boolean showCamera = false, bNeedCrop = false;
            if (options.has("showCamera"))
                showCamera = options.getBoolean("showCamera");
            if (options.has("bNeedCrop"))
                bNeedCrop = options.getBoolean("bNeedCrop");
            // pickType 0 picks all media, 1 picks video only, and any other value picks images
            // only. Multi-select is on only when maxCount is above 1, so maxSelected 3 with
            // pickType 2 gives multi-select images.
            if (pickType == 0) {
                builder.setImageMultiSelect(!(maxCount <= 1)).setVideoMultiSelect(!(maxCount <= 1)).allMedia();
            } else if (pickType == 1) {
                builder.setVideoMultiSelect(!(maxCount <= 1)).videoOnly();
            } else {
                builder.setImageMultiSelect(!(maxCount <= 1)).imageOnly();
            }
            builder.setMaxCount(maxCount);

            if (showCamera) builder.showCamera();

            builder.setSelectedList(uriList);
            builder.setNeedCrop(bNeedCrop);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    public static void openAlbumPreview(Activity activity, JSONObject params, int openType) {
        AlbumManager albumManager = AlbumManager.getInstance();
        albumManager.setPreview(new KWAlbumVidewPreview()).setOptions(createAlbumOptions(params)).start(activity, openType);
    }
}
