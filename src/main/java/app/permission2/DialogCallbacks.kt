/*
 * Holds the callbacks for dialog outcomes: four positive actions and one cancellation.
 */
package app.permission2

data class DialogCallbacks(
    val onPositiveLocation: () -> Unit,
    val onPositiveNotifications: () -> Unit,
    val onPositiveOverlaySettings: () -> Unit,
    val onPositiveOverlay: () -> Unit,
    val onCancellation: () -> Unit,
)
