package app.zoom

import android.widget.ImageView

/**
 * Fields are mutable, so holders of one instance see each other's changes.
 */
internal data class ZoomVariables(
    /** Current scale factor */
    var scale: Float,
    /** Current focus X */
    var focusX: Float,
    /** Current focus Y */
    var focusY: Float,
    /** Current [ImageView.ScaleType] */
    var scaleType: ImageView.ScaleType?,
)
