/*
 * Turns a CourierOrder into the display fields of the offer screen's ScreenState and leaves every
 * other field of the given state unchanged. toState is the public entry point. It builds the route
 * point list once and derives the map markers from that same list, so the list numbers and marker
 * labels match. The private helpers build the text fields from format strings fetched through
 * StringProvider. Optional order fields stay null in the state when the order lacks them.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.common.DateFormatter
import app.common.TaxIdUtils
import app.courier.order3.CourierOrder
import app.courier.order3.hasMultipleRecipients
import app.courier.order3.isPickUpPoint
import app.order5.OrderCost
import app.order5.PaymentType2
import app.resources.StringProvider
import app.ui.components.MarkerInfo
import app.ui.components.PaymentItem
import app.ui.components.PointType
import app.ui.components.RoutePointItem
import com.google.android.gms.maps.model.LatLng
import driver.navigation.BannerFactory
import java.util.Locale

/**
 * Holds only its two providers, so one instance can map any number of orders.
 */
@Suppress("MagicNumber", "WhenWithOnlyElse")
class CourierOfferStateMapper(
    private val mapMarkerProvider: BannerFactory,
    private val resourceProvider: StringProvider
) {

    /**
     * The result is a copy of state, so any field not set in the copy keeps its previous value.
     */
    fun toState(order: CourierOrder, state: ScreenState): ScreenState {
        // Computed once and used both for the list and for the markers, so the list and the map
        // show the same points in the same order.
        val routePointsData = routePoints(order)

        // A blank or null comment becomes null; a desiredArrivalTime of 0 or below also gives
        // null, so no deferred arrival line is shown.
        return state.copy(
            orderCost = paymentInfo(order),
            distance = distanceText(order),
            recipientsCount = orderTitle(order),
            routePoints = routePointsData,
            comment = order.comment.takeIf { !it.isNullOrBlank() },
            toPickup = order.toPickup?.let { pickupText(it) },
            deferredArrivalTime = order.desiredArrivalTime?.takeIf { it > 0 }?.let { arrivalTimeText(it) },
            buyout = order.buyout?.let { buyoutText(it) },
            bonus = order.payments.driverBonus,
            currencySymbol = order.orderCost.currencySymbol,
            markers = mapRoutePoints(routePointsData)
        )
    }

    private fun buyoutText(buyout: OrderCost): String {
        // No Locale is passed here, so the amount is formatted with the device's default locale,
        // unlike the distance and pickup texts.
        return String.format(
            resourceProvider.getString(StringResources.buyoutFormat),
            resourceProvider.getString(StringResources.buyoutLabel),
            buyout.amount.formatSmart(),
            buyout.currencySymbol
        )
    }

    /**
     * DateFormatter.formatTimeOnly turns the timestamp into a time-of-day string that fills the
     * second slot of the arrival format.
     */
    private fun arrivalTimeText(desiredArrivalTime: Long): String {
        return String.format(
            resourceProvider.getString(StringResources.arrivalTimeFormat),
            resourceProvider.getString(StringResources.arrivalTimeLabel),
            DateFormatter.formatTimeOnly(desiredArrivalTime)
        )
    }

    private fun distanceText(order: CourierOrder): String {
        // Locale.US fixes how numbers are formatted whatever the device language; for example, a
        // %f pattern always gets a decimal point, never a comma.
        return String.format(
            Locale.US,
            resourceProvider.getString(StringResources.distanceFormat),
            order.route.totalDistance,
            resourceProvider.getString(StringResources.distanceUnit)
        )
    }

    private fun mapRoutePoints(routePoints: List<RoutePointItem>): List<MarkerInfo> {
        // One marker per route point, in list order, labelled with its pointIndex; three points
        // give labels 1, 2 and 3 drawn in each point's marker colour.
        return routePoints.map {
            MarkerInfo(
                position = it.location,
                bitmap = mapMarkerProvider.createBanner(
                    it.pointIndex.toString(), it.mapMarkerColor, ColorRes2.markerLabelColor
                )
            )
        }
    }

    private fun paymentInfo(order: CourierOrder): PaymentItem {
        val text = String.format(
            resourceProvider.getString(StringResources.orderCostFormat),
            order.orderCost.amount.formatSmart(),
            order.orderCost.currencySymbol
        )

        // COMPENSATION and UNKNOWN also show as a cash plate, and every type uses the small plate
        // size.
        return when (order.payments.paymentType) {
            PaymentType2.CASH -> PaymentItem.CashItem(text, PaymentItem.PlateSize.Small)
            PaymentType2.CASHLESS -> PaymentItem.CardItem(text, PaymentItem.PlateSize.Small)
            PaymentType2.MIXED -> PaymentItem.MixedItem(text, PaymentItem.PlateSize.Small)
            PaymentType2.COMPENSATION -> PaymentItem.CashItem(text, PaymentItem.PlateSize.Small)
            PaymentType2.UNKNOWN -> PaymentItem.CashItem(text, PaymentItem.PlateSize.Small)
        }
    }

    private fun orderTitle(order: CourierOrder): String {
        return resourceProvider.getString(
            if (order.hasMultipleRecipients()) {
                StringResources.multipleRecipientsTitle
            } else {
                StringResources.singleRecipientTitle
            }
        )
    }

    private fun routePoints(order: CourierOrder): List<RoutePointItem> {
        // Numbering starts at 1: for three points, pointIndex is 1, 2 and 3, and isLastPoint is
        // true only for the third point.
        return order.route.routePoints.mapIndexed { index, routePoint ->
            RoutePointItem(
                routePointDrawableRes = when {
                    // Pickup points get the pickup icon and colour; every other point gets the
                    // regular ones.
                    routePoint.isPickUpPoint -> DrawableIds.pickupPointIcon
                    else -> DrawableIds.routePointIcon
                },
                mapMarkerColor = when {
                    routePoint.isPickUpPoint -> ColorRes2.pickupPointColor
                    else -> ColorRes2.routePointColor
                },
                textColor = ColorRes2.routePointTextColor,
                location = LatLng(routePoint.lat.toDouble(), routePoint.lng.toDouble()),
                address = (TaxIdUtils.titleCaseWords(routePoint.address.addressName) ?: ""),
                descriptionRes = null,
                pointType = PointType.REGULAR_POINT,
                pointIndex = index + 1,
                isLastPoint = index == order.route.routePoints.lastIndex,
                isFirstRunningPoint = false,
                itemCallback = null
            )
        }
    }

    private fun pickupText(toPickup: CourierOrder.ToPickup): String {
        // The minutes and the distance are each formatted with Locale.US, then placed together
        // with the label into the pickup format, which uses the default locale.
        val timeText = String.format(
            Locale.US,
            resourceProvider.getString(StringResources.durationFormat),
            toPickup.timeInMinutes,
            resourceProvider.getString(StringResources.durationUnit)
        )

        val distanceText = String.format(
            Locale.US,
            resourceProvider.getString(StringResources.distanceFormat),
            toPickup.distance,
            resourceProvider.getString(StringResources.distanceUnit)
        )

        return String.format(
            resourceProvider.getString(StringResources.pickupInfoFormat),
            timeText,
            distanceText,
            resourceProvider.getString(StringResources.pickupInfoLabel)
        )
    }
}
