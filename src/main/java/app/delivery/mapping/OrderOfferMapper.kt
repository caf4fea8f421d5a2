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
 * Null and any unlisted source fall back to UNKNOWN.
 */
private fun mapDistanceSource(distanceSource: unnamed.DistanceSource?): SearchMode {
    return when (distanceSource) {
        unnamed.DistanceSource.DISTANCE_SOURCE_DTO_MAP -> SearchMode.MAP
        unnamed.DistanceSource.DISTANCE_SOURCE_DTO_RADIUS -> SearchMode.RADIUS
        else -> SearchMode.UNKNOWN
    }
}

/**
 * Times come in as seconds and are stored as millis. Buyout is null when no recipient has a
 * positive buyout.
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
    routePointIdle = offerOrderDto.expiresAt.secondsToMillis(),
    buyout = mapOrderPrice(offerOrderDto, countryCitiesSection)
)

/**
 * The `when` has no else, so a new status constant fails to compile until it is mapped here.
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

private fun unnamed.CustomerContact.mapRecipient(address: String): CourierOrder.Route.RoutePoint.Address {
    return CourierOrder.Route.RoutePoint.Address(
        address = address,
        floor = door.floor,
        flat = door.flat,
        entrance = door.entrance
    )
}

// The buyout is the largest recipient buyout amount; there is none when it is not positive.
public fun mapOrderPrice(
    orderOfferDto: unnamed.RideOrder,
    countryCitiesSection: DriverApi.CountryCitiesApi
): OrderCost? {
    // Needs at least one route point, because max() throws on an empty list. A zero or negative
    // maximum means no buyout.
    val buyoutTotalAmount = orderOfferDto.route.pointsList.map {
        it.recipient.buyoutTotalAmountCent
    }.max().takeIf { it > 0 } ?: return null

    return OrderCost(
        priceAmount = MoneyAmount(buyoutTotalAmount.toBigDecimalPercent()),
        priceSource = orderOfferDto.surgeMultiplier,
        priceCurrencyCode = orderOfferDto.orderPriceCurrency,
        priceCurrencySymbol = orderOfferDto.orderPriceCurrency.findCurrencySymbol(countryCitiesSection)
    )
}

private fun unnamed.CustomerContact.mapRecipientContact(type: unnamed.DeliveryRoutePointTypeDto?): CourierOrder.Client {
    return CourierOrder.Client(
        clientId = id,
        clientRole = mapSenderRole(type),
        clientName = name,
        clientPhone = phoneNumber
    )
}

/**
 * Only PICKUP maps to SENDER. Null and every other type map to RECIPIENT.
 */
public fun mapSenderRole(routePointType: unnamed.DeliveryRoutePointTypeDto?): DeliveryParty {
    return if (routePointType == unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP)
        DeliveryParty.SENDER
    else
        DeliveryParty.RECIPIENT
}

/**
 * Takes the comment of the first PICKUP point. It is null when the route has no pickup.
 */
private fun unnamed.RideOrder.pickupAddress(): String? {
    return route.pointsList.firstOrNull {
        it.type == unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP
    }?.comment
}

private fun unnamed.RideOrder.mapOrderPriceDto(countryCitiesSection: DriverApi.CountryCitiesApi): OrderCost {
    return OrderCost(
        priceAmount = MoneyAmount(orderPriceAmount.toBigDecimalPercent()),
        priceSource = surgeMultiplier,
        priceCurrencyCode = orderPriceCurrency,
        priceCurrencySymbol = orderPriceCurrency.findCurrencySymbol(countryCitiesSection)
    )
}

public fun mapSender(sender: unnamed.Courier): CourierOrder.Creator {
    return CourierOrder.Creator(
        senderId = sender.id,
        senderName = sender.name,
        senderPhone = sender.phoneNumber
    )
}

/**
 * Null and unlisted types map to UNKNOWN rather than failing.
 */
