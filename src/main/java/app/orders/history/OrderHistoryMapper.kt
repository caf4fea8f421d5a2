/*
 * Turns order-history DTOs from the backend into the domain Order model, either one detailed order
 * through toOrderDetails or a cursor page of orders through toOrderPage. Both paths build each
 * Order the same way: mapCost runs first, and its amount is then handed to mapPayments, which
 * needs it to classify mixed payments. Money prefers the value decrypted with
 * paymentEncryptionKey, then the plain amount, then zero, and the currency symbol is looked up in
 * countryCitiesSection. Missing scalars and lists become empty strings, zeros or empty lists,
 * while absent cancellation, idle, vehicle and fleet blocks stay null.
 */
package app.orders.history

import app.crypto.AmountDecryptor
import app.domain.CancellationInitiator
import app.domain.CompletionReason
import app.domain.OrderKind
import app.domain.ServiceType
import app.driver2.DriverApi
import app.money.MoneyAmount
import numeric.isTrue
import app.order5.Order
import app.order5.OrderState
import order.PaymentType
import app.order5.ProductType
import app.order5.RiderFare
import app.order5.RoutePointType
import app.payout.PayoutClassifier
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoEncryptedMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryFleetDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryVehicleDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2HistoryIdleDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2HistoryOrderRouteDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderCancellationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2ProductDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayOrderSystemTypeDto
import java.math.BigDecimal

/**
 * Has no fields or constructor arguments, so one instance can serve any number of calls, and calls
 * do not depend on each other's order.
 */
class OrderHistoryMapper {

