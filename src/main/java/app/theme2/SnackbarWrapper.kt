/*
 * Gives callers of createSnackbar only the view, show and dismiss.
 */
package app.theme2

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarWrapper(private val snackbar: Snackbar) {
    val view: View = snackbar.view

    fun show() = snackbar.show()
    fun dismiss() = snackbar.dismiss()

}
