/*
 * Converts the gateway's active delivery order DTO into a CourierOrder. mapActiveOrder is the only
 * public entry point, and it hands price, creator, payments and route to private helpers. The
 * route helper builds an ordered list of pickup, drop-off and optional return points. Each money
 * value is rebuilt as a BigDecimal from the amount's string form, or zero when absent, and each
 * currency symbol is looked up in the currencies list of the injected CountryCitiesApi. The mapper
 * keeps no state between calls beyond that dependency.
 */
package app.orders.mapping

import app.courier.order3.CourierOrder
import app.courier.order3.CourierOrder.Client
import app.courier.order3.CourierOrder.Creator
import app.courier.order3.CourierOrder.Payments
import app.courier.order3.CourierOrder.Route
import app.courier.order3.CourierOrder.Route.RoutePoint
import app.domain.OrderKind
import app.domain.PointStatus
import app.driver2.DriverApi.CountryCitiesApi
import app.money.MoneyAmount
import numeric.isTrue
import numeric.secondsToMillis
import numeric.toMinutesRounded
import app.order5.DeliveryIdle
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.OrderState
import order.PaymentType
import app.order5.RoutePointType
import app.order5.ThirdPartyPayment
import app.order5.ThirdPartyPayment.PaidService
import app.payout.PayoutClassifier

import java.math.BigDecimal
import java.math.RoundingMode

import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderIdle
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderIdleFree
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderIdlePaid
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsThirdPartyPayment

/**
 * The mapper holds only the currency source and has no mutable fields, so one instance can map any
 * number of orders.
 */