private fun unnamed.PaymentType.mapPaymentType(): PaymentType {
    return when (this) {
        unnamed.PaymentType.PAYMENT_TYPE_DTO_CASH -> PaymentType.CASH
        unnamed.PaymentType.PAYMENT_TYPE_DTO_CASHLESS -> PaymentType.CASHLESS
        unnamed.PaymentType.PAYMENT_TYPE_DTO_MIXED -> PaymentType.MIXED
        else -> PaymentType.UNKNOWN
    }
}

/**
 * The currency code falls back to empty here, while OrderCost keeps it nullable.
 */
private fun unnamed.RideOrder.mapPayment(countryCitiesSection: DriverApi.CountryCitiesApi): CourierOrder.Payments {
    return CourierOrder.Payments(
        orderSum = MoneyAmount(orderPriceAmount.toBigDecimalPercent()),
        orderCurrencyCode = orderPriceCurrency.orEmpty(),
        orderCurrencySymbol = orderPriceCurrency.findCurrencySymbol(countryCitiesSection),
        paymentType = paymentType.mapPaymentType(),
        bonus = bonus.mapBonus()
    )
}

/**
 * City distance is total minus suburban, taken before conversion. For example, 12000 - 3000 gives
 * 9000.
 */
private fun unnamed.RouteDistance.mapRoute(): CourierOrder.Route {
    return CourierOrder.Route(
        distanceInMeters = distanceInMeters.intMillisToSeconds(),
        cityDistanceInMeters = (distanceInMeters - suburbanDistanceInMeters).intMillisToSeconds(),
        suburbanDistanceInMeters = suburbanDistanceInMeters.intMillisToSeconds(),
        routePoints = pointsList.mapRoutePoints(),
        fromSector = CourierOrder.Route.SectorRef(sectorId = pointsList.firstOrNull()?.sectorId),
        toSector = CourierOrder.Route.SectorRef(sectorId = pointsList.lastOrNull()?.sectorId),
        fromDriverSettlementId = null,
        presetId = null
    )
}

private fun unnamed.DeliveryRoutePointTypeDto.mapRoutePointType(): RoutePointType {
    return when (this) {
        unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP -> RoutePointType.PICKUP
        unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_DROPOFF -> RoutePointType.DROP_OFF
        unnamed.DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_RETURN -> RoutePointType.RETURN
        else -> RoutePointType.UNKNOWN
    }
}

/**
 * Each point keeps the list order and converts its own recipient buyout cents.
 */
private fun List<unnamed.DeliveryAddress>.mapRoutePoints(): List<CourierOrder.Route.RoutePoint> {
    return this.map { routePoint ->
        CourierOrder.Route.RoutePoint(
            routePointId = routePoint.id,
            contact = routePoint.recipient.mapRecipientContact(routePoint.type),
            address = routePoint.recipient.mapRecipient(routePoint.address),
            latitude = routePoint.location.latitude,
            longitude = routePoint.location.longitude,
            type = routePoint.type.mapRoutePointType(),
            status = routePoint.status.mapRoutePointStatus(),
            orderCost = OrderCost(MoneyAmount(BigDecimal(routePoint.recipient.buyoutTotalAmountCent))),
            comment = routePoint.comment,
            arrivedAt = null,
            deliveredAt = null
        )
    }
}

/**
 * A missing estimate gives no ToPickup. Time rounds up, so a partial minute counts as a whole one.
 */
private fun unnamed.RouteEstimate?.mapToPickup(): CourierOrder.ToPickup? {
    return if (this != null) {
        CourierOrder.ToPickup(
            distance = distanceInMeters.intMillisToSeconds(),
            time = durationInSeconds.toMinutesRoundedFromInt(RoundingMode.CEILING),
            searchMode = mapDistanceSource(distanceSource)
        )
    } else null
}

/**
 * Null unless hasAmount() is true, even when amountCent holds a value.
 */
private fun unnamed.AmountInfo.mapBonus(): MoneyAmount? {
    val amountSum = MoneyAmount(amount.amountCent.toBigDecimalPercent())
    return amountSum.takeIf { hasAmount() }
}
