package app.zoom

/**
 * Which part of the image stays fixed while the scale changes.
 */
internal enum class ZoomAnchor {
    /** Keep the image in the center during zoom */
    CENTER,

    /** Keep the image top-left during zoom */
    TOP_LEFT,

    /** Keep the image bottom-right during zoom */
    BOTTOM_RIGHT
}