class DeliveryOrderMapper(
    private val countryCitiesSection: CountryCitiesApi,
) {

    /**
     * Missing scalar fields fall back to defaults. An absent id becomes an empty string and an
     * absent pickup time becomes 0L, while the desired and estimated arrival times stay null. A
     * pickupTime of 0L therefore stands for an absent value.
     */
    fun mapActiveOrder(orderResponse: EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto): CourierOrder {
        // The order-level idle is passed into the route as the pickup's fallback idle. The cost
        // goes both to orderCost and to payments, where it feeds the mixed-payment classification.
        return CourierOrder(
            orderId = orderResponse.id.orEmpty(),
            orderType = OrderKind.COURIER,
            orderCost = mapPrice(orderResponse.cost),
            pickupTime = orderResponse.pickupTime?.secondsToMillis() ?: 0L,
            comment = orderResponse.comment,
            isSuspended = orderResponse.isSuspended.isTrue(),
            creator = mapCreator(orderResponse.creator),
            payments = mapPayments(
                payments = orderResponse.payments,
                cost = orderResponse.cost,
                driverBonus = orderResponse.driverBonus,
            ),
            orderState = OrderState.fromWireName(orderResponse.status?.value),
            route = mapRoute(
                route = orderResponse.route,
                sender = orderResponse.sender,
                returnReceiver = orderResponse.returnReceiver,
                defaultSenderIdle = orderResponse.idle,
            ),
            toDoor = orderResponse.extraServices?.door.isTrue(),
            desiredArrivalTime = orderResponse.desiredArrivalTime?.secondsToMillis(),
            estimatedArrivalTime = orderResponse.estimatedArrivalTime?.secondsToMillis(),
        )
    }

    /**
     * Builds the final return leg. The caller passes a buyout already limited to returning
     * drop-offs. The point carries no id, idle or parcel id and never asks for proof of delivery.
     */
    private fun mapReturn(
        returns: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?,
        buyout: OrderCost?,
        payment: ThirdPartyPayment?,
    ): RoutePoint {
        // Entrance, floor, apartment, comment and tracking number all come from the return
        // receiver, not the route point. A missing receiver therefore leaves them null and the
        // name and phone empty.
        return RoutePoint(
            type = RoutePointType.RETURN,
            id = null,
            client = Client(
                clientId = returnReceiver?.id,
                type = DeliveryParty.RECIPIENT,
                name = returnReceiver?.name.orEmpty(),
                phone = returnReceiver?.phone.orEmpty(),
            ),
            address = RoutePoint.Address(
                addressName = returns.addressName.orEmpty(),
                entrance = returnReceiver?.door?.entrance,
                floor = returnReceiver?.door?.floor,
                apartment = returnReceiver?.door?.apartment,
            ),
            payment = payment,
            buyout = buyout,
            comment = returnReceiver?.extraParameters?.comment,
            lat = returns.lat?.toFloat() ?: 0.0f,
            lng = returns.lng?.toFloat() ?: 0.0f,
            externalTrackingNumber = returnReceiver?.extraParameters?.externalTrackingNumber,
            needProofOfDelivery = false,
            state = PointStatus.UNSPECIFIED,
            idle = null,
            parcelId = null,
        )
    }

    /**
     * The pickup's buyout sums every drop-off's buyout, whatever its status. Its idle uses the
     * pickup route point's own idle and falls back to the order-level idle only when that is null.
     */
    private fun mapPickup(
        sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto?,
        pickup: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto?,
        dropoffs: List<EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto>?,
        defaultSenderIdle: EvrivelDriverGatewayDtoDeliveryOrderIdle?
    ): RoutePoint {
        // Coordinates missing from the DTO become 0.0f, which cannot be told apart from a real
        // point at latitude or longitude zero.
        return RoutePoint(
            type = RoutePointType.PICKUP,
            id = null,
            client = Client(
                clientId = sender?.id,
                type = DeliveryParty.SENDER,
                name = sender?.name.orEmpty(),
                phone = sender?.phone.orEmpty(),
            ),
            address = RoutePoint.Address(
                addressName = pickup?.addressName.orEmpty(),
                entrance = sender?.door?.entrance,
                floor = sender?.door?.floor,
                apartment = sender?.door?.apartment,
            ),
            payment = mapThirdPartyPayment(sender?.payment),
            buyout = buyoutFromDropoffs(dropoffs),
            comment = sender?.comment,
            lat = pickup?.lat?.toFloat() ?: 0.0f,
            lng = pickup?.lng?.toFloat() ?: 0.0f,
            externalTrackingNumber = null,
            needProofOfDelivery = false,
            state = PointStatus.UNSPECIFIED,
            idle = mapIdle(pickup?.idle ?: defaultSenderIdle),
        )
    }

    /**
     * A null creator still yields a Creator with three empty strings rather than null.
     */
    private fun mapCreator(creator: EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto?): Creator {
        return Creator(
            creatorId = creator?.id.orEmpty(),
            name = creator?.name.orEmpty(),
            phone = creator?.phone.orEmpty(),
        )
    }

    /**
     * Free idle time needs an end timestamp. Without endsAt the whole block is dropped, even when
     * completedSeconds is present, and a missing completedSeconds counts as 0.
     */
    private fun mapFreeIdle(free: EvrivelDriverGatewayDtoDeliveryOrderIdleFree?): DeliveryIdle.FreeIdleTime? {
        if (free == null) return null
        val endsAt = free.endsAt ?: return null
        return DeliveryIdle.FreeIdleTime(
            endsAt = endsAt.secondsToMillis(),
            completedSeconds = free.completedSeconds?.toLong() ?: 0L,
        )
    }

    /**
     * Status, free limit and the two phases are mapped independently. A PAID status can therefore
     * sit beside a null paid block when that block lacks startedAt.
     */
    private fun mapIdle(idle: EvrivelDriverGatewayDtoDeliveryOrderIdle?): DeliveryIdle? {
        if (idle == null) return null
        return DeliveryIdle(
            status = mapIdleStatus(idle.idleStatus),
            freeLimitSeconds = idle.freeLimitSeconds?.toLong(),
            free = mapFreeIdle(idle.free),
            paid = mapPaidIdle(idle.paid),
        )
    }

    /**
     * Any status other than FREE or PAID, including null, becomes NONE.
     */
    private fun mapIdleStatus(idleStatus: EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus?): DeliveryIdle.IdleStatus {
        return when (idleStatus) {
            EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus.FREE -> DeliveryIdle.IdleStatus.FREE
            EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus.PAID -> DeliveryIdle.IdleStatus.PAID
            else -> DeliveryIdle.IdleStatus.NONE
        }
    }

    /**
     * Converting through the string form keeps the decimal as printed: a floating amount of 12.3
     * becomes exactly 12.3, whereas BigDecimal built from the double would carry its binary
     * expansion. A null cost gives zero, an empty currency code and whatever symbol the lookup
     * returns for a null code.
     */
    private fun mapPrice(cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto?): OrderCost {
        return OrderCost(
            MoneyAmount(cost?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            currencyCode = cost?.currencyCode.orEmpty(),
            currencySymbol = currencySymbol(cost?.currencyCode),
        )
    }

    /**
     * Performs the same conversion as mapPrice, but for the payments money DTO that buyouts use.
     */
    private fun mapMoney(cost: EvrivelDriverGatewayDtoPaymentsMoneyDto?): OrderCost {
        return OrderCost(
            MoneyAmount(cost?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            currencyCode = cost?.currencyCode.orEmpty(),
            currencySymbol = currencySymbol(cost?.currencyCode),
        )
    }

    /**
     * Mirrors mapFreeIdle: without startedAt the paid block is null, and a missing
     * completedSeconds counts as 0.
     */
    private fun mapPaidIdle(paid: EvrivelDriverGatewayDtoDeliveryOrderIdlePaid?): DeliveryIdle.PaidIdleTime? {
        if (paid == null) return null
        val startedAt = paid.startedAt ?: return null
        return DeliveryIdle.PaidIdleTime(
            startedAt = startedAt.secondsToMillis(),
            completedSeconds = paid.completedSeconds?.toLong() ?: 0L,
        )
    }

    /**
     * The fee type's wire value is compared in lower case, so "CASH" and "Cash" both give CASH.
     * For "mixed", the cash part and the full order cost, each zero when missing, go to
     * PayoutClassifier, which picks the type. Any other value, or none, gives UNKNOWN.
     */
    private fun mapPaymentType(
        payments: EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto?,
        cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto?
    ): PaymentType {
        return when (payments?.feeType?.value?.lowercase()) {
            "cash" -> PaymentType.CASH
            "cashless" -> PaymentType.CASHLESS
            "mixed" -> PayoutClassifier().classifyCash(
                cashAmount = payments?.cashAmount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                orderCost = cost?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
            )
            else -> PaymentType.UNKNOWN
        }
    }

    private fun mapPayments(
        payments: EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto?,
        cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto?,
        driverBonus: EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto?
    ): Payments {
        return Payments(
            amount = MoneyAmount(payments?.cashAmount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            currencyCode = payments?.cashAmount?.currencyCode.orEmpty(),
            currencySymbol = currencySymbol(payments?.cashAmount?.currencyCode),
            paymentType = mapPaymentType(
                payments = payments,
                cost = cost,
            ),
            driverBonus = driverBonus?.amount?.amount?.let { MoneyAmount(BigDecimal(it.toDouble().toString())) },
        )
    }

    /**
     * Total distance is urban plus suburban, with each missing part taken as zero: urban 3.5 and
     * no suburban gives 3.5. The sector wrappers are always built, even when their ids are null.
     */
    private fun mapRoute(
        route: EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto?,
        sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto?,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?,
        defaultSenderIdle: EvrivelDriverGatewayDtoDeliveryOrderIdle?,
    ): Route {
        // The pickup ETA in seconds is turned into minutes with RoundingMode.CEILING, so a partial
        // minute rounds toward the larger count.
        return Route(
            totalDistance = (route?.distance?.urban ?: 0.0f) + (route?.distance?.suburban ?: 0.0f),
            urbanDistance = route?.distance?.urban ?: 0.0f,
            suburbanDistance = route?.distance?.suburban ?: 0.0f,
            routePoints = mapRoutePoints(
                routePoints = route?.routePoints,
                sender = sender,
                returnReceiver = returnReceiver,
                defaultSenderIdle = defaultSenderIdle,
            ),
            startSector = Route.Sector(sectorId = route?.sectors?.start?.id),
            endSector = Route.Sector(sectorId = route?.sectors?.end?.id),
            polyline = route?.overviewPolyline,
            pickupEta = route?.routePoints?.pickup?.etaSeconds?.toMinutesRounded(RoundingMode.CEILING),
        )
    }

    /**
     * The result has a fixed order: one pickup first, then the drop-offs in the order the DTO
     * lists them, then at most one return point. A pickup is emitted even when routePoints is
     * null, so the list always has at least one element.
     */
    private fun mapRoutePoints(
        routePoints: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto?,
        sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto?,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?,
        defaultSenderIdle: EvrivelDriverGatewayDtoDeliveryOrderIdle?,
    ): List<RoutePoint> {
        val points = mutableListOf<RoutePoint>()

        // pickup
        points += mapPickup(
            sender = sender,
            pickup = routePoints?.pickup,
            dropoffs = routePoints?.dropoffs,
            defaultSenderIdle = defaultSenderIdle,
        )

        // dropoffs
        points += routePoints?.dropoffs.orEmpty().map { mapDropoff(it) }

        // return
        val returns = routePoints?.`return`
        // A return point is added only when the DTO has a return route point; a return receiver
        // without one is ignored.
        if (returns != null) {
            points += mapReturn(
                returns = returns,
                returnReceiver = returnReceiver,
                buyout = buyoutFromDropoffs(
                    dropoffs = routePoints?.dropoffs.orEmpty().filter {
                        // Only drop-offs whose status maps to RETURNING or RETURN_REQUESTED add
                        // their buyouts to the return point. When there are none, the return
                        // buyout is null.
                        val routePointStatus = PointStatus.fromValue(it.routePoint?.status?.value)

                        routePointStatus == PointStatus.RETURNING ||
                                routePointStatus == PointStatus.RETURN_REQUESTED
                    },
                ),
                payment = mapThirdPartyPayment(returnReceiver?.payment),
            )
        }

        return points
    }

    /**
     * Unlike pickup and return, a drop-off keeps the route point's id, status, idle and parcel id.
     * Its proof-of-delivery flag passes through as nullable rather than defaulting to false.
     */
    private fun mapDropoff(dropoff: EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto): RoutePoint {
        return RoutePoint(
            type = RoutePointType.DROP_OFF,
            client = Client(
                clientId = dropoff.receiver?.id,
                type = DeliveryParty.RECIPIENT,
                name = dropoff.receiver?.name.orEmpty(),
                phone = dropoff.receiver?.phone.orEmpty(),
            ),
            address = RoutePoint.Address(
                addressName = dropoff.routePoint?.addressName.orEmpty(),
                entrance = dropoff.receiver?.door?.entrance,
                floor = dropoff.receiver?.door?.floor,
                apartment = dropoff.receiver?.door?.apartment,
            ),
            id = dropoff.routePoint?.id,
            buyout = dropoff.receiver?.buyout?.let { mapMoney(it) },
            payment = mapThirdPartyPayment(dropoff.receiver?.payment),
            comment = dropoff.receiver?.extraParameters?.comment,
            lat = dropoff.routePoint?.lat?.toFloat() ?: 0.0f,
            lng = dropoff.routePoint?.lng?.toFloat() ?: 0.0f,
            externalTrackingNumber = dropoff.receiver?.extraParameters?.externalTrackingNumber,
            needProofOfDelivery = dropoff.receiver?.needProofOfDelivery,
            state = PointStatus.fromValue(dropoff.routePoint?.status?.value),
            verifyAge = isAgeVerified(dropoff),
            idle = mapIdle(dropoff.routePoint?.idle),
            parcelId = dropoff.parcelId,
        )
    }

    /**
     * A missing receiver or a missing flag counts as not requiring age verification.
     */
    private fun isAgeVerified(dropoff: EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto) =
        dropoff.receiver?.ageVerification ?: false

    /**
     * Returns null for an absent payment. Otherwise a missing amount becomes zero and a missing
     * paysFor list becomes empty.
     */
    private fun mapThirdPartyPayment(
        thirdPartyPayment: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment?
    ): ThirdPartyPayment? {
        if (thirdPartyPayment == null) return null

        return ThirdPartyPayment(
            amount = MoneyAmount(thirdPartyPayment.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            feeType = mapFeeType(thirdPartyPayment.feeType),
            paysFor = thirdPartyPayment.paysFor.orEmpty().map { mapPaysFor(it) },
        )
    }

    /**
     * Only CASH is recognised; every other fee type, and null, maps to UNKNOWN.
     */
    private fun mapFeeType(feeType: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.FeeType?): PaymentType {
        return when (feeType) {
            EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.FeeType.CASH -> PaymentType.CASH
            else -> PaymentType.UNKNOWN
        }
    }

    /**
     * Only PARCEL_DELIVERY is recognised; anything else, null included, becomes UNSPECIFIED.
     */
    private fun mapPaysFor(paysFor: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.PaysFor?): PaidService {
        return when (paysFor) {
            EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.PaysFor.PARCEL_DELIVERY -> PaidService.PARCEL_DELIVERY
            else -> PaidService.UNSPECIFIED
        }
    }

    /**
     * Sums the buyouts of the drop-offs that have one. For example, buyouts of 100 and 50.5 plus a
     * drop-off with no buyout give 150.5. A null list, or one with no buyouts, returns null rather
     * than zero. The symbol comes from the first buyout's currency code alone, and no currency
     * code is passed to the result.
     */
    private fun buyoutFromDropoffs(
        dropoffs: List<EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto>?
    ): OrderCost? =
        dropoffs?.let {
            // A buyout whose own amount is null still counts as present and adds zero to the sum.
            it.mapNotNull { dropoff -> dropoff.receiver?.buyout }.takeIf { list -> list.isNotEmpty() }
        }?.let { parcelExtraParameters ->
            OrderCost(
                amount = MoneyAmount(
                    parcelExtraParameters.fold(BigDecimal.valueOf(0L)) { acc, buyout ->
                        acc + (buyout.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
                    },
                ),
                currencySymbol = mapMoney(parcelExtraParameters.first()).currencySymbol,
            )
        }

    // Helpers
    private fun currencySymbol(currencyCode: String?): String {
        // Takes the first currency whose label code equals the given code. No match, or an empty
        // currencies list, yields an empty string.
        return countryCitiesSection.currencies
            .firstOrNull { it.label.code == currencyCode }
            ?.run { label.symbol }
            .orEmpty()
    }
}
