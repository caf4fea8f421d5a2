/*
 * One-off outputs the delivery screen can emit: a plain close, a close with a result, or opening
 * an info screen.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import app.mvi.MviEvent
import info.compose.InfoType

interface DeliveryEffect : MviEvent {
    data object Close : DeliveryEffect
    data class NavigateToInfo(val infoType: InfoType) : DeliveryEffect
    data object CloseWithResult : DeliveryEffect
}
