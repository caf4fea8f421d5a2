package app.main.state

/**
 * Defaults mean no badge, no restrictions and default search progress. isFastSearchStateLoaded is
 * true once a dispatcher state has arrived since the last search status change.
 */
data class MainActionsState(
    val hasActiveOrdersBadge: Boolean = false,
    val hasRestrictions: Boolean = false,
    val fastSearchProgressState: ProgressState = ProgressState.DEFAULT,
    val isFastSearchStateLoaded: Boolean = false,
)
