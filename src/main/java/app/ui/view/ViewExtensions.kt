/*
 * Replaces all children of a FrameLayout with exactly the given view.
 */
package app.ui.view

import android.view.View
import android.widget.FrameLayout

fun FrameLayout.setSingleView(view: View) {
    removeAllViews()
    addView(view)
}
