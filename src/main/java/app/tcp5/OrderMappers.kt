/*
 * Converts the order messages received from the transport layer (broadcast DriverOrder,
 * OrderOffer, OrderInfo state and OrderDetails2 change) into the domain types Order2 and
 * OrderChanged. The three builders create an Order2 and then fill its mutable properties step by
 * step, reusing shared helpers for ride conditions, product, route, payments and prices. Order of
 * steps matters: the order cost is mapped before payments because payment classification needs the
 * cost amount, and the product must be set before the courier_delivery condition is filtered.
 * SectorsApi2 supplies sector names for route points, CountryCitiesApi2 supplies currency symbols,
 * and TimeProvider stamps each built order.
 */
package app.tcp5

import app.domain.OrderKind
import app.domain.ReassignReason
import app.domain.SearchMode
import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.SectorsApi2
import app.errors.LinkException
import app.money.MoneyAmount
import app.numeric.intMillisToSeconds
import app.numeric.secondsToMillis
import app.numeric.toBigDecimalPercent
import app.numeric.toMinutesRoundedFromInt
import app.order5.DecomposedPrice
import app.order5.Order2
import app.order5.OrderChanged
import app.order5.OrderCost
import app.order5.PaymentType2
import app.order5.Product
import app.order5.ProductType
import app.order5.ReasonPolicy
import app.order5.RiderFare
import app.order5.Route
import app.order5.RoutePoint
import app.order5.RoutePointType
import app.payout.PayoutClassifier
import app.platform.TimeProvider
import ua.com.evrivel.uklondriver.base.model.vehicle.isCashlessPostPayment
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderSystemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayOrderSystemTypeDto
import unnamed.AmountInfo
import unnamed.CodeComment
import unnamed.DeliveryPoint
import unnamed.DistanceSource
import unnamed.DriverOrder
import unnamed.NamedData
import unnamed.OrderDetails2
import unnamed.OrderInfo
import unnamed.OrderOffer
import unnamed.OrderSystemType
import unnamed.PaymentBreakdown
import unnamed.PaymentInfo
import unnamed.PointKind
import unnamed.ReasonType
import unnamed.RecipientAddress
import unnamed.RejectionInfo
import unnamed.RejectionReason2
import unnamed.RiderCashRecord
import unnamed.RouteInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Builds the change event from an OrderDetails2; the cost is computed first because its amount is
 * passed to mapPayments for payment classification, while route, conditions and decomposed price
 * map independently of it.
 */
fun mapOrderChanged(
    orderChangedDto: OrderDetails2,
    sectorsSection: SectorsApi2,
    countryCitiesSection: CountryCitiesApi2,
): OrderChanged {
    val orderCost = mapOrderChangedPrice(orderChangedDto, countryCitiesSection)
    return OrderChanged(
        orderId = orderChangedDto.orderUid,
        orderCost = orderCost,
        payments = mapPayments(orderChangedDto.payments, orderCost.amount.value),
        route = mapRoute(orderChangedDto.route, sectorsSection),
        additionalConditions = mapRideConditions(orderChangedDto.rideConditionsList),
        productConditions = mapProductConditions(orderChangedDto.productConditionsList),
        decomposedPrice = mapDecomposedPrice(orderChangedDto.decomposedPrice),
    )
}

/**
 * Null and both unspecified system types collapse to UNSPECIFIED; because this when is an
 * expression over the enum plus null, a new enum constant will not compile until it gets a branch,
 * unlike mapOrderSystemType, which throws at runtime.
 */
fun toOrderType(orderSystem: EvrivelDriverGatewayDtoOrderSystemDto): OrderKind = when (orderSystem.systemType) {
    EvrivelDriverGatewayOrderSystemTypeDto.UNSPECIFIED,
    EvrivelDriverGatewayOrderSystemTypeDto.UNKNOWN_DEFAULT_OPEN_API,
    null,
    -> OrderKind.UNSPECIFIED
    EvrivelDriverGatewayOrderSystemTypeDto.RIDE_HAILING -> OrderKind.RIDE_HAILING
    EvrivelDriverGatewayOrderSystemTypeDto.DELIVERY -> OrderKind.DELIVERY
}

