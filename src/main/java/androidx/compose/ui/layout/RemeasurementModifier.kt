package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that receives a [Remeasurement] through which remeasurement
 * can be requested.
 */
interface RemeasurementModifier : Modifier.Element {
    /**
     * Called when a [Remeasurement] becomes available for this modifier.
     */
    fun onRemeasurementAvailable(remeasurement: Remeasurement)
}
