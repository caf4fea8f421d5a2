/*
 * Converts a measure spec into one with the same size but UNSPECIFIED mode.
 */
package app.ui.view

import android.view.View

internal fun Int.toUnspecifiedMeasureSpec(): Int {
    val size = View.MeasureSpec.getSize(this)
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED)
}
