package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that wants to receive a callback once the layout it is attached
 * to has been placed.
 */
interface OnPlacedModifier : Modifier.Element {
    /**
     * Called with the coordinates of the layout after placement.
     */
    fun onPlaced(coordinates: LayoutCoordinates)
}