/**
 * Maps the raw integer code: 1 is cash, 2 cashless, 3 is resolved by a new PayoutClassifier from
 * the rider fares and the order cost, and every other value, including 0, gives UNKNOWN.
 */
fun resolvePaymentType(
    paymentType: Int,
    riderFares: List<RiderFare>,
    orderCost: BigDecimal,
): PaymentType2 = when (paymentType) {
    1 -> PaymentType2.CASH
    2 -> PaymentType2.CASHLESS
    3 -> PayoutClassifier().classifyFares(riderFares, orderCost)
    else -> PaymentType2.UNKNOWN
}

internal fun mapPayments(
    payments: PaymentInfo,
    orderCostAmount: BigDecimal,
): Order2.Payments {
    // The fares are built once and used both as classifier input and as the stored list, so the
    // classification always matches the fares kept on the order.
    val riderFares = payments.riderPaymentsList.map {
        RiderFare(
            cashAmount = MoneyAmount(it.cashAmount.toBigDecimalPercent()),
            riderId = it.riderUid,
            orderItemId = it.orderItemUid,
        )
    }

    return Order2.Payments(
        paymentType = resolvePaymentType(
            paymentType = payments.paymentType,
            riderFares = riderFares,
            orderCost = orderCostAmount,
        ),
        riderFares = riderFares,
        driverBonus = mapBonus(payments.bonus),
    )
}

/**
 * The type is resolved through ProductType.fromCode, and the conditions go through
 * mapProductConditions, so unrecognised condition names are dropped.
 */
fun mapProduct(productCode: String, productConditions: List<NamedData>): Product =
    Product(
        productType = ProductType.fromCode(productCode),
        productConditions = mapProductConditions(productConditions),
    )

/**
 * Names are compared in lower case against the four lower-case constants and data is lower-cased
 * too; e.g. name "Seats" with data "7" becomes MINIVAN_SEATS with "7". Unmatched names are
 * silently skipped, input order and duplicates are kept, and empty input gives an empty list.
 */
fun mapProductConditions(productConditions: List<NamedData>): List<Product.ProductCondition> =
    mutableListOf<Product.ProductCondition>().apply {
        productConditions.forEach { productConditionDto ->
            when (productConditionDto.name.lowercase()) {
                MINIVAN_SEATS_PRODUCT_CONDITION_NAME -> add(
                    Product.ProductCondition(
                        conditionType = Product.ProductCondition.ConditionType.MINIVAN_SEATS,
                        data = productConditionDto.data.lowercase(),
                    ),
                )
                DELIVERY_TYPE_PRODUCT_CONDITION_NAME -> add(
                    Product.ProductCondition(
                        conditionType = Product.ProductCondition.ConditionType.DELIVERY_TYPE,
                        data = productConditionDto.data.lowercase(),
                    ),
                )
                TRANSMISSION_TYPE_PRODUCT_CONDITION_NAME -> add(
                    Product.ProductCondition(
                        conditionType = Product.ProductCondition.ConditionType.TRANSMISSION_TYPE,
                        data = productConditionDto.data.lowercase(),
                    ),
                )
                CAR_SEAT_TYPE_PRODUCT_CONDITION_NAME -> add(
                    Product.ProductCondition(
                        conditionType = Product.ProductCondition.ConditionType.CAR_SEAT_TYPE,
                        data = productConditionDto.data.lowercase(),
                    ),
                )
            }
        }
    }

/**
 * Both underscore and joined spellings map to the underscore code, e.g. "BabyChair" becomes
 * "babychair" and then "baby_chair". Unknown codes pass through lower-cased, a null code yields an
 * empty code, and the comment is passed through unchanged.
 */
