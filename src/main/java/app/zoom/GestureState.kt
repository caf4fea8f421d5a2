/*
 * Lists the gesture states, from idle through drag, zoom and fling.
 */
package app.zoom

enum class GestureState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM,
}
