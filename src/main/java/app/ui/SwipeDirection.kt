/*
 * Names the two horizontal directions a swipe can take.
 */
package app.ui

enum class SwipeDirection {
    StartToEnd,
    EndToStart
}
