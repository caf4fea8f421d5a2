/*
 * Turns the swipeable state's current offset into an offset rounded to whole pixels, moving
 * content only horizontally.
 */
package app.onboarding2

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SwipeOffsetMapper(
    private val state: SwipeableState<Int>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Density is not used here, and y is always zero.
        return IntOffset(state.offset.value.roundToInt(), 0)
    }
}
