/*
 * The visual states a progress control can take: default, in progress or disabled.
 */
package app.main.state

enum class ProgressState {
    DEFAULT,
    IN_PROGRESS,
    DISABLED,
}
