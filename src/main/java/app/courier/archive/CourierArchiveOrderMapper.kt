/*
 * Converts one page of courier archive orders from driver gateway DTOs into CourierArchiveOrder
 * models. mapArchiveOrders is the only public entry, and it sends each item through mapOrder,
 * which calls the private helpers for cost, payments, route, cancellation, product conditions and
 * order items. The country-cities section and the payment encryption key are passed down
 * unchanged. The section supplies currency symbols, and the key lets AmountDecryptor read
 * encrypted amounts. Missing DTO fields become empty strings, zeros, empty lists, null or default
 * enum values instead of raising errors.
 */
package app.courier.archive

import app.courier.order3.CourierArchiveOrder
import app.courier.order3.CourierLocationSource
import app.crypto.AmountDecryptor
import app.domain.CancellationInitiator
import app.domain.OrderKind
import app.domain.PointStatus
import app.driver2.DriverApi.CountryCitiesApi
import app.money.MoneyAmount
import app.order5.Order
import app.order5.OrderState
import app.order5.PaymentType
import app.order5.ProductType
import app.order5.RiderFare
import app.order5.RoutePointType
import app.payout.PayoutClassifier
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAddressDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCourierOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCourierRouteDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoEncryptedMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoListDtoCourierOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderProductConditionItemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderCancellationDto
import java.math.BigDecimal

class CourierArchiveOrderMapper {

    /**
     * Searches the section's currencies in order, and the first label whose code equals the given
     * code supplies the symbol. No match yields an empty symbol.
     */
    private fun resolveCurrencySymbol(
        currencyCode: String,
        countryCitiesSection: CountryCitiesApi
    ): String {
        return countryCitiesSection.currencies
            .firstOrNull { it.label.code == currencyCode }
            ?.label
            ?.symbol
            ?: ""
    }

    /**
     * Route points are read twice, once by mapRoute and once by mapRoutePoints, so the route
     * points and the order items come out with the same length and order. A missing product type
     * becomes ProductType.Unhandled with an empty code. A present one is lowercased before
     * ProductType.fromCode.
     */
    private fun mapOrder(
        archiveOrderResponse: EvrivelDriverGatewayDtoCourierOrderDto,
        countryCitiesSection: CountryCitiesApi,
        paymentEncryptionKey: String?
    ): CourierArchiveOrder {
        // The cost is mapped first because its amount is the order total that mapPayments needs
        // when the fee type is mixed.
        val cost = mapCost(archiveOrderResponse.cost, countryCitiesSection, paymentEncryptionKey)
        // Fields the archive DTO lacks are fixed: no additional conditions, idle, vehicle or fleet,
        // and the order is not optional. A missing pickup time becomes 0L.
        return CourierArchiveOrder(
            id = archiveOrderResponse.orderId.orEmpty(),
            pickupTime = archiveOrderResponse.pickupTime ?: 0L,
            cost = cost,
            status = mapOrderStatus(archiveOrderResponse.orderStatus),
            payments = mapPayments(
                payments = archiveOrderResponse.payments,
                orderCost = cost.amount,
                paymentEncryptionKey = paymentEncryptionKey
            ),
            route = mapRoute(archiveOrderResponse.route),
            addConditions = emptyList(),
            product = Order.Product(
                productType = archiveOrderResponse.productType?.value?.lowercase()?.let(ProductType::fromCode)
                    ?: ProductType.Unhandled(""),
                conditions = mapProductConditions(archiveOrderResponse.productConditions)
            ),
            orderItems = mapRoutePoints(archiveOrderResponse.route?.routePoints),
            idle = null,
            cancellation = mapCancellation(archiveOrderResponse.cancellation),
            vehicle = null,
            fleet = null,
            optional = false,
            orderSystemType = OrderKind.COURIER
        )
    }

    private fun mapCancellation(
        cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto?
    ): Order.Cancellation? {
        // No cancellation DTO means no cancellation; rejected is true only when the DTO says
        // true explicitly.
        return cancellation?.let {
            Order.Cancellation(
                initiator = mapCancellationInitiator(it.initiator?.value),
                rejected = it.rejected == true
            )
        }
    }

