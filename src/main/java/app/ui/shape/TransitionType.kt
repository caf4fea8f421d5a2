/*
 * Lists the two transition kinds, no transition or a fade.
 */
package app.ui.shape

enum class TransitionType {
    NONE,
    FADE
}
