/*
 * Converts driver-gateway REST DTOs for active and deferred orders into the Order2 domain model,
 * and builds the request DTOs sent when confirming or reserving a deferred order from the driver's
 * location. toOrder and toDeferredOrder are the entry points: each maps the price first and passes
 * its amount into payment classification, then maps product, conditions, route and payments
 * through private helpers. Most missing values become empty strings, zeros or empty collections
 * rather than nulls. Currency symbols come from the injected country-cities data, and every mapped
 * order is stamped with the current time from TimeProvider. Only deferred orders get sector names
 * written onto their first and last route points.
 */
package order.mapper

import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.driver2.DriverApi
import app.money.MoneyAmount
import app.numeric.secondsToMillis
import app.numeric.secondsToMillisInt
import app.numeric.toMinutesRounded
import app.order5.DriverLocation
import app.order5.Idle
import app.order5.Order2
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.PaymentType2
import app.order5.Product
import app.order5.Product.ProductCondition
import app.order5.ProductType
import app.order5.Route
import app.order5.RiderFare
import app.order5.RoutePoint
import app.order5.RoutePointType
import app.order5.SectorRange
import app.payout.PayoutClassifier
import app.platform.TimeProvider
import app.tcp5.mapRideCondition
import java.math.BigDecimal
import java.math.RoundingMode
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderDeferredOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderDeliveryDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2DriverOrderAddressDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2IdleDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderPriceDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2ProductConditionItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2ProductDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto

/**
 * timeProvider is used only to stamp mapped orders with the mapping time; countryCitiesSection
 * supplies the currency list that turns a currency code into a display symbol.
 */
class OrderDtoMapper(private val timeProvider: TimeProvider, private val countryCitiesSection: DriverApi.CountryCitiesApi) {

    private fun buildCourierCondition(
        productType: ProductType?,
        addCondition: EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto,
    ): Order2.AdditionalCondition? {
        // Yields the condition only when the product type is not a delivery product; for delivery
        // products it returns null, and mapConditions then drops the entry from the list.
        return if (!ProductType.isDeliveryProduct(productType)) {
            Order2.AdditionalCondition("courier_delivery", addCondition.comment)
        } else {
            null
        }
    }

    private fun formatAddress(routePoint: EvrivelDriverGatewayDtoOrderV2DriverOrderAddressDto): String {
        val addressName = routePoint.addressName
        val houseNumber = routePoint.houseNumber
        // "Main St" with house number "12" gives "Main St, 12"; an empty or null house number
        // gives just the street name, and a null street with no house number gives "".
        return if (houseNumber.isNullOrEmpty().not()) {
            "$addressName, $houseNumber"
        } else {
            addressName ?: ""
        }
    }

    private fun resolveCurrencySymbol(currencyCode: String?): String {
        // Takes the first configured currency whose code equals the given one and uses its symbol;
        // when no currency matches, the symbol is "".
        return countryCitiesSection.currencies.firstOrNull { it.label.code == currencyCode }?.label?.symbol ?: ""
    }

    private fun riderSequenceNumbers(order: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto): Map<String, Int> {
        // Numbers riders by their first appearance on the unfiltered route, canceled points
        // included. Riders A, A, B, A, C give A=1, B=2, C=3. Points with a null rider id all share
        // the "" key and count as one rider. No route or no points gives an empty map.
        return order.route?.routePoints?.let { routePoints ->
            routePoints.distinctBy { it.riderId ?: "" }.mapIndexed { index, routePoint ->
                (routePoint.riderId ?: "") to (index + 1)
            }.toMap()
        } ?: emptyMap()
    }

    private fun mapCondition(
        addCondition: EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto,
        productType: ProductType?,
    ): Order2.AdditionalCondition? {
        // Matching ignores case, and both spellings of a name (with or without the underscore) map
        // to one canonical id. Unknown names pass through lowercased, and a null name becomes "".
        // Only the courier branch can yield null.
        val name = addCondition.name?.lowercase()
        val comment = addCondition.comment
        return when (name) {
            "courier_delivery", "courierdelivery" -> buildCourierCondition(productType, addCondition)
            "animal" -> Order2.AdditionalCondition("animal", comment)
            "withsign", "with_sign" -> Order2.AdditionalCondition("with_sign", comment)
            "smoker" -> Order2.AdditionalCondition("smoker", comment)
            "english_speaker", "englishspeaker" -> Order2.AdditionalCondition("english_speaker", comment)
            "baggage" -> Order2.AdditionalCondition("baggage", comment)
            "check" -> Order2.AdditionalCondition("check", comment)
            "baby_chair", "babychair" -> Order2.AdditionalCondition("baby_chair", comment)
            "nonsmoker", "non_smoker" -> Order2.AdditionalCondition("non_smoker", comment)
            "conditioner" -> Order2.AdditionalCondition("conditioner", comment)
            "silence" -> Order2.AdditionalCondition("silence", comment)
            else -> Order2.AdditionalCondition(name ?: "", comment)
        }
    }

