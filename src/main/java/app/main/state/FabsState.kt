/*
 * Immutable settings: location following on, isHighDemandAresEnable off, no overlays by default.
 */
package app.main.state

data class FabsState(
    val followMyLocation: Boolean = true,
    val isHighDemandAresEnable: Boolean = false,
    val overlaysState: OverlaysState = OverlaysState.None,
)
