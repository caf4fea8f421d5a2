/*
 * Converts an active delivery order from the gateway DTOs into the app's DeliveryOrder model. The
 * public toDeliveryOrder hands each part of the response to private extension converters: the cost
 * and payments become money values, the route becomes an ordered list of pickup, drop-off and
 * optional return points, and the idle-time, cashless-postpayment and third-party-payment blocks
 * become domain types. The order price and buyout conversions look up their currency symbol in the
 * injected country and city data on every call. Most missing fields become empty strings, zeros,
 * false or a fallback enum value rather than errors. The mapper keeps no state between calls apart
 * from that dependency.
 */
package order.mapper

import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.domain.PointStatus
import app.money.MoneyAmount
import app.numeric.isTrue
import app.numeric.secondsToMillis
import app.numeric.toMinutesRounded
import app.order5.CashlessPostpayment
import app.order5.DeliveryIdle
import app.order5.DeliveryOrder
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.PaymentType2
import app.order5.RoutePointType
import app.order5.ThirdPartyPayment
import app.payout.PayoutClassifier
import app.driver2.DriverApi.CountryCitiesApi2
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderIdle
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderIdleFree
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderIdlePaid
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1ParcelExtraParametersDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsThirdPartyPayment
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds only countryCitiesSection, whose currencies list supplies display symbols, so one instance
 * can map any number of orders in sequence.
 */