    private fun mapConditions(
        addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>?,
        productType: ProductType?,
    ): List<Order2.AdditionalCondition> {
        // A null list gives an empty list; conditions whose mapping returns null are left out.
        return addConditions?.mapNotNull { condition -> mapCondition(condition, productType) } ?: emptyList()
    }

    private fun mapDeferredPrice(dto: EvrivelDriverGatewayDtoOrderDeferredOrderDto): OrderCost {
        // The amount goes through its string form into BigDecimal, so a value printed as 0.1
        // becomes exactly 0.1 rather than the binary double expansion; a missing price gives zero.
        val price = MoneyAmount(dto.price?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
        val currency = dto.price?.currencyCode ?: ""
        val currencySymbol = resolveCurrencySymbol(dto.price?.currencyCode)
        // Deferred orders take their multiplier from surgeMultiplier, while mapPrice uses
        // appliedCostMultiplier for active orders; both stay null when absent.
        val surgeMultiplier = dto.surgeMultiplier?.toFloat()
        return OrderCost(amount = price, multiplier = surgeMultiplier, currencyCode = currency, currencySymbol = currencySymbol)
    }

    private fun mapDelivery(delivery: EvrivelDriverGatewayDtoOrderOrderDeliveryDto?): Order2.Delivery? {
        // No delivery block gives null; when the block exists, recipient name and phone default to
        // "", and entrance, floor and apartment stay nullable.
        return delivery?.let {
            Order2.Delivery(
                recipientName = it.recipientName ?: "",
                recipientPhone = it.recipientPhone ?: "",
                entrance = it.entrance,
                floor = it.floor,
                apartment = it.apartment,
            )
        }
    }

    private fun mapIdle(idle: EvrivelDriverGatewayDtoOrderV2IdleDto?): Idle {
        // time and paidTime are copied as numbers without unit conversion, while the started-at
        // instants and totalIdleSeconds are converted from seconds to milliseconds. A missing idle
        // block yields zero times and cost, inactive, and null instants.
        val time = idle?.time?.toLong() ?: 0L
        val paidTime = idle?.paidTime?.toLong() ?: 0L
        val cost = MoneyAmount(idle?.cost?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
        val isActive = idle?.isActive ?: false
        val totalIdleTime = idle?.totalIdleSeconds?.secondsToMillisInt()
        val cancellationByIdleAvailableAt = idle?.cancellationByIdleAvailableAt?.secondsToMillis()
        // The active idle start time is stored in Idle.timestamp.
        val activeIdleStartedAt = idle?.activeIdleStartedAt?.secondsToMillis()
        val paidIdleStartedAt = idle?.paidIdleStartedAt?.secondsToMillis()
        val paidIdleTimeSeconds = idle?.paidIdleTimeSeconds ?: 0

        return Idle(
            time = time,
            paidTime = paidTime,
            cost = cost,
            isActive = isActive,
            totalIdleTime = totalIdleTime,
            cancellationByIdleAvailableAt = cancellationByIdleAvailableAt,
            timestamp = activeIdleStartedAt,
            paidIdleStartedAt = paidIdleStartedAt,
            paidIdleTimeSeconds = paidIdleTimeSeconds,
        )
    }

    private fun mapPrice(cost: EvrivelDriverGatewayDtoOrderV2OrderPriceDto?): OrderCost {
        // Uses the same string-based BigDecimal conversion as mapDeferredPrice, so a missing cost
        // block gives a zero amount, an empty currency code and a null multiplier.
        val price = MoneyAmount(cost?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
        val appliedCostMultiplier = cost?.appliedCostMultiplier?.toFloat()
        val currency = cost?.currencyCode ?: ""
        val currencySymbol = resolveCurrencySymbol(cost?.currencyCode)
        return OrderCost(amount = price, multiplier = appliedCostMultiplier, currencyCode = currency, currencySymbol = currencySymbol)
    }

    private fun mapOrderItem(orderItem: EvrivelDriverGatewayDtoOrderOrderItemDto): Order2.OrderItem {
        return Order2.OrderItem(
            id = orderItem.id ?: "",
            orderItemState = OrderState.fromWireName(orderItem.status),
            riderId = orderItem.riderId ?: "",
        )
    }

    private fun mapOrderItems(orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>?): MutableMap<String, Order2.OrderItem> {
        // Items are keyed by id; when two items share an id, associate keeps the later one, and
        // null ids all collapse onto the "" key.
        return orderItems?.associate { orderItem -> (orderItem.id ?: "") to mapOrderItem(orderItem) }?.toMutableMap() ?: mutableMapOf()
    }

    private fun mapOrderState(orderResponse: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto): OrderState {
        // Status matching ignores case; a null status or any value not listed maps to
        // ORDER_STATE_UNSPECIFIED.
        return when (orderResponse.status?.value?.lowercase()) {
            "accepted" -> OrderState.ORDER_STATE_ACCEPTED
            "completed" -> OrderState.ORDER_STATE_COMPLETED
            "arrived" -> OrderState.ORDER_STATE_ARRIVED
            "waiting_for_processing" -> OrderState.ORDER_STATE_WAITING_FOR_PROCESSING
            "running" -> OrderState.ORDER_STATE_RUNNING
            else -> OrderState.ORDER_STATE_UNSPECIFIED
        }
    }

    private fun mapPayments(
        payments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto?,
        orderCost: BigDecimal,
    ): Order2.Payments {
        // Each rider fare keeps its cash amount as a MoneyAmount, with zero for a missing amount
        // and "" for missing rider or item ids.
        val riderFares = payments?.riderFares?.map { fare ->
            val riderId = fare.riderId ?: ""
            val feeType = fare.cashAmount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
            RiderFare(cashAmount = MoneyAmount(feeType), riderId = riderId, orderItemId = fare.orderItemId ?: "")
        } ?: emptyList()

        // Fee type matching ignores case. Only "mixed" is decided from the data: PayoutClassifier
        // receives the rider fares and the order total. Unknown or missing fee types give UNKNOWN.
        val paymentType = when (payments?.feeType?.value?.lowercase()) {
            "cash" -> PaymentType2.CASH
            "cashless" -> PaymentType2.CASHLESS
            "mixed" -> PayoutClassifier().classifyFares(riderFares, orderCost)
            else -> PaymentType2.UNKNOWN
        }
        // The bonus stays null when absent, so driverBonus is null instead of zero.
        val bonusAmount = payments?.bonus?.moneyAmount?.amount?.let { BigDecimal(it.toDouble().toString()) }
        val bonus = bonusAmount?.let { MoneyAmount(it) }
        return Order2.Payments(paymentType = paymentType, riderFares = riderFares, driverBonus = bonus)
    }

    private fun mapProduct(product: EvrivelDriverGatewayDtoOrderV2ProductDto?): Product {
        // The type code is lowercased before lookup, and a product or type that is missing falls
        // back to the standard product type.
        val productType = product?.type?.lowercase()?.let(ProductType.Companion::fromCode) ?: ProductType.standard()
        return Product(productType, mapProductConditions(product?.conditions))
    }

    private fun mapProductConditions(conditions: List<EvrivelDriverGatewayDtoOrderV2ProductConditionItemDto>?): List<ProductCondition> {
        return buildList {
            // Only the four recognised condition names are kept; return@forEach skips an
            // unrecognised or null name and moves on to the next condition, so nothing is added
            // for it.
            conditions?.forEach { condition ->
                val conditionType = when (condition.name?.lowercase()) {
                    "car_seat_type" -> ProductCondition.ConditionType.CAR_SEAT_TYPE
                    "delivery_type" -> ProductCondition.ConditionType.DELIVERY_TYPE
                    "seats" -> ProductCondition.ConditionType.MINIVAN_SEATS
                    "transmission_type" -> ProductCondition.ConditionType.TRANSMISSION_TYPE
                    else -> return@forEach
                }

                add(
                    ProductCondition(
                        conditionType = conditionType,
                        data = condition.data?.lowercase() ?: "",
                    ),
                )
            }
        }
    }

    private fun mapRider(riderResponse: EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto, seqNumber: Int): Order2.Rider {
        return Order2.Rider(
            riderId = riderResponse.id ?: "",
            name = riderResponse.firstName ?: "",
            rating = riderResponse.rating?.toFloat(),
            phone = riderResponse.phone,
            seqNumber = seqNumber,
        )
    }

    private fun mapRiders(order: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto): Map<String, Order2.Rider> {
        val riderSequences = riderSequenceNumbers(order)
        // Each rider's id must appear among the route points; otherwise getValue throws
        // NoSuchElementException and the whole mapping fails. Riders sharing an id keep the last
        // one.
        return order.riders?.associate { rider ->
            val riderId = rider.id ?: ""
            riderId to mapRider(riderResponse = rider, seqNumber = riderSequences.getValue(riderId))
        } ?: emptyMap()
    }

    private fun mapRoute(route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto?): Route {
        val distance = route?.distance ?: 0f
        val suburbanDistance = route?.suburbanDistance ?: 0f

        // Canceled route points are dropped before mapping, so the mapped list can be shorter than
        // the response and its indices need not match it. Missing coordinates become 0.
        val routePoints = route?.routePoints
            ?.filter { routePoint -> RoutePointType.fromLabel(routePoint.type?.value) != RoutePointType.CANCELED }
            ?.map { routePoint ->
                RoutePoint(
                    riderId = routePoint.riderId ?: "",
                    address = formatAddress(routePoint),
                    latitude = routePoint.lat?.toFloat() ?: 0f,
                    longitude = routePoint.lng?.toFloat() ?: 0f,
                    type = RoutePointType.fromLabel(routePoint.type?.value),
                    entrance = routePoint.entrance,
                    comment = routePoint.comment,
                    orderItemId = routePoint.orderItemId ?: "",
                )
            } ?: emptyList()

        val sectors = mapRouteSectors(route)

        // The ETA comes from the first pickup point in the unfiltered list, rounded up to whole
        // minutes; with no pickup point it stays null.
        val pickupEta = route?.routePoints?.firstOrNull { routePoint ->
            RoutePointType.fromLabel(routePoint.type?.value) == RoutePointType.PICKUP
        }?.eta?.toMinutesRounded(RoundingMode.CEILING)

        return Route(
            distance = distance,
            suburbanDistance = suburbanDistance,
            routePoints = routePoints,
            sectorRange = sectors,
            pickupEta = pickupEta,
        )
    }

    private fun mapRouteWithSectors(
        route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto?,
        sectorsSection: DriverApi.SectorsApi2,
    ): Route {
        // Sector names are written onto the mapped RoutePoint objects, so they appear in the
        // returned Route.
        val mappedRoute = mapRoute(route)
        val startRoutePoint = mappedRoute.routePoints.firstOrNull()
        // The first point gets the name of the start sector; when the response has no start
        // sector, or no loaded sector has that id, the name is null.
        startRoutePoint?.let { point ->
            val sectorId = route?.sectors?.start?.id
            val sector = sectorsSection.getSectorsData()?.sectors?.firstOrNull { it.sectorId == sectorId }?.name
            point.sector = sector
        }
        val finishRoutePoint = mappedRoute.routePoints.lastOrNull()
        // With a single route point this is the same object as the start point, so the end sector
        // name overwrites the start sector name.
        finishRoutePoint?.let { point ->
            val sectorId = route?.sectors?.end?.id
            val sector = sectorsSection.getSectorsData()?.sectors?.firstOrNull { it.sectorId == sectorId }?.name
            point.sector = sector
        }
        return mappedRoute
    }

    private fun mapRouteSectors(route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto?): SectorRange? {
        // Sector ids are wrapped in SectorStart and SectorEnd directly, without the name lookup
        // that mapRouteWithSectors does.
        val start = route?.sectors?.start?.id?.let(SectorRange::SectorStart)
        val end = route?.sectors?.end?.id?.let(SectorRange::SectorEnd)
        // A range is returned when at least one end is known; either side may be null, and there
        // is no range only when both are missing.
        return if (start != null || end != null) {
            SectorRange(start = start, end = end)
        } else {
            null
        }
    }

    fun buildConfirmationRequest(driverLocation: DriverLocation): EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto {
        // Latitude and longitude are narrowed to Float for the request DTO; speed and the
        // positioning time are copied unchanged.
        return EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto(
            driverMovement = EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
                speed = driverLocation.speed,
                lat = driverLocation.lat.toFloat(),
                lng = driverLocation.lng.toFloat(),
                positionedAt = driverLocation.timestamp,
            ),
        )
    }

    fun toDeferredOrder(dto: EvrivelDriverGatewayDtoOrderDeferredOrderDto, sectorsSection: DriverApi.SectorsApi2): Order2 {
        // The mapped price is computed once and reused, so orderCost and the total used to
        // classify mixed payments always agree.
        val normalizedPrice = mapDeferredPrice(dto)
        // pickupTime is in seconds and is converted to milliseconds for Order2; a missing value
        // gives 0, which also marks the order as not pre-booked.
        val pickupTimeSeconds = dto.pickupTime ?: 0L
        return Order2(
            orderId = dto.id ?: "",
            orderType = OrderKind.RIDE_HAILING,
            orderCost = normalizedPrice,
            pickupTime = pickupTimeSeconds.secondsToMillis(),
            timeStamp = timeProvider.getTimeMillis(),
            product = mapProduct(dto.product),
            route = mapRouteWithSectors(dto.route, sectorsSection),
            preOrderState = pickupTimeSeconds > 0L,
            decomposedPrice = PriceMapper().toPriceDetails(dto.decomposedPrice),
            additionalConditions = dto.rideConditions?.map { mapRideCondition(it, null) } ?: emptyList(),
            payments = mapPayments(dto.driverPayments, normalizedPrice.amount.value),
            conditionsVersion = dto.conditionsVersion,
        )
    }

    /**
     * Builds an Order2 with only id, kind and deferred state, then fills every other field in the
     * apply block. The route is mapped without sector names, unlike toDeferredOrder.
     */
    fun toOrder(orderResponse: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto): Order2 {
        val normalizedPrice = mapPrice(orderResponse.cost)
        return Order2(
            orderId = orderResponse.id ?: "",
            orderType = OrderKind.RIDE_HAILING,
            deferredState = DeferredPaymentState.fromValue(orderResponse.deferredOrderStatus?.value.orEmpty()),
        ).apply {
            pickupTime = orderResponse.pickupTime?.secondsToMillis() ?: 0L
            // This reads the pickupTime assigned on the line above, so the two assignments must
            // keep this order; a pickup time of 0 gives false.
            preOrderState = pickupTime > 0L
            product = mapProduct(orderResponse.product)
            additionalConditions = mapConditions(
                addConditions = orderResponse.addConditions,
                productType = orderResponse.product?.type?.let(ProductType.Companion::fromCode),
            )
            orderCost = normalizedPrice
            // Payments are classified against the local normalizedPrice, not the orderCost field,
            // so this line does not depend on the assignment before it.
            payments = mapPayments(orderResponse.payments, normalizedPrice.amount.value)
            riders = mapRiders(orderResponse)
            orderItems = mapOrderItems(orderResponse.orderItems)
            route = mapRoute(orderResponse.route)
            timeStamp = timeProvider.getTimeMillis()
            orderState = mapOrderState(orderResponse)
            idle = mapIdle(orderResponse.idle)
            delivery = mapDelivery(orderResponse.delivery)
            comment = orderResponse.additionalComment
            // A missing suspension flag counts as not suspended.
            isSuspended = orderResponse.isSuspended ?: false
            decomposedPrice = PriceMapper().toPriceDetails(orderResponse.decomposedPrice)
        }
    }

    fun buildReserveRequest(conditionsVersion: Int?, driverLocation: DriverLocation): EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto {
        // Builds the same movement data as buildConfirmationRequest, with coordinates narrowed to
        // Float.
        val driverLocationDto = EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
            speed = driverLocation.speed,
            lat = driverLocation.lat.toFloat(),
            lng = driverLocation.lng.toFloat(),
            positionedAt = driverLocation.timestamp,
        )
        // conditionsVersion is forwarded unchanged, and null stays null; toDeferredOrder stores
        // the same field from the deferred order response.
        return EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto(
            driverMovement = driverLocationDto,
            conditionsVersion = conditionsVersion,
        )
    }
}