internal fun mapRideCondition(code: String?, comment: String?): Order2.AdditionalCondition =
    when (code?.lowercase()) {
        "courier_delivery", "courierdelivery" -> Order2.AdditionalCondition("courier_delivery", comment)
        "english_speaker", "englishspeaker" -> Order2.AdditionalCondition("english_speaker", comment)
        "non_smoker", "nonsmoker" -> Order2.AdditionalCondition("non_smoker", comment)
        "baby_chair", "babychair" -> Order2.AdditionalCondition("baby_chair", comment)
        "with_sign", "withsign" -> Order2.AdditionalCondition("with_sign", comment)
        "baggage" -> Order2.AdditionalCondition("baggage", comment)
        "conditioner" -> Order2.AdditionalCondition("conditioner", comment)
        "animal" -> Order2.AdditionalCondition("animal", comment)
        "check" -> Order2.AdditionalCondition("check", comment)
        "silence" -> Order2.AdditionalCondition("silence", comment)
        "smoker" -> Order2.AdditionalCondition("smoker", comment)
        else -> Order2.AdditionalCondition(code?.lowercase() ?: "", comment)
    }

/**
 * Produces exactly one condition per input entry in the same order; unlike product conditions,
 * nothing is dropped.
 */
fun mapRideConditions(rideConditions: List<CodeComment>): List<Order2.AdditionalCondition> =
    rideConditions.map { mapRideCondition(it.code, it.comment) }

/**
 * Same fare conversion as inside mapPayments, one RiderFare per record in input order.
 */
fun mapRiderPayments(riderPayments: List<RiderCashRecord>): List<RiderFare> =
    riderPayments.map { riderPaymentDto ->
        RiderFare(
            cashAmount = MoneyAmount(riderPaymentDto.cashAmount.toBigDecimalPercent()),
            riderId = riderPaymentDto.riderUid,
            orderItemId = riderPaymentDto.orderItemUid,
        )
    }

/**
 * Shared by the broadcast and offer builders. Canceled, unspecified and unrecognised points are
 * removed first, an empty point comment becomes null, and each sector name is found by id in the
 * current sectors data, giving null when that data is absent or has no matching id. No rider id or
 * polyline is set here, unlike mapRoute.
 */
fun mapBroadcastRoute(
    distance: Int,
    routeList: List<DeliveryPoint>,
    sectorsSection: SectorsApi2,
): Route = Route(
    distance = distance.intMillisToSeconds(),
    routePoints = routeList
        .filterNot { isSkippedRoutePoint(it.type) }
        .map { poi ->
            RoutePoint(
                address = poi.address,
                latitude = poi.location.latitude,
                longitude = poi.location.longitude,
                type = mapRoutePointType(poi.type),
                entrance = poi.entrance,
                comment = poi.comment.ifEmpty { null },
                orderItemId = poi.orderItemUid,
                sector = sectorsSection.getSectorsData()
                    ?.sectors
                    ?.firstOrNull { it.sectorId == poi.sector }
                    ?.name,
            )
        },
)

/**
 * Route mapping for OrderInfo and OrderDetails2 routes; it filters points and resolves sectors the
 * same way as mapBroadcastRoute, but also carries each point's rider id and the overview polyline.
 */
fun mapRoute(
    route: RouteInfo,
    sectorsSection: SectorsApi2,
): Route = Route(
    distance = route.distance.intMillisToSeconds(),
    routePoints = route.pointsList
        .filterNot { isSkippedRoutePoint(it.type) }
        .map { poi ->
            RoutePoint(
                riderId = poi.riderUid,
                address = poi.address,
                latitude = poi.location.latitude,
                longitude = poi.location.longitude,
                type = mapRoutePointType(poi.type),
                entrance = poi.entrance,
                comment = poi.comment.ifEmpty { null },
                orderItemId = poi.orderItemUid,
                sector = sectorsSection.getSectorsData()
                    ?.sectors
                    ?.firstOrNull { it.sectorId == poi.sector }
                    ?.name,
            )
        },
    polyline = route.overviewPolyline,
)

