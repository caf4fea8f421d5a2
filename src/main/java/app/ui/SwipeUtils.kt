package app.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The swipe-to-reveal row's state and sizes: the state rests at [SwipeState.Default] and settles at
 * one of the fully revealed positions once a drag passes the threshold.
 */
@OptIn(ExperimentalMaterialApi::class)
object SwipeUtils {
    /** Width of the revealed action area. */
    val swipeWidth: Dp = 72.dp

    @Composable
    fun rememberSwipeState(): SwipeableState<SwipeState> = rememberSwipeableState(SwipeState.Default)

    /** Closes the row without animation. */
    suspend fun resetSwipe(state: SwipeableState<SwipeState>) = state.snapTo(SwipeState.Default)

    /** Drag distance past which a released row settles at the next position. */
    fun swipeThreshold(): Dp = swipeWidth / 2
}

@OptIn(ExperimentalMaterialApi::class)
suspend fun resetRevealState(state: SwipeableState<SwipeState>) = SwipeUtils.resetSwipe(state)
