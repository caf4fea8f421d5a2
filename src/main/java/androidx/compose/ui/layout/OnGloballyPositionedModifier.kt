package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that wants to receive a callback with the [LayoutCoordinates]
 * of the layout it is attached to once its position has been calculated.
 */
interface OnGloballyPositionedModifier : Modifier.Element {
    /**
     * Called with the coordinates of the layout once they are known.
     */
    fun onGloballyPositioned(coordinates: LayoutCoordinates)
}
