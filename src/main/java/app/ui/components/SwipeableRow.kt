/*
 * Draws a row whose front content is dragged sideways over a background layer holding the reveal
 * content. Pixel anchors are built from the allowed directions. The front Box is shifted by the
 * swipe state's current offset, while the swipeable modifier moves that state between the anchors
 * as the user drags and releases. The caller creates and owns the SwipeableState, so it can read
 * or reset the row's position.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.SwipeDirection
import app.ui.SwipeState
import app.ui.SwipeUtils
import kotlin.math.roundToInt

/**
 * A row whose [content] follows a horizontal drag in the allowed [directions] and settles open by
 * [maxRevealDp], showing [revealContent] on [backgroundColor] behind it: at the end for an
 * end-to-start swipe, at the start for a start-to-end one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableRow(
    enabled: Boolean,
    state: SwipeableState<SwipeState>,
    directions: Set<SwipeDirection>,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    swipeThreshold: Dp = SwipeUtils.swipeThreshold(),
    maxRevealDp: Dp = SwipeUtils.swipeWidth,
    backgroundColor: Color,
    revealContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Anchors are in pixels, so the dp width is converted with the current density; for example,
    // 80.dp at density 2.0 gives 160f, with anchors at -160f, 0f and 160f.
    val maxPx = with(LocalDensity.current) { maxRevealDp.toPx() }
    // Offsets count towards the layout's end, so a swipe to the start is negative in either direction.
    val anchors = buildMap {
        // The closed anchor is always present, so with an empty directions set the row can only
        // rest at 0.
        put(0f, SwipeState.Default)
        if (SwipeDirection.EndToStart in directions) put(-maxPx, SwipeState.FullyRevealedEnd)
        if (SwipeDirection.StartToEnd in directions) put(maxPx, SwipeState.FullyRevealedStart)
    }
    Box {
        // matchParentSize makes the background layer as large as the front content without
        // affecting the Box's own size. When EndToStart is allowed, the reveal content is placed
        // at the end even if StartToEnd is allowed too.
        Row(
            modifier = Modifier.matchParentSize().background(backgroundColor).padding(contentPadding),
            horizontalArrangement = if (SwipeDirection.EndToStart in directions) Arrangement.End else Arrangement.Start
        ) {
            revealContent()
        }
        // The offset is read inside the lambda, so a drag moves the content during placement
        // without recomposing. The offset modifier mirrors x in RTL, and reverseDirection flips
        // the raw drag deltas there as well, so a drag towards the end raises the offset in both
        // layout directions. The distance needed to move to a neighbouring anchor is the fixed
        // swipeThreshold for every pair of anchors, not a fraction of the gap between them.
        Box(
            Modifier
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .swipeable(
                    state = state,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    reverseDirection = LocalLayoutDirection.current == LayoutDirection.Rtl,
                    thresholds = { _, _ -> FixedThreshold(swipeThreshold) }
                )
        ) {
            content()
        }
    }
}
