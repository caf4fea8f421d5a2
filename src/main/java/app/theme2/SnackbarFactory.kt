/*
 * Builds a Material Snackbar on this view. A SnackbarBuilder block configures it, its stock text
 * and action are hidden, and the given layout is inflated into it. It is returned inside a
 * SnackbarWrapper, which the caller must show.
 */
package app.theme2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.mocklocation.Ids
import com.google.android.material.snackbar.Snackbar

fun View.createSnackbar(
    @LayoutRes layoutId: Int,
    builder: SnackbarBuilder.() -> Unit = {},
): SnackbarWrapper {
    val config = SnackbarBuilder().apply(builder)
    val duration = when (config.duration) {
        SnackbarBuilder.Duration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
        SnackbarBuilder.Duration.SHORT -> Snackbar.LENGTH_SHORT
        SnackbarBuilder.Duration.LONG -> Snackbar.LENGTH_LONG
        // INFO is a custom duration: Snackbar treats a positive value as milliseconds, so this is
        // 10 seconds.
        SnackbarBuilder.Duration.INFO -> 10000
    }

    val snackbar = Snackbar.make(this, "", duration)
    val layout = snackbar.view as Snackbar.SnackbarLayout

    if (!config.removeBehavior)
        layout.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    layout.viewTreeObserver.removeOnPreDrawListener(this)
                    val p = layout.layoutParams as CoordinatorLayout.LayoutParams
                    p.behavior = null
                    return true
                }
            }
        )
    layout.setPadding(0, 0, 0, 0)
    if (config.backgroundRes != -1)
        layout.setBackgroundResource(config.backgroundRes)

    // INVISIBLE rather than GONE, so the stock text and action views still take layout space next
    // to the inflated content.
    layout.findViewById<TextView>(Ids.snackbar_text).visibility = View.INVISIBLE
    layout.findViewById<TextView>(Ids.snackbar_action).visibility = View.INVISIBLE

    LayoutInflater.from(layout.context).inflate(layoutId, layout)

    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            super.onDismissed(snackbar, event)
            // Runs on every dismissal, whether by timeout, swipe, a newer snackbar or dismiss().
            config.action()
        }
    })
    return SnackbarWrapper(snackbar)
}
