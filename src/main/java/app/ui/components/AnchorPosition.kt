/*
 * Names two centred anchor placements, one at the bottom and one at the top.
 */
package app.ui.components

enum class AnchorPosition {
    BottomCenter,
    TopCenter,
}
