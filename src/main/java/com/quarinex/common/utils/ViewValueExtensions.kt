package com.quarinex.common.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/*
 * Kotlin helpers the detail pages use to fill their views: text with a fallback, images by URL,
 * a height, a one-time layout callback and a click that drops repeated taps.
 */

/** Shows text, or an empty text for null. */
fun TextView.setTextValue(text: String?) {
    this.text = text ?: ""
}

/** Shows text, or defaultText when text is null or empty. */
fun TextView.setTextOrDefault(text: String?, defaultText: String) {
    this.text = if (text.isNullOrEmpty()) defaultText else text
}

/** Loads the picture at url into the view; placeholder shows while it loads and when url is empty. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    if (url.isNullOrEmpty()) {
        if (placeholder != 0) setImageResource(placeholder)
        return
    }
    val request = Glide.with(context).load(url)
    if (placeholder != 0) {
        request.placeholder(placeholder).error(placeholder).into(this)
    } else {
        request.into(this)
    }
}

/** Sets the view's height in px and returns the view. */
fun View.setViewHeight(height: Int): View = apply {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    layoutParams = params
}

/** Runs action once, before the view is next drawn (its place on screen is known then). */
fun View.onPreDraw(action: (View) -> Boolean) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            return action(this@onPreDraw)
        }
    })
}

/** Click listener that drops repeated taps within 500 ms. */
fun View.singleClick(action: (View) -> Unit) {
    KeyboardUtils2.setOnClick(this) { action(it) }
}