/**
 * Only pickup, drop-off and pit stop have domain counterparts; within the route mappers the
 * skipped kinds never reach here, so UNKNOWN comes from any other remaining kind.
 */
fun mapRoutePointType(type: PointKind): RoutePointType = when (type) {
    PointKind.ROUTE_POINT_TYPE_DTO_PICKUP -> RoutePointType.PICKUP
    PointKind.ROUTE_POINT_TYPE_DTO_DROPOFF -> RoutePointType.DROP_OFF
    PointKind.ROUTE_POINT_TYPE_DTO_PITSTOP -> RoutePointType.PIT_STOP
    else -> RoutePointType.UNKNOWN
}

/**
 * Points of these three kinds are excluded from every mapped route.
 */
private fun isSkippedRoutePoint(type: PointKind): Boolean =
    type == PointKind.ROUTE_POINT_TYPE_DTO_CANCELED ||
        type == PointKind.ROUTE_POINT_TYPE_DTO_UNSPECIFIED ||
        type == PointKind.UNRECOGNIZED

/**
 * The presence check separates a missing bonus, which gives null, from a present one, whose nested
 * amount is converted.
 */
private fun mapBonus(bonus: AmountInfo): MoneyAmount? =
    if (bonus.hasAmount()) {
        MoneyAmount(bonus.amount.amount.toBigDecimalPercent())
    } else {
        null
    }

fun mapBroadcastBoost(orderDto: DriverOrder): Order2.ToPickup? {
    // Without a pickup sub-message there is no pickup info at all.
    if (!orderDto.hasToPickup()) return null
    // Distance goes through intMillisToSeconds. A zero duration means no time, so timeInMinutes is
    // null; otherwise the seconds are converted with RoundingMode.CEILING.
    val toPickup = orderDto.toPickup
    return Order2.ToPickup(
        distance = toPickup.distanceInMeters.intMillisToSeconds(),
        timeInMinutes = if (toPickup.durationInSeconds != 0) toPickup.durationInSeconds.toMinutesRoundedFromInt(RoundingMode.CEILING) else null,
        distanceSourceType = mapDistanceSource(toPickup.distanceSource),
    )
}

/**
 * Same pickup mapping as mapBroadcastBoost, applied to offer messages.
 */
fun mapOfferBoost(orderDto: OrderOffer): Order2.ToPickup? {
    if (!orderDto.hasToPickup()) return null
    val toPickup = orderDto.toPickup
    return Order2.ToPickup(
        distance = toPickup.distanceInMeters.intMillisToSeconds(),
        timeInMinutes = if (toPickup.durationInSeconds != 0) toPickup.durationInSeconds.toMinutesRoundedFromInt(RoundingMode.CEILING) else null,
        distanceSourceType = mapDistanceSource(toPickup.distanceSource),
    )
}

/**
 * Null and any unlisted source both map to UNKNOWN.
 */
private fun mapDistanceSource(source: DistanceSource?): SearchMode = when (source) {
    DistanceSource.DISTANCE_SOURCE_DTO_MAP -> SearchMode.MAP
    DistanceSource.DISTANCE_SOURCE_DTO_RADIUS -> SearchMode.RADIUS
    else -> SearchMode.UNKNOWN
}

/**
 * Separates additional-type optional offers, which carry reassign reasons, from the other optional
 * offer types.
 */
private fun RejectionInfo.isAdditionalOffer(): Boolean =
    type == ReasonType.OPTIONAL_OFFER_TYPE_ADDITIONAL

/**
 * Reasons come only from additional-type entries and are flattened across all of them; only lower
 * price and out of pick-up radius are kept, other reasons are dropped, and duplicates remain. The
 * list can be empty even when additional entries exist.
 */
