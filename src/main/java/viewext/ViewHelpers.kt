/*
 * Sets a view's enabled flag, or switches it between VISIBLE and GONE.
 */
package viewext

import android.view.View

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setEnabled(enabled: Boolean) {
    isEnabled = enabled
}

fun View.visible() {
    visibility = View.VISIBLE
}
