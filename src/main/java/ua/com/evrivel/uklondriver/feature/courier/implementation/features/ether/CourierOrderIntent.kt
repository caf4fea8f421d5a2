package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import app.mvi.MviEvent

/**
 * User actions on the courier order offer screen; none carry data. Because the interface is
 * sealed, an exhaustive `when` over it must cover every case, so adding an intent means handling
 * it there too.
 */
sealed interface CourierOrderIntent : MviEvent {

    /**
     * User tapped the “Accept” button.
     */
    data object AcceptClicked : CourierOrderIntent

    /**
     * User tapped the “Decline” button.
     */
    data object DeclineClicked : CourierOrderIntent

    /**
     * User confirmed declining in the decline confirmation dialog.
     */
    data object DeclineConfirmationPositiveClicked : CourierOrderIntent

    /**
     * User dismissed the decline confirmation dialog.
     */
    data object DeclineConfirmationNegativeClicked : CourierOrderIntent

    /**
     * User closed the error dialog.
     */
    data object CloseErrorClicked : CourierOrderIntent

    /**
     * User closed the offer cancellation dialog.
     */
    data object CloseCancellationClicked : CourierOrderIntent

    /**
     * User tapped the back arrow.
     */
    data object BackClicked : CourierOrderIntent

    /**
     * User tapped the “Close” icon.
     */
    data object CloseClicked : CourierOrderIntent
}