private fun mapOptionalOffers(optionalOfferList: List<RejectionInfo>): ReasonPolicy {
    val rejectionReasons = optionalOfferList
        .filter { it.isAdditionalOffer() }
        .flatMap { it.reasonsList }
        .map { reason ->
            when (reason) {
                RejectionReason2.OPTIONAL_REASON_LOWER_PRICE -> ReassignReason.LOWER_PRICE
                RejectionReason2.OPTIONAL_REASON_OUT_OF_PICK_UP_RADIUS -> ReassignReason.OUT_OF_PICK_UP_RADIUS
                else -> null
            }
        }
        .filterNotNull()
    return ReasonPolicy.AdditionalReasons(rejectionReasons)
}

/**
 * Builds a non-offer order from a broadcast message. Steps run in dependency order, and an
 * unsupported system type throws LinkException before any order is created.
 */
fun buildBroadcastOrder(
    broadcastOrderDto: DriverOrder,
    sectorsSection: SectorsApi2,
    countryCitiesSection: CountryCitiesApi2,
    timeProvider: TimeProvider,
): Order2 {
    val kind = mapOrderSystemType(broadcastOrderDto.orderSystemType)
    val order = Order2(orderId = broadcastOrderDto.orderUid, kind = kind)
    order.pickupTime2 = broadcastOrderDto.pickupTime.secondsToMillis()
    // Depends on the line above: any positive pickup time in milliseconds marks the order as a
    // pre-order, and zero leaves it a regular order.
    order.preOrderState = order.pickupTime2 > 0
    order.additionalConditions = mapRideConditions(broadcastOrderDto.rideConditionsList)
    order.orderCost2 = mapBroadcastOfferPrice(broadcastOrderDto, countryCitiesSection)
    // Must follow the cost assignment, because the cost amount drives classification for payment
    // type 3.
    order.payments = mapPayments(broadcastOrderDto.payments, order.orderCost2.amount.value)
    order.product = mapProduct(
        productCode = broadcastOrderDto.product.code,
        productConditions = broadcastOrderDto.product.conditionsList,
    )
    // For delivery products the courier_delivery ride condition is removed, which requires the
    // product to be mapped first.
    if (ProductType.isDeliveryProduct(order.product.productType)) {
        order.additionalConditions = order.additionalConditions.filter { it.code != "courier_delivery" }
    }
    order.route = mapBroadcastRoute(
        distance = broadcastOrderDto.distance,
        routeList = broadcastOrderDto.routeList,
        sectorsSection = sectorsSection,
    )
    order.isOffer = false
    order.timeStamp = timeProvider.getTimeMillis()
    order.toPickup = mapBroadcastBoost(broadcastOrderDto)
    // Set only when the message has a pickup time; otherwise it is null.
    order.conditionsVersion = mapBroadcastRadius(broadcastOrderDto)
    // Buyout is a separate cost taken from the delivery buyout total; unlike orderCost2 it has no
    // multiplier or currency code.
    order.buyout = mapBroadcastOrderPrice(broadcastOrderDto, countryCitiesSection)
    order.decomposedPrice = mapDecomposedPrice(broadcastOrderDto.decomposedPrice)
    order.hasAdditionalLoad = hasBroadcastExtraWeight(broadcastOrderDto)
    order.hasCashlessPostpayment = hasBroadcastCashlessPostPayment(broadcastOrderDto)
    return order
}

/**
 * Builds an order from a state message. The kind is always UNSPECIFIED, and the suffix is appended
 * to the order id, so the default empty suffix keeps the id unchanged. Pickup info, offer type,
 * buyout and the cashless and extra-weight flags are not set here.
 */