    /**
     * Translates the domain CancellationInitiator one-to-one into the Order model's enum;
     * CancellationInitiator.fromValue decides what a null or unknown string becomes. The when is
     * an exhaustive expression, so a new domain constant will not compile until it is mapped here.
     */
    private fun mapCancellationInitiator(
        type: String?
    ): Order.Cancellation.CancellationInitiator {
        return when (CancellationInitiator.fromValue(type)) {
            CancellationInitiator.SYSTEM -> Order.Cancellation.CancellationInitiator.SYSTEM
            CancellationInitiator.DRIVER -> Order.Cancellation.CancellationInitiator.DRIVER
            CancellationInitiator.RIDER -> Order.Cancellation.CancellationInitiator.RIDER
            CancellationInitiator.DISPATCHER -> Order.Cancellation.CancellationInitiator.DISPATCHER
            CancellationInitiator.UNSPECIFIED -> Order.Cancellation.CancellationInitiator.UNSPECIFIED
        }
    }

    /**
     * A null list gives an empty list, and a null name or data in an entry becomes an empty
     * string.
     */
    private fun mapProductConditions(
        productConditions: List<EvrivelDriverGatewayDtoOrderProductConditionItemDto>?
    ): List<Order.Product.Condition> {
        return productConditions?.map { conditionDto ->
            Order.Product.Condition(
                name = conditionDto.name.orEmpty(),
                data = conditionDto.data.orEmpty()
            )
        }.orEmpty()
    }

