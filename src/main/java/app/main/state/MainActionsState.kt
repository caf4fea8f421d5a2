package app.main.state

/**
 * Defaults mean no badge, no restrictions and default search progress.
 */
data class MainActionsState(
    val hasActiveOrdersBadge: Boolean = false,
    val hasRestrictions: Boolean = false,
    val fastSearchProgressState: ProgressState = ProgressState.DEFAULT,
)
