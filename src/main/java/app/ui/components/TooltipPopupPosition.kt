/*
 * Holds a tooltip popup's offset, anchor alignment and horizontal centre coordinate.
 */
package app.ui.components

import androidx.compose.ui.unit.IntOffset

data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: AnchorPosition = AnchorPosition.TopCenter,
    val centerPositionX: Float = 0f
)
