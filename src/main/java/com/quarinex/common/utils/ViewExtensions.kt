package com.quarinex.common.utils

import android.view.View

/*
 * Small Kotlin helpers on views and request maps, on top of KeyboardUtils2.
 */

/** Shows the view. */
fun View.visible() {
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

/** Closes the soft keyboard opened for this view. */
fun View.hideKeyboard() {
    KeyboardUtils2.hideKeyboard(this)
}

/** A mutable request map of the pairs in order; pairs with a null value are kept. */
fun <V> mutableMapOfPairs(vararg pairs: Pair<String, V>): MutableMap<String, V> =
    LinkedHashMap<String, V>().apply { pairs.forEach { put(it.first, it.second) } }
