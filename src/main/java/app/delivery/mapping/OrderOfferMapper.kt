/*
 * Converts an order offer message into the app's CourierOrder model. toOrderOffer is the entry
 * point: it hands the same RideOrder to private extension mappers for price, payment, route, route
 * points, pickup estimate and buyout, and assembles their results. Currency symbols come from
 * findCurrencySymbol with the passed country-cities section. Protocol enum values with no match
 * fall back to an UNKNOWN or UNSPECIFIED model value rather than failing.
 */
package app.delivery.mapping

import app.courier.order3.CourierOrder
import app.domain.PointStatus
import app.domain.SearchMode
import app.driver2.DriverApi
import app.money.MoneyAmount
import app.numeric.intMillisToSeconds
import app.numeric.secondsToMillis
import app.numeric.toBigDecimalPercent
import app.numeric.toMinutesRoundedFromInt
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.PaymentType
import app.order5.RoutePointType
import app.tcp5.findCurrencySymbol
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A null source, or any value other than map and radius, gives SearchMode.UNKNOWN.
 */
private fun mapDistanceSource(distanceSource: unnamed.DistanceSource?): SearchMode {
    return when (distanceSource) {
        unnamed.DistanceSource.DISTANCE_SOURCE_DTO_MAP -> SearchMode.MAP
        unnamed.DistanceSource.DISTANCE_SOURCE_DTO_RADIUS -> SearchMode.RADIUS
        else -> SearchMode.UNKNOWN
    }
}

/**
 * The order comment is taken from the pickup point's comment, not from an order-level field. Both
 * orderCost and payments read the same orderPriceAmount, and buyout is null when no recipient
 * buyout is positive.
 */
fun toOrderOffer(
    offerOrderDto: unnamed.RideOrder,
    countryCitiesSection: DriverApi.CountryCitiesApi
) = CourierOrder(
    orderId = offerOrderDto.orderId,
    orderCost = offerOrderDto.mapOrderPriceDto(countryCitiesSection),
    pickupTime = offerOrderDto.pickupTime.secondsToMillis(),
    comment = offerOrderDto.pickupAddress(),
    creator = mapSender(offerOrderDto.sender),
    payments = offerOrderDto.mapPayment(countryCitiesSection),
    route = offerOrderDto.route.mapRoute(),
    toPickup = offerOrderDto.toPickup.mapToPickup(),
    expiresAt = offerOrderDto.expiresAt.secondsToMillis(),
    buyout = mapOrderPrice(offerOrderDto, countryCitiesSection)
)

/**
 * The when has no else branch, so it must list every protocol constant; a constant added to the
 * enum will not compile until it is mapped here.
 */
private fun unnamed.DeliveryRoutePointStatus.mapRoutePointStatus(): PointStatus {
    return when (this) {
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_DELIVERING -> PointStatus.DELIVERING
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_ARRIVED -> PointStatus.ARRIVED
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_DELIVERED -> PointStatus.DELIVERED
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_NOT_DELIVERED -> PointStatus.NOT_DELIVERED
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_RETURN_REQUESTED -> PointStatus.RETURN_REQUESTED
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_RETURNING -> PointStatus.RETURNING
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_RETURNED -> PointStatus.RETURNED
        unnamed.DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_UNSPECIFIED -> PointStatus.UNSPECIFIED
        unnamed.DeliveryRoutePointStatus.UNRECOGNIZED -> PointStatus.UNSPECIFIED
    }
}

/**
 * Only the door fields come from the contact; the address string is passed in from the route
 * point.
 */
private fun unnamed.CustomerContact.mapRecipient(address: String): CourierOrder.Route.RoutePoint.Address {
    return CourierOrder.Route.RoutePoint.Address(
        addressName = address,
        entrance = door.entrance,
        floor = door.floor,
        apartment = door.apartment
    )
}

// The buyout is the largest recipient buyout amount; there is none when it is not positive.
public fun mapOrderPrice(
    orderOfferDto: unnamed.RideOrder,
    countryCitiesSection: DriverApi.CountryCitiesApi
): OrderCost? {
    // For example, points with 0, 1500 and 900 give 1500, while all zeros give 0, which takeIf
    // turns into null. A route with no points makes max() throw NoSuchElementException.
    val buyoutTotalAmount = orderOfferDto.route.pointsList.map {
        it.recipient.buyoutTotalAmountCent
    }.max().takeIf { it > 0 } ?: return null

    return OrderCost(
        amount = MoneyAmount(buyoutTotalAmount.toBigDecimalPercent()),
        multiplier = orderOfferDto.surgeMultiplier,
        currencyCode = orderOfferDto.orderPriceCurrency,
        currencySymbol = findCurrencySymbol(orderOfferDto.orderPriceCurrency, countryCitiesSection)
    )
}

/**
 * The client's role is derived from the point type through mapSenderRole, so the contact at a
 * pickup point is marked as the sender.
 */
private fun unnamed.CustomerContact.mapRecipientContact(type: unnamed.DeliveryRoutePointTypeDto?): CourierOrder.Client {
    return CourierOrder.Client(
        clientId = id,
        type = mapSenderRole(type),
        name = name,
        phone = phoneNumber
    )
}

/**
 * Only an exact pickup match gives SENDER; dropoff, return, any other value and null all give
 * RECIPIENT.
 */
public fun mapSenderRole(routePointType: unnamed.DeliveryRoutePointTypeDto?): DeliveryParty {
    return if (routePointType == unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP)
        DeliveryParty.SENDER
    else
        DeliveryParty.RECIPIENT
}

