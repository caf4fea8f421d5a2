package app.ui.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.center
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a tooltip popup horizontally around centerPositionX, trying to keep horizontalPaddingInPx
 * from the window edges, and reports where its arrow should sit.
 */
internal class TooltipPositionProvider(

    private val alignment: Alignment,

    private val offset: IntOffset,

    private val centerPositionX: Float,

    private val horizontalPaddingInPx: Float,

    private val onArrowPositionX: (Float) -> Unit,

    ) : PopupPositionProvider {

    override fun calculatePosition(

        anchorBounds: IntRect,

        windowSize: IntSize,

        layoutDirection: LayoutDirection,

        popupContentSize: IntSize,

    ): IntOffset {

        // Compute the aligned position.

        var popupPosition = IntOffset(0, 0)

        // Get the aligned point inside the parent

        val parentAlignmentPoint =
            alignment.align(IntSize.Zero, IntSize(anchorBounds.width, anchorBounds.height), layoutDirection)

        // Get the aligned point inside the child

        val childAlignmentPoint =
            alignment.align(IntSize.Zero, IntSize(popupContentSize.width, popupContentSize.height), layoutDirection)

        // Add the anchor point, the parent aligned point, and the alignment offset to the popup

        popupPosition += IntOffset(anchorBounds.left, anchorBounds.top)

        popupPosition += parentAlignmentPoint

        // Subtracting the child's aligned point makes both aligned points coincide. For example,
        // TopCenter with a 100 px anchor and a 40 px popup gives 50 - 20 = 30 px from the anchor's
        // left.
        popupPosition -= IntOffset(childAlignmentPoint.x, childAlignmentPoint.y)

        // The horizontal offset is mirrored for right-to-left layouts

        val resolvedOffset = IntOffset(
            offset.x * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1),
            offset.y,
        )

        popupPosition += resolvedOffset

        // Compute horizontal position.

        val toRight = centerPositionX

        val toLeft = windowSize.width - centerPositionX

        val toDisplayRight = toRight - horizontalPaddingInPx

        val toDisplayLeft = toLeft - horizontalPaddingInPx

        val popupWidth = popupContentSize.width

        val popupMiddle = popupContentSize.center.x

        // Uses >=, so a popup that exactly fills the padded width is treated as too wide.
        val popupExceedsWindowWithSpacers =
            popupWidth >= windowSize.width - horizontalPaddingInPx * 2

        val resultX: Int
        val arrowX: Float

        // Centering is used only if half the popup fits on both sides after padding. For example,
        // with window 1000, padding 16, center 500 and popup 300, the middle is 150, which is at
        // most 484 on each side, so x is 350 and the arrow is at 134.
        if (popupMiddle <= toDisplayRight && popupMiddle <= toDisplayLeft) {
            // The popup is comfortably centered around the anchor.

            resultX = centerPositionX.toInt() - popupMiddle

            arrowX = popupMiddle - horizontalPaddingInPx
        } else if (popupExceedsWindowWithSpacers) {
            // The popup is too wide to fit in the window with the spacers.

            // Just center horizontally on screen.

            resultX = (windowSize.center.x) - popupMiddle

            arrowX = centerPositionX - resultX - horizontalPaddingInPx
        } else if (popupMiddle > toDisplayLeft) {
            //Let's place tooltip to right
            resultX = windowSize.width - popupWidth
            arrowX = popupMiddle + (popupMiddle - toDisplayLeft) - 2 * horizontalPaddingInPx
        } else if (popupMiddle > toDisplayRight) {
            //Let's place tooltip to left
            resultX = 0
            arrowX = centerPositionX - horizontalPaddingInPx
        } else {
            //no place left, keep the aligned position
            arrowX = centerPositionX
            resultX = popupPosition.x
        }

        // Called on every position calculation, so the arrow follows each layout pass.
        onArrowPositionX(arrowX)

        // Only x is replaced; y keeps the aligned value plus the vertical offset.
        return popupPosition.copy(
            x = resultX,
        )
    }
}