fun buildOrderState(
    orderStateDto: OrderInfo,
    sectorsSection: SectorsApi2,
    countryCitiesSection: CountryCitiesApi2,
    timeProvider: TimeProvider,
    suffix: String = "",
): Order2 {
    val orderCost = mapOrderStatePrice(orderStateDto, countryCitiesSection)
    val order = Order2(
        orderId = orderStateDto.orderUid + suffix,
        kind = OrderKind.UNSPECIFIED,
    )
    order.pickupTime2 = orderStateDto.pickupTime.secondsToMillis()
    order.preOrderState = order.pickupTime2 > 0
    order.additionalConditions = mapRideConditions(orderStateDto.rideConditionsList)
    order.orderCost2 = orderCost
    order.payments = mapPayments(orderStateDto.payments, orderCost.amount.value)
    order.product = mapProduct(
        productCode = orderStateDto.product.code,
        productConditions = orderStateDto.product.conditionsList,
    )
    if (ProductType.isDeliveryProduct(order.product.productType)) {
        order.additionalConditions = order.additionalConditions.filter { it.code != "courier_delivery" }
    }
    order.route = mapRoute(
        route = orderStateDto.route,
        sectorsSection = sectorsSection,
    )
    order.timeStamp = timeProvider.getTimeMillis()
    // Delivery details are read only when the rider sub-message is present; otherwise
    // order.delivery keeps its default from Order2.
    if (orderStateDto.hasRider()) {
        order.delivery = mapDelivery(orderStateDto.delivery)
    }
    return order
}

/**
 * Same sequence as buildBroadcastOrder, but it uses the offer-specific helpers, marks the order as
 * an offer and also derives offerType from the optional offers.
 */
fun buildOfferOrder(
    offerOrderDto: OrderOffer,
    sectorsSection: SectorsApi2,
    countryCitiesSection: CountryCitiesApi2,
    timeProvider: TimeProvider,
): Order2 {
    val kind = mapOrderSystemType(offerOrderDto.orderSystemType)
    val order = Order2(orderId = offerOrderDto.orderUid, kind = kind)
    order.pickupTime2 = offerOrderDto.pickupTime.secondsToMillis()
    order.preOrderState = order.pickupTime2 > 0
    order.additionalConditions = mapRideConditions(offerOrderDto.rideConditionsList)
    order.orderCost2 = mapOfferOfferPrice(offerOrderDto, countryCitiesSection)
    order.payments = mapPayments(offerOrderDto.payments, order.orderCost2.amount.value)
    order.product = mapProduct(
        productCode = offerOrderDto.product.code,
        productConditions = offerOrderDto.product.conditionsList,
    )
    if (ProductType.isDeliveryProduct(order.product.productType)) {
        order.additionalConditions = order.additionalConditions.filter { it.code != "courier_delivery" }
    }
    order.route = mapBroadcastRoute(
        distance = offerOrderDto.distance,
        routeList = offerOrderDto.routeList,
        sectorsSection = sectorsSection,
    )
    order.isOffer = true
    order.timeStamp = timeProvider.getTimeMillis()
    order.toPickup = mapOfferBoost(offerOrderDto)
    order.conditionsVersion = mapOfferRadius(offerOrderDto)
    // Selects among additional reasons, optional policy and regular policy; see
    // mapOfferOptionalOffers.
    order.offerType = mapOfferOptionalOffers(offerOrderDto)
    order.buyout = mapOfferOrderPrice(offerOrderDto, countryCitiesSection)
    order.decomposedPrice = mapDecomposedPrice(offerOrderDto.decomposedPrice)
    order.hasAdditionalLoad = hasOfferExtraWeight(offerOrderDto)
    order.hasCashlessPostpayment = hasOfferCashlessPostPayment(offerOrderDto)
    return order
}

/**
 * Kept in lower case because mapProductConditions compares them with lower-cased condition names.
 */
private const val MINIVAN_SEATS_PRODUCT_CONDITION_NAME: String = "seats"

private const val DELIVERY_TYPE_PRODUCT_CONDITION_NAME: String = "delivery_type"

private const val TRANSMISSION_TYPE_PRODUCT_CONDITION_NAME: String = "transmission_type"

private const val CAR_SEAT_TYPE_PRODUCT_CONDITION_NAME: String = "car_seat_type"

/**
 * Only ride hailing and delivery are accepted; any other value throws LinkException and aborts the
 * whole order build.
 */
