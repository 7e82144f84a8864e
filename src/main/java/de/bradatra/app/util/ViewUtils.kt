/*
 * Posts soft keyboard requests to the view's message queue, hiding the keyboard for the view's
 * window or showing it for the view itself.
 */
package de.bradatra.app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideSoftInput() = post {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.showSoftInput() = post {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        showSoftInput(this@showSoftInput, 0)
    }
}
