package com.quarinex.universalmedia.video.ui;

/**
 * The video preview handed to the album (AlbumManager.setPreview) for pages that pick videos, so a
 * video can be watched before it is chosen. The album is the system picker, which shows its own
 * preview, so the album only keeps this object.
 */
public class KWAlbumVidewPreview {

    public KWAlbumVidewPreview() {
    }
}