private fun mapOrderSystemType(orderSystemType: OrderSystemType): OrderKind = when (orderSystemType) {
    OrderSystemType.ORDER_SYSTEM_TYPE_RIDE_HAILING -> OrderKind.RIDE_HAILING
    OrderSystemType.ORDER_SYSTEM_TYPE_DELIVERY -> OrderKind.DELIVERY
    else -> throw LinkException()
}

/**
 * Buyout cost from the broadcast delivery block; only the amount and the currency symbol are
 * filled.
 */
fun mapBroadcastOrderPrice(
    broadcastOrderOfferDto: DriverOrder,
    countryCitiesSection: CountryCitiesApi2
): OrderCost =
    OrderCost(
        amount = MoneyAmount(broadcastOrderOfferDto.delivery.buyoutTotalAmountCent.toBigDecimalPercent()),
        currencySymbol = findCurrencySymbol(broadcastOrderOfferDto.orderPriceCurrency, countryCitiesSection),
    )

/**
 * Offer counterpart of mapBroadcastOrderPrice, with the same two fields filled.
 */
fun mapOfferOrderPrice(offerOrderDto: OrderOffer, countryCitiesSection: CountryCitiesApi2): OrderCost = OrderCost(
    amount = MoneyAmount(offerOrderDto.delivery.buyoutTotalAmountCent.toBigDecimalPercent()),
    currencySymbol = findCurrencySymbol(offerOrderDto.orderPriceCurrency, countryCitiesSection),
)

/**
 * Returns the name of the first currency whose label code equals currencyCode exactly (a
 * case-sensitive match), and an empty string when none matches or the name is null.
 */
fun findCurrencySymbol(
    currencyCode: String,
    countryCitiesSection: CountryCitiesApi2
): String = countryCitiesSection.currencies
    .find { it.label.code == currencyCode }
    ?.label
    ?.name
    .orEmpty()

/**
 * True if any top-level product condition's name and data pair is recognised by
 * isCashlessPostPayment; an empty list gives false.
 */
fun hasBroadcastCashlessPostPayment(broadcastOrderOfferDto: DriverOrder): Boolean =
    broadcastOrderOfferDto.productConditionsList
        .any { condition ->
            isCashlessPostPayment(
                code = condition.name,
                value = condition.data
            )
        }

/**
 * Offer counterpart of hasBroadcastCashlessPostPayment, with the same rule.
 */
fun hasOfferCashlessPostPayment(offerOrderDto: OrderOffer): Boolean =
    offerOrderDto.productConditionsList
        .any { condition ->
            isCashlessPostPayment(
                code = condition.name,
                value = condition.data
            )
        }

private fun mapBroadcastRadius(broadcastOrderDto: DriverOrder): Int? {
    // Checks field presence through hasPickupTime, so a present pickup time of zero still yields
    // the version.
    return if (broadcastOrderDto.hasPickupTime()) broadcastOrderDto.conditionsVersion.version else null
}

private fun mapOfferRadius(offerOrderDto: OrderOffer): Int? {
    // Checks the pickup time value rather than field presence, so a zero pickup time always gives
    // null.
    return if (offerOrderDto.pickupTime != 0L) offerOrderDto.conditionsVersion.version else null
}

/**
 * Main broadcast price: amount, surge multiplier, currency code and symbol all come from the
 * top-level price fields.
 */
fun mapBroadcastOfferPrice(
    broadcastOrderOfferDto: DriverOrder,
    countryCitiesSection: CountryCitiesApi2,
): OrderCost {
    return OrderCost(
        amount = MoneyAmount(broadcastOrderOfferDto.orderPriceAmount.toBigDecimalPercent()),
        multiplier = broadcastOrderOfferDto.surgeMultiplier,
        currencyCode = broadcastOrderOfferDto.orderPriceCurrency,
        currencySymbol = findCurrencySymbol(broadcastOrderOfferDto.orderPriceCurrency, countryCitiesSection),
    )
}

/**
 * Change-event price taken from the nested orderCost; no multiplier is set.
 */