    /**
     * The plain amount is converted through its string form, so a value that prints as 0.1 becomes
     * BigDecimal 0.1 exactly rather than a binary floating-point expansion.
     */
    private fun mapCost(
        cost: EvrivelDriverGatewayDtoEncryptedMoneyDto?,
        countryCitiesSection: CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Order.Cost {
        // Prefer the decrypted amount, fall back to the plain amount, then zero
        val amountValue = AmountDecryptor.decryptAmount(
            encrypted = cost?.encryptedAmount,
            paymentEncryptionKey = paymentEncryptionKey
        ) ?: (cost?.amount?.toString()?.toBigDecimal() ?: BigDecimal.ZERO)
        // The same code is stored on the cost and used for the symbol lookup, so code and symbol
        // always refer to one currency entry.
        val currency = cost?.currencyCode.orEmpty()
        return Order.Cost(
            amount = MoneyAmount(amountValue),
            currencyCode = currency,
            currencySymbol = resolveCurrencySymbol(currency, countryCitiesSection)
        )
    }

    /**
     * Each address becomes an order item keyed by its item and rider ids, with empty strings for
     * missing ids. The raw status string, possibly null, goes to OrderState.fromWireName.
     */
    private fun mapRoutePoints(routePoints: List<EvrivelDriverGatewayDtoAddressDto>?): List<Order.OrderItem> {
        return routePoints?.map { point ->
            Order.OrderItem(
                id = point.orderItemId.orEmpty(),
                riderId = point.riderId.orEmpty(),
                status = OrderState.fromWireName(point.status?.value)
            )
        }.orEmpty()
    }

    /**
     * Builds the payment block from rider fares, fee type and bonus; orderCost is used only to
     * classify mixed payments.
     */
    private fun mapPayments(
        payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto?,
        orderCost: MoneyAmount,
        paymentEncryptionKey: String?
    ): Order.Payments {
        // Each rider's cash amount uses the same fallback order as the cost: decrypted value, then
        // plain amount, then zero. riderFares stays null when the DTO has no fares, and it is
        // turned into an empty list wherever it is used.
        val riderFares = payments?.riderFares?.map { fare ->
            RiderFare(
                cashAmount = MoneyAmount(
                    AmountDecryptor.decryptAmount(
                        encrypted = fare.cashAmount?.encryptedAmount,
                        paymentEncryptionKey = paymentEncryptionKey
                    ) ?: (fare.cashAmount?.amount?.toString()?.toBigDecimal()
                        ?: BigDecimal.ZERO)
                ),
                riderId = fare.riderId.orEmpty(),
                orderItemId = fare.orderItemId.orEmpty()
            )
        }

        // The fee type is compared ignoring case, so MIXED and mixed both go to PayoutClassifier
        // with the rider fares and the order total. An absent or unlisted fee type gives UNKNOWN.
        val paymentType = when (payments?.feeType?.value?.lowercase()) {
            "cash" -> PaymentType.CASH
            "cashless" -> PaymentType.CASHLESS
            "mixed" -> PayoutClassifier().classifyFares(riderFares.orEmpty(), orderCost.value)
            else -> PaymentType.UNKNOWN
        }

        // The bonus is read without decryption, through Double and then its string form. A bonus
        // of 15 therefore becomes BigDecimal 15.0 with scale one, and a missing bonus stays null.
        val bonus = payments?.bonus?.moneyAmount?.amount?.toDouble()?.let {
            MoneyAmount(BigDecimal(it.toString()))
        }

        return Order.Payments(paymentType, riderFares.orEmpty(), bonus)
    }

    /**
     * Missing distance or coordinates become 0f; the DTO comment becomes the route comment and
     * there is no polyline.
     */
    private fun mapRoute(route: EvrivelDriverGatewayDtoCourierRouteDto?): Order.Route.CourierRoute {
        // Coordinates are narrowed to Float, which holds about seven significant digits. Address
        // type, point type and status are resolved from raw strings by their fromValue or
        // fromLabel, while entrance and comment keep their nulls.
        return Order.Route.CourierRoute(
            distance = route?.distance ?: 0f,
            polyline = null,
            comment = route?.comment,
            routePoints = route?.routePoints?.map { routePoint ->
                Order.Route.CourierRoute.CourierRoutePoint(
                    addressName = routePoint.addressName.orEmpty(),
                    latitude = routePoint.latitude?.toFloat() ?: 0f,
                    longitude = routePoint.longitude?.toFloat() ?: 0f,
                    addressType = CourierLocationSource.fromValue(routePoint.addressType?.value),
                    type = RoutePointType.fromLabel(routePoint.type?.value),
                    entrance = routePoint.entrance,
                    comment = routePoint.comment,
                    riderId = routePoint.riderId.orEmpty(),
                    orderItemId = routePoint.orderItemId.orEmpty(),
                    status = PointStatus.fromValue(routePoint.status?.value)
                )
            }.orEmpty()
        )
    }

    /**
     * Matching ignores case, and a null or unlisted status falls back to ACCEPTED. For example,
     * CANCELED maps to CANCELED, but cancelled with two l's maps to ACCEPTED.
     */
    private fun mapOrderStatus(status: EvrivelDriverGatewayDtoCourierOrderDto.OrderStatus?): Order.OrderStatus {
        return when (status?.value?.lowercase()) {
            "accepted" -> Order.OrderStatus.ACCEPTED
            "arrived" -> Order.OrderStatus.ARRIVED
            "canceled" -> Order.OrderStatus.CANCELED
            "completed" -> Order.OrderStatus.COMPLETED
            "processing" -> Order.OrderStatus.PROCESSING
            "recreated" -> Order.OrderStatus.RECREATED
            "running" -> Order.OrderStatus.RUNNING
            "waiting_for_processing" -> Order.OrderStatus.WAITING_FOR_PROCESSING
            else -> Order.OrderStatus.ACCEPTED
        }
    }

    /**
     * Returns the next cursor paired with the mapped orders, keeping the response's item order. A
     * missing cursor becomes 0L and missing items an empty list, so even an empty response yields
     * both values.
     */
    fun mapArchiveOrders(
        courierArchiveOrdersResponse: EvrivelDriverGatewayDtoListDtoCourierOrderDto,
        countryCitiesSection: CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Pair<Long, List<CourierArchiveOrder>> {
        return Pair(
            first = courierArchiveOrdersResponse.nextCursor ?: 0L,
            second = courierArchiveOrdersResponse.items?.map { order ->
                mapOrder(
                    archiveOrderResponse = order,
                    countryCitiesSection = countryCitiesSection,
                    paymentEncryptionKey = paymentEncryptionKey
                )
            }.orEmpty()
        )
    }
}