/**
 * Uses the first pickup point in route order; the result is null when no point is a pickup.
 */
private fun unnamed.RideOrder.pickupAddress(): String? {
    return route.pointsList.firstOrNull {
        it.type == unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP
    }?.comment
}

/**
 * Uses the same multiplier and currency as mapOrderPrice, but is always built and uses the whole
 * order price rather than recipient buyouts.
 */
private fun unnamed.RideOrder.mapOrderPriceDto(countryCitiesSection: DriverApi.CountryCitiesApi): OrderCost {
    return OrderCost(
        amount = MoneyAmount(orderPriceAmount.toBigDecimalPercent()),
        multiplier = surgeMultiplier,
        currencyCode = orderPriceCurrency,
        currencySymbol = findCurrencySymbol(orderPriceCurrency, countryCitiesSection)
    )
}

public fun mapSender(sender: unnamed.Courier): CourierOrder.Creator {
    return CourierOrder.Creator(
        creatorId = sender.id,
        name = sender.name,
        phone = sender.phoneNumber
    )
}

/**
 * Any value other than cash, cashless or mixed maps to UNKNOWN.
 */
private fun unnamed.PaymentType2.mapPaymentType(): PaymentType {
    return when (this) {
        unnamed.PaymentType2.PAYMENT_TYPE_DTO_CASH -> PaymentType.CASH
        unnamed.PaymentType2.PAYMENT_TYPE_DTO_CASHLESS -> PaymentType.CASHLESS
        unnamed.PaymentType2.PAYMENT_TYPE_DTO_MIXED -> PaymentType.MIXED
        else -> PaymentType.UNKNOWN
    }
}

/**
 * currencyCode becomes an empty string when the order currency is null, while findCurrencySymbol
 * still receives the raw nullable value.
 */
private fun unnamed.RideOrder.mapPayment(countryCitiesSection: DriverApi.CountryCitiesApi): CourierOrder.Payments {
    return CourierOrder.Payments(
        amount = MoneyAmount(orderPriceAmount.toBigDecimalPercent()),
        currencyCode = orderPriceCurrency.orEmpty(),
        currencySymbol = findCurrencySymbol(orderPriceCurrency, countryCitiesSection),
        paymentType = paymentType.mapPaymentType(),
        driverBonus = bonus.mapBonus()
    )
}

/**
 * Urban distance is total minus suburban before conversion, so 12000 total and 4000 suburban give
 * an urban input of 8000. Start and end sectors take the first and last points' sector ids and
 * hold null for an empty list. Polyline and pickup ETA are left null here.
 */
private fun unnamed.RouteDistance.mapRoute(): CourierOrder.Route {
    return CourierOrder.Route(
        totalDistance = distanceInMeters.intMillisToSeconds(),
        urbanDistance = (distanceInMeters - suburbanDistanceInMeters).intMillisToSeconds(),
        suburbanDistance = suburbanDistanceInMeters.intMillisToSeconds(),
        routePoints = pointsList.mapRoutePoints(),
        startSector = CourierOrder.Route.Sector(sectorId = pointsList.firstOrNull()?.sectorId),
        endSector = CourierOrder.Route.Sector(sectorId = pointsList.lastOrNull()?.sectorId),
        polyline = null,
        pickupEta = null
    )
}

/**
 * Any value other than pickup, dropoff or return maps to UNKNOWN.
 */
private fun unnamed.DeliveryRoutePointTypeDto.mapRoutePointType(): RoutePointType {
    return when (this) {
        unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP -> RoutePointType.PICKUP
        unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_DROPOFF -> RoutePointType.DROP_OFF
        unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_RETURN -> RoutePointType.RETURN
        else -> RoutePointType.UNKNOWN
    }
}

/**
 * Points keep their input order. Each point's buyout is wrapped without a positivity check, so a
 * zero amount becomes a zero-valued cost rather than null, unlike the order-level buyout.
 */
private fun List<unnamed.DeliveryAddress>.mapRoutePoints(): List<CourierOrder.Route.RoutePoint> {
    return this.map { routePoint ->
        CourierOrder.Route.RoutePoint(
            id = routePoint.id,
            client = routePoint.recipient.mapRecipientContact(routePoint.type),
            address = routePoint.recipient.mapRecipient(routePoint.address),
            lat = routePoint.location.latitude,
            lng = routePoint.location.longitude,
            type = routePoint.type.mapRoutePointType(),
            state = routePoint.status.mapRoutePointStatus(),
            buyout = OrderCost(MoneyAmount(routePoint.recipient.buyoutTotalAmountCent.toBigDecimalPercent())),
            comment = routePoint.comment,
            externalTrackingNumber = null,
            idle = null
        )
    }
}

/**
 * A missing estimate yields null. Duration is converted to minutes with CEILING rounding, so
 * partial minutes count upward.
 */
private fun unnamed.RouteEstimate?.mapToPickup(): CourierOrder.ToPickup? {
    return if (this != null) {
        CourierOrder.ToPickup(
            distance = distanceInMeters.intMillisToSeconds(),
            timeInMinutes = durationInSeconds.toMinutesRoundedFromInt(RoundingMode.CEILING),
            distanceSourceType = mapDistanceSource(distanceSource)
        )
    } else null
}

/**
 * The amount is always computed but returned only when hasAmount() reports the field as set;
 * otherwise the bonus is null.
 */
private fun unnamed.AmountInfo.mapBonus(): MoneyAmount? {
    val amountSum = MoneyAmount(amount.amount.toBigDecimalPercent())
    return amountSum.takeIf { hasAmount() }
}
