/*
 * Puts app.ui's swipe-to-reveal row under the several names this package's screens use. The two
 * width functions both return SwipeUtils.swipeWidth. snapToStart and resetRevealState both call
 * SwipeUtils.resetSwipe. RevealSwipe and revealSwipe both draw SwipeableRow and differ only in
 * parameter names and order. The opt-in covers the experimental SwipeableState.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package swipe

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

@Composable
fun rememberSwipeState(): SwipeableState<SwipeState> = SwipeUtils.rememberSwipeState()

/**
 * maxRevealWidth and revealWidth return the same value; neither is composable, so both can be read
 * outside composition.
 */
fun maxRevealWidth(): Dp = SwipeUtils.swipeWidth

fun revealWidth(): Dp = SwipeUtils.swipeWidth

/**
 * Suspends, so call it from a coroutine; the extension form and resetRevealState below reset the
 * state in the same way.
 */
suspend fun SwipeableState<SwipeState>.snapToStart() = SwipeUtils.resetSwipe(this)

suspend fun resetRevealState(state: SwipeableState<SwipeState>) = SwipeUtils.resetSwipe(state)

@Composable
fun RevealSwipe(
    enabled: Boolean,
    swipeConfig: Dp,
    swipeDirections: Set<SwipeDirection>,
    backgroundColor: Color,
    state: SwipeableState<SwipeState>,
    actionButton: @Composable () -> Unit,
    content: @Composable () -> Unit
) = SwipeableRow(
    enabled = enabled,
    state = state,
    directions = swipeDirections,
    maxRevealDp = swipeConfig,
    backgroundColor = backgroundColor,
    revealContent = actionButton,
    content = content
)

/**
 * Draws the same row as RevealSwipe. Callers that pass arguments by position must follow this
 * different order.
 */
@Composable
fun revealSwipe(
    enableSwipe: Boolean,
    swipeRevealState: SwipeableState<SwipeState>,
    actions: @Composable () -> Unit,
    directions: Set<SwipeDirection>,
    maxRevealDp: Dp,
    backgroundCardEndColor: Color,
    content: @Composable () -> Unit
) = SwipeableRow(
    enabled = enableSwipe,
    state = swipeRevealState,
    directions = directions,
    maxRevealDp = maxRevealDp,
    backgroundColor = backgroundCardEndColor,
    revealContent = actions,
    content = content
)