    /**

     * Маплю [EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto] до [Order], тобто до state-objects що зберігаючи
     * усе інфо про замовлення, що отримуємо від бекенду.
     */
    fun toOrderDetails(
        archiveOrderResponse: EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto,
        countryCitiesSection: DriverApi.CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Order =
        with(archiveOrderResponse) {
            // Cost is built before the Order so the same decoded amount feeds both the cost field
            // and mapPayments. On this path vehicle and fleet come from the DTO, and the system
            // type is always UNSPECIFIED.
            val cost = mapCost(cost, countryCitiesSection, paymentEncryptionKey)

            Order(
                id = id.orEmpty(),
                pickupTime = pickupTime ?: 0,
                cost = cost,
                status = mapStatus(status),
                payments = mapPayments(payments, cost.amount, paymentEncryptionKey),
                route = mapRoute(route),
                addConditions = mapConditions(addConditions, product?.type?.let { ProductType.fromCode(it) }),
                product = mapProduct(product),
                orderItems = mapOrderItems(orderItems),
                idle = mapIdle(idle),
                cancellation = mapCancellation(cancellation),
                vehicle = mapVehicle(vehicle),
                fleet = mapFleet(fleet),
                optional = isTrue(optional),
                orderSystemType = OrderKind.UNSPECIFIED,
            )
        }

    /**
     * Маплю [EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto] до [Order], тобто до state-objects що зберігаючи
     * усе інфо про замовлення, що отримуємо від бекенду.
     */
    private fun mapHistoryOrder(
        archiveOrderResponse: EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto,
        countryCitiesSection: DriverApi.CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Order = with(archiveOrderResponse) {
        // Mirrors toOrderDetails, except that vehicle and fleet are always null and the system
        // type is read from the DTO through mapSystemType.
        val cost = mapCost(cost, countryCitiesSection, paymentEncryptionKey)

        Order(
            id = id.orEmpty(),
            pickupTime = pickupTime ?: 0,
            cost = cost,
            status = mapStatus(status),
            payments = mapPayments(payments, cost.amount, paymentEncryptionKey),
            route = mapRoute(route),
            addConditions = mapConditions(addConditions, product?.type?.let { ProductType.fromCode(it) }),
            product = mapProduct(product),
            orderItems = mapOrderItems(orderItems),
            idle = mapIdle(idle),
            cancellation = mapCancellation(cancellation),
            vehicle = null,
            fleet = null,
            optional = isTrue(optional),
            orderSystemType = mapSystemType(orderSystemType),
        )
    }

    /**
     * A null DTO, or any service type other than delivery or ride-hailing, gives UNSPECIFIED.
     */
    private fun mapSystemType(type: EvrivelDriverGatewayOrderSystemTypeDto?): OrderKind =
        if (type != null) {
            when (ServiceType.fromValue(type.value)) {
                ServiceType.DELIVERY -> OrderKind.DELIVERY
                ServiceType.RIDE_HAILING -> OrderKind.RIDE_HAILING
                else -> OrderKind.UNSPECIFIED
            }
        } else {
            OrderKind.UNSPECIFIED
        }

    /**
     * A null list gives an empty list, and mapNotNull removes the conditions that mapCondition
     * rejects. Only the courier-delivery case can return null, so only that case is ever dropped.
     */
    private fun mapConditions(
        addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>?,
        productType: ProductType?
    ): List<Order.AddCondition> =
        addConditions?.mapNotNull { addCondition ->
            mapCondition(addCondition, productType)
        } ?: emptyList()

    /**
     * Keeps the courier condition only when ProductType.isDelivery accepts the product type.
     * Otherwise it returns null, and mapConditions drops the condition.
     */
    private fun courierDeliveryCondition(
        productType: ProductType?,
        addCondition: EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto
    ): Order.AddCondition? {
        return if (ProductType.isDelivery(productType)) {
              Order.AddCondition("courier_delivery", addCondition.comment)
          } else {
              null
          }
    }

    // OrderConditionItemDto -> Order.AddCondition
    private fun mapCondition(
        addCondition: EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto,
        productType: ProductType?
    ): Order.AddCondition? =
        when (addCondition.name?.lowercase()) {
            "animal" -> Order.AddCondition("animal", addCondition.comment)
            "check" -> Order.AddCondition("check", addCondition.comment)
            "conditioner" -> Order.AddCondition("conditioner", addCondition.comment)
            "smoker" -> Order.AddCondition("smoker", addCondition.comment)
            "courierdelivery", "courier_delivery" ->
                // Тільки якщо продукт -- кур'єрська доставка, то лишаємо цей
                // conditionType. В інакшому випадку — відкидаємо його
                courierDeliveryCondition(productType, addCondition)
            "baby_chair", "babychair" -> Order.AddCondition("baby_chair", addCondition.comment)
            "english_speaker", "englishspeaker" -> Order.AddCondition("english_speaker", addCondition.comment)
            "baggage" -> Order.AddCondition("baggage", addCondition.comment)
            "silence" -> Order.AddCondition("silence", addCondition.comment)
            "with_sign", "withsign" -> Order.AddCondition("with_sign", addCondition.comment)
            "nonsmoker" -> Order.AddCondition("non_smoker", addCondition.comment)
            "non_smoker" -> Order.AddCondition("non_smoker", addCondition.comment)
            else -> {
                // Names are lowercased first, so spellings with or without an underscore collapse
                // to one code: "BabyChair" becomes "babychair", which maps to "baby_chair". An
                // unknown name is passed through lowercased ("Pet_Friendly" gives "pet_friendly").
                // A null name is not dropped; it gives a condition with an empty code that still
                // keeps its comment.
                Order.AddCondition(
                    code = addCondition.name?.lowercase().orEmpty(),
                    comment = addCondition.comment
                )
            }
        }

    /**
     * A null DTO gives a null cancellation. Otherwise the initiator is resolved from both the
     * initiator and the reason, and rejected is read through isTrue.
     */
    private fun mapCancellation(
        cancellationDto: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto?
    ): Order.Cancellation? =
        cancellationDto?.let {
            Order.Cancellation(
                initiator = mapCancellationInitiator(cancellationDto.initiator, cancellationDto.reason),
                rejected = isTrue(cancellationDto.rejected)
            )
        }

    private fun mapCancellationInitiator(
        type: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto.Initiator?,
        reason: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto.Reason?
    ): Order.Cancellation.CancellationInitiator =
        when {
            // The idle-time reason wins over the reported initiator. With reason BY_IDLE_TIME and
            // initiator RIDER, the result is still DRIVER_BY_IDLE.
            reason?.value == CompletionReason.BY_IDLE_TIME.value ->
                Order.Cancellation.CancellationInitiator.DRIVER_BY_IDLE

            else -> when (CancellationInitiator.fromValue(type?.value)) {
                // The when has no else branch, so it compiles only while it covers every
                // CancellationInitiator value. Adding a value to that enum forces a new branch
                // here.
                CancellationInitiator.DRIVER -> Order.Cancellation.CancellationInitiator.DRIVER
                CancellationInitiator.SYSTEM -> Order.Cancellation.CancellationInitiator.SYSTEM
                CancellationInitiator.RIDER -> Order.Cancellation.CancellationInitiator.RIDER
                CancellationInitiator.DISPATCHER -> Order.Cancellation.CancellationInitiator.DISPATCHER
                CancellationInitiator.UNSPECIFIED -> Order.Cancellation.CancellationInitiator.UNSPECIFIED
            }
        }

    private fun mapCost(
        cost: EvrivelDriverGatewayDtoEncryptedMoneyDto?,
        countryCitiesSection: DriverApi.CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Order.Cost {
        // The decrypted value comes first. If it is null, the plain amount is converted through
        // its string form, so 12.5 becomes BigDecimal "12.5" rather than the long binary expansion
        // BigDecimal(Double) would give. If both are missing, the amount is zero.
        val decryptedAmount = AmountDecryptor.decryptAmount(cost?.encryptedAmount, paymentEncryptionKey)
        // A missing currency code is stored as an empty string. The symbol is resolved separately
        // against the country and city data.
        return Order.Cost(
            amount = MoneyAmount(
                sum = decryptedAmount
                    ?: cost?.amount?.let(Number::toString)?.run(::BigDecimal)
                    ?: BigDecimal.ZERO,
            ),
            currencyCode = cost?.currencyCode.orEmpty(),
            currencySymbol = resolveCurrencyName(cost?.currencyCode, countryCitiesSection),
        )
    }

    /**
     * Only the id and regionId get defaults (empty and 0). The name is passed on as is and may be
     * null.
     */
    private fun mapFleet(fleet: EvrivelDriverGatewayDtoOrderHistoryFleetDto?): Order.Fleet? =
        fleet?.let {
            Order.Fleet(
                id = it.id.orEmpty(),
                name = fleet.name,
                regionId = fleet.regionId ?: 0
            )
        }

    /**
     * The idle cost is read as a plain number, with no decryption, and goes through the same
     * string-to-BigDecimal conversion with a zero fallback. All three second counters default to
     * 0.
     */
    private fun mapIdle(idle: EvrivelDriverGatewayDtoOrderV2HistoryIdleDto?): Order.Idle? =
        idle?.let {
            Order.Idle(
                cost = MoneyAmount(idle.cost?.run(Number::toString)?.run(::BigDecimal) ?: BigDecimal.ZERO),
                totalIdleSeconds = idle.totalIdleSeconds ?: 0,
                freeIdleTimeSeconds = idle.freeIdleTimeSeconds ?: 0,
                paidIdleTimeSeconds = idle.paidIdleTimeSeconds ?: 0
            )
        }

    /**
     * Each item's status string is parsed by OrderState.fromWireName. A null list gives no items.
     */
    private fun mapOrderItems(orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>?): List<Order.OrderItem> =
        orderItems?.map { item ->
            Order.OrderItem(
                id = item.id.orEmpty(),
                riderId = item.riderId.orEmpty(),
                status = OrderState.fromWireName(item.status)
            )
        } ?: emptyList()


    private fun mapPayments(
        payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto?,
        orderCost: MoneyAmount,
        paymentEncryptionKey: String?
    ): Order.Payments {
        // Each rider's cash amount is decrypted with the same key and falls back exactly as in
        // mapCost. Both riderId and orderItemId default to empty strings.
        val riderFares = payments?.riderFares?.map {
            val encryptedAmount = it.cashAmount?.encryptedAmount
            val decryptedAmount = AmountDecryptor.decryptAmount(encryptedAmount, paymentEncryptionKey)
            RiderFare(
                MoneyAmount(
                    sum = decryptedAmount
                        ?: it.cashAmount?.amount?.let(Number::toString)?.run(::BigDecimal)
                        ?: BigDecimal.ZERO,
                ),
                it.riderId.orEmpty(),
                it.orderItemId.orEmpty()
            )
        } ?: emptyList()
        return Order.Payments(
            paymentType = when (payments?.feeType?.value?.lowercase()) {
                "mixed" -> {
                    // For mixed payments the type comes from comparing the rider fares against the
                    // whole order cost, which is why mapCost must run before this. A new
                    // classifier is created for each mixed order.
                    PayoutClassifier().classifyFares(
                        riderFares = riderFares,
                        orderCost = orderCost.value
                    )
                }

                "cash" -> PaymentType.CASH
                "cashless" -> PaymentType.CASHLESS
                else -> PaymentType.UNKNOWN
            },
            riderFares = riderFares,
            driverBonus = payments?.bonus?.moneyAmount?.amount?.run { MoneyAmount(toDouble().toString().run(::BigDecimal)) }
        )
    }

    /**
     * Unlike the product type passed to mapConditions, this one is lowercased before
     * ProductType.fromCode. A missing type becomes ProductType.Unhandled with an empty code, and
     * condition names and data default to empty strings.
     */
    private fun mapProduct(product: EvrivelDriverGatewayDtoOrderV2ProductDto?): Order.Product =
        Order.Product(
            productType = product?.type?.lowercase()?.let { ProductType.fromCode(it) } ?: ProductType.Unhandled(""),
            conditions = product?.conditions?.map { condition ->
                Order.Product.Condition(
                    name = condition.name.orEmpty(),
                    data = condition.data.orEmpty()
                )
            } ?: emptyList()
        )

    private fun mapRoute(route: EvrivelDriverGatewayDtoOrderV2HistoryOrderRouteDto?): Order.Route.SimpleRoute =
        Order.Route.SimpleRoute(
            distance = route?.distance ?: 0.0f,
            polyline = route?.polyline,
            routePoints = buildList {
                // Points keep the DTO's order. Missing coordinates become 0f, and the point type
                // comes from RoutePointType.fromLabel. combinedAddress appends the house number
                // after a comma: "Street A" with "5" gives "Street A, 5", and with no number just
                // "Street A".
                route?.routePoints?.forEach { dto ->
                    add(
                        Order.Route.SimpleRoute.RoutePoint(
                            addressName = dto.addressName.orEmpty(),
                            lat = dto.lat?.toFloat() ?: 0f,
                            lng = dto.lng?.toFloat() ?: 0f,
                            type = RoutePointType.fromLabel(dto.type?.value),
                            riderId = dto.riderId,
                            combinedAddress = "${dto.addressName.orEmpty()}${dto.houseNumber?.let { ", $it" } ?: ""}",
                            houseNumber = dto.houseNumber,
                            entrance = dto.entrance,
                            comment = dto.comment
                        )
                    )
                }
            }
        )

    private fun mapStatus(status: String?): Order.OrderStatus {
        // Matching ignores case, so "COMPLETED" gives COMPLETED. A null or unrecognised status
        // falls back to ACCEPTED rather than failing.
        return when (status?.lowercase()) {
            "accepted" -> Order.OrderStatus.ACCEPTED
            "arrived" -> Order.OrderStatus.ARRIVED
            "running" -> Order.OrderStatus.RUNNING
            "waiting_for_processing" -> Order.OrderStatus.WAITING_FOR_PROCESSING
            "processing" -> Order.OrderStatus.PROCESSING
            "canceled" -> Order.OrderStatus.CANCELED
            "recreated" -> Order.OrderStatus.RECREATED
            "completed" -> Order.OrderStatus.COMPLETED
            else -> Order.OrderStatus.ACCEPTED
        }
    }

    /**
     * A null DTO gives no vehicle. The uid defaults to empty, and the plate, make and model are
     * passed on as is.
     */
    private fun mapVehicle(vehicle: EvrivelDriverGatewayDtoOrderHistoryVehicleDto?): Order.Vehicle? =
        vehicle?.let {
            Order.Vehicle(
                uid = it.uid.orEmpty(),
                licensePlate = it.licensePlate,
                make = it.make,
                model = it.model
            )
        }

    /**
     * Maps the history API paginated orders response to a pair of
     * (nextCursor, orders).
     */
    fun toOrderPage(
        archiveOrdersResponse: EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto,
        countryCitiesSection: DriverApi.CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Pair<Long, List<Order>> {
        // Null items give an empty page. Each item goes through mapHistoryOrder, so orders on a
        // page never carry vehicle or fleet data.
        val orders = archiveOrdersResponse.items
            ?.map { mapHistoryOrder(it, countryCitiesSection, paymentEncryptionKey) }
            ?: emptyList()
        // A missing cursor is returned as 0L, so a cursor that really is 0 and an absent one look
        // the same to the caller.
        return Pair(
            first = archiveOrdersResponse.nextCursor ?: 0L,
            second = orders
        )
    }

    /**
     * Returns the name of the first currency whose label code equals currencyCode exactly (case
     * matters), or an empty string when none matches.
     */
    private fun resolveCurrencyName(currencyCode: String?, countryCitiesSection: DriverApi.CountryCitiesApi): String =
        countryCitiesSection.currencies
            .firstOrNull { it.label.code == currencyCode }
            ?.label?.name
            ?: ""
}
