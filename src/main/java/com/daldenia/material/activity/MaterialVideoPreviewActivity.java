/*
 * Shows a VideoView with a MediaController for the "url" extra and starts playback at once. A
 * missing or empty extra leaves the player with no source and nothing playing.
 */
package com.daldenia.material.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.universalmedia.R;

/**
 * 素材视频预览 (route "mateial_video_preview"): plays the material video given by the "url" extra,
 * with the player's own controls.
 */
public class MaterialVideoPreviewActivity extends KidBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_universal_activity_material_video_preview);
        VideoView player = findViewById(R.id.video_view);
        player.setMediaController(new MediaController(this));
        // The extra goes unchanged to setVideoPath, so it may be a local path or a network address
        // the player can stream.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            player.setVideoPath(url);
            player.start();
        }
    }
}
