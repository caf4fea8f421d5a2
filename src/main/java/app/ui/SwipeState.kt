/*
 * Lists a resting state and the fully revealed start and end states.
 */
package app.ui

enum class SwipeState {
    Default, FullyRevealedEnd, FullyRevealedStart
}
