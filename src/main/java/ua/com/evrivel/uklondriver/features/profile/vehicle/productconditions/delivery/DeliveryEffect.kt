package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import mvi.MviEffect
import info.compose.InfoType

/**
 * Close and CloseWithResult are separate objects, so each needs its own handler.
 */
interface DeliveryEffect : MviEffect {
    data object Close : DeliveryEffect
    data class NavigateToInfo(val infoType: InfoType) : DeliveryEffect
    data object CloseWithResult : DeliveryEffect
}
