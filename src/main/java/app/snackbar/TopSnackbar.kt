package app.snackbar

import android.view.Gravity
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.theme2.SnackbarWrapper

/** Lays the snackbar at the top of its coordinator instead of the bottom. */
fun asTopSnackbar(snackbar: SnackbarWrapper): SnackbarWrapper {
    val params = snackbar.view.layoutParams as? CoordinatorLayout.LayoutParams
        ?: CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.gravity = Gravity.TOP
    snackbar.view.layoutParams = params
    return snackbar
}
