package be

import android.graphics.Bitmap

/** A frame of a video: its thumbnail, its time in the video (µs) and its place in the frame strip. */
data class ThumbnailItem(var bitmap: Bitmap?, val time: Long, val index: Int)
