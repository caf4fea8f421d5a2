/*
 * Exposes the hide extension as a call that takes the view as an argument.
 */
package views

import android.view.View

object ViewHelper {
    fun hide(view: View) = view.hide()
}
