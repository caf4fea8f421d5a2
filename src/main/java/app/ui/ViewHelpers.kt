/*
 * Shows or hides a view; gone() also releases its layout space.
 */
package app.ui

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