class DeliveryOrderMapper2(
    private val countryCitiesSection: CountryCitiesApi2
) {
    // Sums the buyout amounts of the given drop-offs; null when none of them has a buyout.
    private fun collectBuyout(dropoffs: List<EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto>?): OrderCost? {
        val buyouts = dropoffs?.mapNotNull {
            it.receiver?.buyout
        }?.takeIf { isTrue(it.isNotEmpty()) }

        // Example: buyouts of 100.50 and 20, plus one whose amount is null, fold to 120.50,
        // because the null amount adds zero. Each amount is parsed from its string form, so the
        // decimal digits it prints are kept. The symbol is taken from the first buyout alone, and
        // no currency code is set on the result.
        return buyouts?.fold(BigDecimal(0)) { acc, money ->
            acc + (money.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
        }?.let { amount ->
            OrderCost(
                amount = MoneyAmount(amount),
                currencySymbol = buyouts.first().toMoney().currencySymbol
            )
        }
    }

    /**
     * Scans the currencies list on each call and returns the symbol of the first entry whose label
     * code equals currencyCode, or an empty string when nothing matches.
     */
    private fun getCurrencyName(currencyCode: String?): String {
        val currencyList = countryCitiesSection.currencies
        return currencyList.find { it.label.code == currencyCode }?.label?.symbol ?: ""
    }

    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto.toDropOffPoint(): DeliveryOrder.Route.RoutePoint {
        // Despite its name, this local holds the drop-off's receiver. The client, door, buyout and
        // postpayment below all come from the receiver, while the id, address name, coordinates,
        // status and idle come from the route point.
        val sender = this.receiver
        return DeliveryOrder.Route.RoutePoint(
            id = this.routePoint?.id,
            client = DeliveryOrder.Client(
                clientId = sender?.id,
                type = DeliveryParty.RECIPIENT,
                name = sender?.name ?: "",
                phone = sender?.phone.orEmpty(),
                extraParameters = sender?.extraParameters.toParcelParameters()
            ),
            address = DeliveryOrder.Route.RoutePoint.Address(
                addressName = this.routePoint?.addressName,
                entrance = sender?.door?.entrance,
                floor = sender?.door?.floor,
                apartment = sender?.door?.apartment
            ),
            lat =  this.routePoint?.lat?.toFloat() ?: 0f,
            lng =  this.routePoint?.lng?.toFloat() ?: 0f,
            type = RoutePointType.DROP_OFF,
            needProofOfDelivery = sender?.needProofOfDelivery,
            state = PointStatus.fromValue(this.routePoint?.status?.value),
            buyout = sender?.buyout?.toMoney(),
            payment = this.receiver?.payment.toThirdPartyPayment(),
            cashlessPostpayment = sender?.cashlessPostpayment.toPost(),
            verifyAge = this.isAgeVerified(),
            idle = this.routePoint?.idle.toIdle(),
            parcelId = this.parcelId
        )
    }

    /**
     * Builds the RETURN point, with the client and door taken from the order-level return receiver
     * and the coordinates from this route point. The id is null, the state is UNSPECIFIED and
     * proof of delivery is off. The buyout covers only the drop-offs the caller passes in, which
     * toRoutePoints limits to returning ones.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto.toReturnPoint(
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?,
        dropoffs: List<EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto>?
    ): DeliveryOrder.Route.RoutePoint {
        return DeliveryOrder.Route.RoutePoint(
            id = null,
            client = DeliveryOrder.Client(
                clientId = returnReceiver?.id,
                type = DeliveryParty.RECIPIENT,
                name = returnReceiver?.name ?: "",
                phone = returnReceiver?.phone.orEmpty(),
                extraParameters = returnReceiver?.extraParameters.toParcelParameters()
            ),
            address = DeliveryOrder.Route.RoutePoint.Address(
                addressName = this.addressName,
                entrance = returnReceiver?.door?.entrance,
                floor = returnReceiver?.door?.floor,
                apartment = returnReceiver?.door?.apartment
            ),
            lat =  this.lat?.toFloat() ?: 0f,
            lng =  this.lng?.toFloat() ?: 0f,
            type = RoutePointType.RETURN,
            needProofOfDelivery = false,
            state = PointStatus.UNSPECIFIED,
            buyout = collectBuyout(dropoffs),
            payment = returnReceiver?.payment.toThirdPartyPayment(),
            cashlessPostpayment = returnReceiver?.cashlessPostpayment.toPost()
        )
    }

    /**
     * The receiver may be null, in which case the PICKUP point keeps only the route point's
     * address and coordinates. The sender's comment becomes the extra parameters with no tracking
     * number. The buyout sums every drop-off passed in, and the idle falls back to the order-level
     * idle when the pickup point has none.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto?.toPickupPoint(
        pickup: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto?,
        dropoffs: List<EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto>?,
        defaultSenderIdle: EvrivelDriverGatewayDtoDeliveryOrderIdle?
    ): DeliveryOrder.Route.RoutePoint {
        return DeliveryOrder.Route.RoutePoint(
            id = null,
            client = DeliveryOrder.Client(
                clientId = this?.id.orEmpty(),
                type = DeliveryParty.SENDER,
                name = this?.name ?: "",
                phone = this?.phone.orEmpty(),
                extraParameters = DeliveryOrder.ExtraParameters(this?.comment, null)
            ),
            address = DeliveryOrder.Route.RoutePoint.Address(
                addressName = pickup?.addressName,
                entrance = this?.door?.entrance,
                floor = this?.door?.floor,
                apartment = this?.door?.apartment
            ),
            lat =  pickup?.lat?.toFloat() ?: 0f,
            lng =  pickup?.lng?.toFloat() ?: 0f,
            type = RoutePointType.PICKUP,
            needProofOfDelivery = false,
            state = PointStatus.UNSPECIFIED,
            buyout = collectBuyout(dropoffs),
            payment = this?.payment.toThirdPartyPayment(),
            idle = (pickup?.idle ?: defaultSenderIdle).toIdle()
        )
    }

    /**
     * Returns null when the order carries no postpayment block, so callers can tell "none" apart
     * from a block in an unknown state.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto?.toPost(): CashlessPostpayment? {
        return this?.let {
            CashlessPostpayment(
                merchantId = it.merchantId,
                state = it.state.toCashlessState(),
                paymentUrl = it.paymentUrl
            )
        }
    }

    /**
     * A state this client does not list, or a null state, maps to UNSPECIFIED.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto.State?.toCashlessState(): CashlessPostpayment.PostpaymentState {
        return when(this) {
            EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto.State.APPROVED -> CashlessPostpayment.PostpaymentState.APPROVED
            EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto.State.INITIALIZED -> CashlessPostpayment.PostpaymentState.INITIALIZED
            EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto.State.PAYMENT_REJECTED -> CashlessPostpayment.PostpaymentState.PAYMENT_REJECTED
            EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto.State.WAITING_FOR_PAYMENT -> CashlessPostpayment.PostpaymentState.WAITING_FOR_PAYMENT
            else -> CashlessPostpayment.PostpaymentState.UNSPECIFIED
        }
    }

    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto?.toOrderCreator(): DeliveryOrder.Creator {
        return DeliveryOrder.Creator(
            creatorId = this?.id.orEmpty(),
            name = this?.name.orEmpty(),
            phone = this?.phone.orEmpty()
        )
    }

    private fun EvrivelDriverGatewayDtoDeliveryOrderV1ParcelExtraParametersDto?.toParcelParameters(): DeliveryOrder.ExtraParameters {
        return DeliveryOrder.ExtraParameters(
            comment = this?.comment,
            externalTrackingNumber = this?.externalTrackingNumber
        )
    }

    /**
     * Yields null both when the block is absent and when endsAt is missing. endsAt is converted
     * from seconds to milliseconds, and a missing completedSeconds becomes 0.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderIdleFree?.toIdleFree(): DeliveryIdle.FreeIdleTime? {
        return this?.let { freeDto ->
            freeDto.endsAt?.let {
                DeliveryIdle.FreeIdleTime(
                    endsAt = it.secondsToMillis(),
                    completedSeconds = freeDto.completedSeconds?.toLong() ?: 0L
                )
            }
        }
    }

    /**
     * The free and paid parts are mapped on their own, so one can be null while the other is
     * present.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderIdle?.toIdle(): DeliveryIdle? {
        return this?.let {
            DeliveryIdle(
                status = it.idleStatus.toIdleStatus(),
                freeLimitSeconds = it.freeLimitSeconds?.toLong(),
                free = it.free.toIdleFree(),
                paid = it.paid.toIdlePaid()
            )
        }
    }

    /**
     * The generator's unknown-value case and null both map to NONE, so an unrecognised idle status
     * looks the same as having no idle at all.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus?.toIdleStatus(): DeliveryIdle.IdleStatus {
        return when(this) {
            EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus.FREE -> DeliveryIdle.IdleStatus.FREE
            EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus.PAID -> DeliveryIdle.IdleStatus.PAID
            EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus.NONE -> DeliveryIdle.IdleStatus.NONE
            EvrivelDriverGatewayDtoDeliveryOrderIdle.IdleStatus.UNKNOWN_DEFAULT_OPEN_API -> DeliveryIdle.IdleStatus.NONE
            null -> DeliveryIdle.IdleStatus.NONE
        }
    }

    /**
     * The currency symbol comes from getCurrencyName, and the surge multiplier stays null when it
     * is absent. A missing price block gives a zero amount with an empty code and symbol.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto?.toOrderPrice(): OrderCost {
        return OrderCost(
            amount = MoneyAmount(this?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            multiplier = this?.surgeMultiplier?.toFloat(),
            currencyCode = this?.currencyCode.orEmpty(),
            currencySymbol = getCurrencyName(this?.currencyCode)
        )
    }

    /**
     * Same conversion as toOrderPrice, without a multiplier. A null DTO still gives a zero
     * OrderCost rather than null.
     */
    private fun EvrivelDriverGatewayDtoPaymentsMoneyDto?.toMoney(): OrderCost {
        return OrderCost(
            amount = MoneyAmount(this?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            currencyCode = this?.currencyCode.orEmpty(),
            currencySymbol = getCurrencyName(this?.currencyCode)
        )
    }

    /**
     * A paid block counts as present when either field is set, and the missing one becomes 0.
     * Example: startedAt null and completedSeconds 90 give startedAt 0 and completedSeconds 90.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderIdlePaid?.toIdlePaid(): DeliveryIdle.PaidIdleTime? {
        return if (this?.startedAt != null || this?.completedSeconds != null) {
            DeliveryIdle.PaidIdleTime(
                startedAt = this?.startedAt?.secondsToMillis() ?: 0L,
                completedSeconds = this?.completedSeconds?.toLong() ?: 0L
            )
        } else {
            null
        }
    }

    private fun EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto?.toPaymentType(
        cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto?
    ): PaymentType2 {
        // The fee type is lowercased before matching, so the wire value's case does not matter.
        // Anything other than cash, cashless or mixed, including a missing value, becomes UNKNOWN.
        val feeType = this?.feeType?.value?.lowercase()

        return when (feeType) {
            "cash" -> PaymentType2.CASH
            "cashless" -> PaymentType2.CASHLESS
            "mixed" -> {
                // For mixed payments, the cash part and the full order cost, each zero when
                // missing, go to PayoutClassifier, which picks the payment type. Example: 50 in
                // cash on a 120 order calls classifyCash(50, 120).
                val cashableAmount =
                    this?.cashAmount?.amount?.let {
                        BigDecimal(it.toString())
                    } ?: BigDecimal.ZERO

                val totalAmount = cost?.amount?.let {
                    BigDecimal(it.toString())
                } ?: BigDecimal.ZERO
                // A new classifier is created for every mixed order.
                val payoutClassifier = PayoutClassifier()
                payoutClassifier.classifyCash(cashAmount = cashableAmount, orderCost = totalAmount)
            }
            else -> PaymentType2.UNKNOWN
        }
    }

    /**
     * The amount and currency code describe only the cash portion, not the total cost. The payment
     * type is derived from the fee type together with the order cost passed in.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto?.toPayments(
        cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto?,
        driverBonus: EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto?
    ): DeliveryOrder.Payments {
        return DeliveryOrder.Payments(
            amount = MoneyAmount(this?.cashAmount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
            currencyCode = this?.cashAmount?.currencyCode.orEmpty(),
            paymentType = this.toPaymentType(cost),
            driverBonus = driverBonus?.amount?.amount?.let {
                MoneyAmount(BigDecimal(it.toDouble().toString()))
            }
        )
    }

    /**
     * Null when the order has no return receiver. A missing proof flag becomes false, and the door
     * is built only when the DTO has one.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?.toReturnReceiver(): DeliveryOrder.ReturnReceiver? {
        return this?.let {
            DeliveryOrder.ReturnReceiver(
                id = it.id,
                name = it.name.orEmpty(),
                phone = it.phone.orEmpty(),
                needProofOfDelivery = it.needProofOfDelivery ?: false,
                door = it.door?.let {
                    DeliveryOrder.Door(it.entrance, it.floor, it.apartment)
                },
                extraParameters = it.extraParameters.toParcelParameters()
            )
        }
    }

    private fun EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto?.toRoute(
        sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto?,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?,
        defaultSenderIdle: EvrivelDriverGatewayDtoDeliveryOrderIdle?
    ): DeliveryOrder.Route {
        // totalDistance adds the urban and suburban parts, each 0f when missing, so urban 3.2 and
        // suburban 1.5 give 4.7. pickupEta converts the pickup's ETA seconds to minutes with
        // RoundingMode.CEILING and stays null without an ETA.
        return DeliveryOrder.Route(
            totalDistance = (this?.distance?.urban ?: 0f) + (this?.distance?.suburban ?: 0f),
            urbanDistance = this?.distance?.urban ?: 0f,
            suburbanDistance = this?.distance?.suburban ?: 0f,
            routePoints = this?.routePoints.toRoutePoints(sender, returnReceiver, defaultSenderIdle),
            startSector = DeliveryOrder.Route.Sector(sectorId = this?.sectors?.start?.id),
            endSector = DeliveryOrder.Route.Sector(sectorId = this?.sectors?.end?.id),
            polyline = this?.overviewPolyline,
            pickupEta = this?.routePoints?.pickup?.etaSeconds?.toMinutesRounded(RoundingMode.CEILING)
        )
    }

    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto?.toRoutePoints(
        sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto?,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto?,
        defaultSenderIdle: EvrivelDriverGatewayDtoDeliveryOrderIdle?
    ): MutableList<DeliveryOrder.Route.RoutePoint> {
        // The order of points is fixed: the pickup comes first and is always added, even when the
        // route points or the sender are null; the drop-offs follow in response order; the return
        // point, if any, comes last.
        val list = mutableListOf(
            sender.toPickupPoint(this?.pickup, this?.dropoffs, defaultSenderIdle)
        )

        // A missing drop-off list adds nothing, so the list can hold just the pickup point.
        list.addAll(this?.dropoffs?.map {
            it.toDropOffPoint()
        } ?: emptyList())

        // The return point is added only when the response has a return route point. Its client
        // data comes from the order-level return receiver, not from this object.
        this?.`return`?.let { returnReceiverPoint ->
            // Only drop-offs that are being returned contribute to the return point's buyout.
            val returnPoints = this.dropoffs?.filter {
                when (PointStatus.fromValue(it.routePoint?.status?.value)) {
                    PointStatus.RETURNING, PointStatus.RETURN_REQUESTED -> true
                    else -> false
                }
            }
            list.add(returnReceiverPoint.toReturnPoint(returnReceiver, returnPoints))
        }

        return list
    }

    /**
     * Null when the block is absent. A missing amount becomes zero, and a missing paysFor list
     * becomes empty.
     */
    private fun EvrivelDriverGatewayDtoPaymentsThirdPartyPayment?.toThirdPartyPayment(): ThirdPartyPayment? {
        return this?.let {
            ThirdPartyPayment(
                amount = MoneyAmount(it.amount?.let { amount ->
                    BigDecimal(amount.toString())
                } ?: BigDecimal.ZERO),
                feeType = it.feeType.toFeeType(),
                paysFor = it.paysFor?.map {
                    it.toPaysFor()
                } ?: emptyList()
            )
        }
    }

    /**
     * Only CASH is recognised; every other fee type, and null, maps to UNKNOWN.
     */
    private fun EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.FeeType?.toFeeType(): PaymentType2 {
        return when (this) {
            EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.FeeType.CASH -> PaymentType2.CASH
            else -> PaymentType2.UNKNOWN
        }
    }

    /**
     * Only PARCEL_DELIVERY is recognised; anything else, including null, maps to UNSPECIFIED.
     */
    private fun EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.PaysFor?.toPaysFor(): ThirdPartyPayment.PaidService {
        return when (this) {
            EvrivelDriverGatewayDtoPaymentsThirdPartyPayment.PaysFor.PARCEL_DELIVERY -> ThirdPartyPayment.PaidService.PARCEL_DELIVERY
            else -> ThirdPartyPayment.PaidService.UNSPECIFIED
        }
    }

    /**
     * Public entry point. The same returnReceiver DTO feeds both the order's returnReceiver field
     * and the route's return point, and the order-level idle is passed down as the pickup's
     * fallback idle.
     */
    fun toDeliveryOrder(orderResponse: EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto): DeliveryOrder {
        // A missing pickup time becomes 0, and preorderState is true only for a positive
        // timestamp. The deferred state is always UNSPECIFIED, and a new PriceMapper is created on
        // each call.
        val scheduledTime = orderResponse.pickupTime?.secondsToMillis() ?: 0L
        return DeliveryOrder(
            orderId = orderResponse.id.orEmpty(),
            orderType = OrderKind.DELIVERY,
            orderState = OrderState.fromWireName(orderResponse.status?.value),
            orderCost = orderResponse.cost.toOrderPrice(),
            pickupTime = scheduledTime,
            preorderState = scheduledTime > 0,
            creator = orderResponse.creator.toOrderCreator(),
            returnReceiver = orderResponse.returnReceiver.toReturnReceiver(),
            payments = orderResponse.payments.toPayments(orderResponse.cost, orderResponse.driverBonus),
            route = orderResponse.route.toRoute(orderResponse.sender, orderResponse.returnReceiver, orderResponse.idle),
            comment = orderResponse.comment,
            isSuspended = isTrue(orderResponse.isSuspended),
            decomposedPrice = PriceMapper().toPriceDetails(orderResponse.decomposedPrice),
            isToDoor = isTrue(orderResponse.extraServices?.door),
            desiredArrivalTime = orderResponse.desiredArrivalTime?.secondsToMillis(),
            estimatedArrivalTime = orderResponse.estimatedArrivalTime?.secondsToMillis(),
            deferredState = DeferredPaymentState.UNSPECIFIED,
            hideInitiatorContact = orderResponse.hideInitiatorContact ?: false,
            hasAdditionalLoad = orderResponse.extraServices?.extraWeight ?: false,
        )
    }

    /**
     * False when the receiver or its flag is missing.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto.isAgeVerified(): Boolean =
        this.receiver?.ageVerification ?: false
}
