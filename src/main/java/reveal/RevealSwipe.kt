/*
 * Puts app.ui's swipe-to-reveal row under this package's names. maxRevealOffset is SwipeUtils'
 * swipe width. rememberSwipeState creates the row's state and snapBack resets it. RevealSwipe
 * passes its arguments to SwipeableRow under other names. The file-wide opt-in is needed because
 * SwipeableState is an experimental Material API.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package reveal

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.SwipeDirection
import app.ui.SwipeState
import app.ui.SwipeUtils
import app.ui.components.SwipeableRow

// The swipe-to-reveal row of app.ui under the names the screens of this package call it by.

val maxRevealOffset: Dp = SwipeUtils.swipeWidth

@Composable
fun rememberSwipeState(): SwipeableState<SwipeState> = SwipeUtils.rememberSwipeState()

/**
 * A suspend function, so it must run from a coroutine, such as a LaunchedEffect or a remembered
 * scope.
 */
suspend fun snapBack(state: SwipeableState<SwipeState>) = SwipeUtils.resetSwipe(state)

@Composable
fun RevealSwipe(
    enableSwipe: Boolean,
    directions: Set<SwipeDirection>,
    backgroundCardEndColor: Color,
    maxRevealDp: Dp,
    state: SwipeableState<SwipeState>,
    hiddenContentEnd: @Composable () -> Unit,
    content: @Composable () -> Unit
) = SwipeableRow(
    enabled = enableSwipe,
    state = state,
    directions = directions,
    maxRevealDp = maxRevealDp,
    backgroundColor = backgroundCardEndColor,
    revealContent = hiddenContentEnd,
    content = content
)
