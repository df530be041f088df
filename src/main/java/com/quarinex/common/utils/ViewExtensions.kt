package com.quarinex.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/*
 * Small Kotlin helpers on views and request maps, on top of KeyboardUtils2.
 */

/** Shows the view and returns it. */
fun View.visible(): View = apply {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Click listener that drops repeated taps within 500 ms (KeyboardUtils2.setOnClick). */
fun View.setOnClick(action: (View) -> Unit) {
    KeyboardUtils2.setOnClick(this) { action(it) }
}

/** Same as [setOnClick]. */
fun View.onViewClick(action: (View) -> Unit) = setOnClick(action)

/** Same as [setOnClick]. */
fun View.onClick(action: (View) -> Unit) = setOnClick(action)

/** Inflates the layout for this parent without attaching it (as a list item is made). */
fun ViewGroup.endFluent(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

/** Sets the view's size in px and returns the view. */
fun View.resize(width: Int, height: Int): View = apply {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/** Closes the soft keyboard opened for this view. */
fun View.hideKeyboard() {
    KeyboardUtils2.hideKeyboard(this)
}

/** A mutable request map of the pairs in order; pairs with a null value are kept. */
fun <V> mutableMapOfPairs(vararg pairs: Pair<String, V>): MutableMap<String, V> =
    LinkedHashMap<String, V>().apply { pairs.forEach { put(it.first, it.second) } }