fun mapOrderChangedPrice(
    orderChangedDto: OrderDetails2,
    countryCitiesSection: CountryCitiesApi2
): OrderCost =
    OrderCost(
        amount = MoneyAmount(orderChangedDto.orderCost.amount.toBigDecimalPercent()),
        currencyCode = orderChangedDto.orderCost.currency,
        currencySymbol = findCurrencySymbol(orderChangedDto.orderCost.currency, countryCitiesSection),
    )

/**
 * Main offer price, with the same field mapping as mapBroadcastOfferPrice.
 */
fun mapOfferOfferPrice(
    offerOrderDto: OrderOffer,
    countryCitiesSection: CountryCitiesApi2,
): OrderCost {
    return OrderCost(
        amount = MoneyAmount(offerOrderDto.orderPriceAmount.toBigDecimalPercent()),
        multiplier = offerOrderDto.surgeMultiplier,
        currencyCode = offerOrderDto.orderPriceCurrency,
        currencySymbol = findCurrencySymbol(offerOrderDto.orderPriceCurrency, countryCitiesSection),
    )
}

/**
 * State price, with the same field mapping as the broadcast and offer prices.
 */
fun mapOrderStatePrice(
    orderStateDto: OrderInfo,
    countryCitiesSection: CountryCitiesApi2
): OrderCost =
    OrderCost(
        amount = MoneyAmount(orderStateDto.orderPriceAmount.toBigDecimalPercent()),
        multiplier = orderStateDto.surgeMultiplier,
        currencyCode = orderStateDto.orderPriceCurrency,
        currencySymbol = findCurrencySymbol(orderStateDto.orderPriceCurrency, countryCitiesSection),
    )

/**
 * A null breakdown gives null; otherwise each of the four components is converted separately.
 */
fun mapDecomposedPrice(decomposedPrice: PaymentBreakdown?): DecomposedPrice? {
    return if (decomposedPrice != null) {
        DecomposedPrice(
            promoAmount = MoneyAmount(decomposedPrice.promoCents.toBigDecimalPercent()),
            riderWalletAmount = MoneyAmount(decomposedPrice.riderWalletCents.toBigDecimalPercent()),
            cardAmount = MoneyAmount(decomposedPrice.cardCents.toBigDecimalPercent()),
            cashAmount = MoneyAmount(decomposedPrice.cashCents.toBigDecimalPercent()),
        )
    } else {
        null
    }
}

/**
 * Copies the recipient fields one to one.
 */
fun mapDelivery(deliveryDto: RecipientAddress): Order2.Delivery =
    Order2.Delivery(
        recipientName = deliveryDto.recipientName,
        recipientPhone = deliveryDto.recipientPhone,
        entrance = deliveryDto.entrance,
        floor = deliveryDto.floor,
        apartment = deliveryDto.apartment,
    )

/**
 * Matches on the condition data value, not its name, by exact case-sensitive comparison with
 * "extra_weight"; an empty list gives false.
 */
fun hasBroadcastExtraWeight(broadcastOrderOfferDto: DriverOrder): Boolean =
    broadcastOrderOfferDto.productConditionsList
        .any { condition -> condition.data == "extra_weight" }

/**
 * Offer counterpart of hasBroadcastExtraWeight.
 */
fun hasOfferExtraWeight(offerOrderDto: OrderOffer): Boolean =
    offerOrderDto.productConditionsList
        .any { condition -> condition.data == "extra_weight" }

/**
 * Chooses among three policies: any additional-type entry gives AdditionalReasons built from the
 * additional entries; a non-empty list without one gives OptionalPolicy; an empty list gives
 * RegularPolicy.
 */
fun mapOfferOptionalOffers(offerOrderDto: OrderOffer): ReasonPolicy =
    when {
        offerOrderDto.optionalOfferList.any { it.isAdditionalOffer() } -> {
            mapOptionalOffers(offerOrderDto.optionalOfferList)
        }
        offerOrderDto.optionalOfferList.isNotEmpty() -> ReasonPolicy.OptionalPolicy
        else -> ReasonPolicy.RegularPolicy
    }
