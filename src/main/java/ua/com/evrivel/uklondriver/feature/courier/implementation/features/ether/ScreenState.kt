package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import androidx.annotation.StringRes
import app.courier.order3.CourierOrder
import app.mvi.HasProgress
import app.money.MoneyAmount
import app.ui.components.MarkerInfo
import app.ui.components.PaymentItem
import app.ui.components.RoutePointItem
import com.google.android.gms.maps.model.LatLng
import courier.main.animation.DialogColorSchema

/**
 * State of the courier order offer screen.
 *
 * @property orderCost order cost; `null` if not set.
 * @property distance route distance text.
 * @property recipientsCount number of recipients text.
 * @property routePoints route points of the order.
 * @property comment optional order comment.
 * @property buyout optional buyout text.
 * @property bonus optional bonus of the order.
 * @property currencySymbol currency symbol.
 * @property polyline route points for the map; `null` if not set.
 * @property markers map markers.
 * @property theme optional theme.
 * @property toPickup optional text for the way to the pickup point.
 * @property deferredArrivalTime optional arrival time for deferred orders.
 * @property offerState state of the offer timer.
 * @property activityState activity state with points for complete or reject.
 * @property dialogState dialog currently shown, or none.
 * @property progress whether progress is shown.
 */
data class ScreenState(
    val orderCost: PaymentItem? = null,
    val distance: String = "",
    val recipientsCount: String = "",
    val routePoints: List<RoutePointItem> = emptyList(),
    val comment: String? = null,
    val buyout: String? = null,
    val bonus: MoneyAmount? = null,
    val currencySymbol: String = "",
    val polyline: List<LatLng>? = null,
    val markers: List<MarkerInfo> = emptyList(),
    val theme: Int? = null,
    val toPickup: String? = null,
    val deferredArrivalTime: String? = null,
    val offerState: OfferState = OfferState.Unspecified,
    val activityState: ActivityState = ActivityState.Unspecified,
    val dialogState: DialogState = DialogState.None,
    override val progress: Boolean = false
) : HasProgress {
    /**
     * Timer model for the currently displayed offer.
     *
     * [active] is `false` once the offer has expired or was cancelled.
     */
    sealed class OfferState(val active: Boolean = true) {

        /** Timer is counting down. */
        data class Remaining(
            val remainingSeconds: Int,
            val progress: Float
        ) : OfferState()

        /** Timer has expired. */
        data object Expired : OfferState(false)

        /** Default state. */
        data object Unspecified : OfferState()

        /** Offer was cancelled. */
        data object Cancelled : OfferState(false)

    }

    /**
     * Dialog shown on the screen.
     */
    sealed interface DialogState {

        /** No dialog is shown. */
        data object None : DialogState

        /** Offer cancellation dialog with the optional offer address. */
        data class OfferCancellation(
            var offerAddress: CourierOrder.Route.RoutePoint.Address? = null
        ) : DialogState

        /** Decline confirmation dialog with the optional points for rejection. */
        data class DeclineConfirmation(val pointsForRejection: Int?) : DialogState

        /** Error dialog with text resources and a color schema. */
        data class Error(
            @param:StringRes val titleResId: Int,
            @param:StringRes val messageResId: Int,
            val colorSchema: DialogColorSchema
        ) : DialogState
    }

    /**
     * Activity state with the points for completing or rejecting.
     */
    sealed interface ActivityState {

        /** Default state. */
        data object Unspecified : ActivityState

        /** Reject state with its points. */
        data class Reject(val points: Int) : ActivityState

        /** Complete state with its points. */
        data class Complete(val points: Int) : ActivityState

    }
}
