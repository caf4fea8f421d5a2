/*
 * Turns one order-history delivery response into a DeliveryArchiveOrder, filling each missing
 * field with an empty string, zero, false or null instead of failing. The public toArchiveOrder
 * works out the order cost first, decrypting it with the payment key when it can and falling back
 * to the plain amount. It then hands that amount to the payment mapping, where "mixed" fee types
 * are classified. The route is built as the pickup, then every dropoff, then an optional return
 * point. Each money value gets its currency name by looking up its code in the country/cities
 * currency list.
 */
package app.orders.history

import app.crypto.AmountDecryptor
import app.domain.CancellationInitiator
import app.domain.OrderKind
import app.domain.PointStatus
import app.driver2.DriverApi.CountryCitiesApi
import app.money.MoneyAmount
import app.order5.DeliveryArchiveOrder
import app.order5.Order
import app.order5.Order.OrderStatus
import app.order5.Order.Route.DeliveryRoute
import app.order5.PaymentType2
import app.order5.ProductType
import app.order5.RiderFare
import app.order5.RoutePointType
import app.payout.PayoutClassifier
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoEncryptedMoneyDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryFleetDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryVehicleDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2OrderCancellationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsMoneyDto

class ArchiveOrderMapper {

    /**
     * Returns the name of the first currency whose label code equals currencyCode, or an empty
     * string when none matches; callers store this name in the Cost's currencySymbol field.
     */
    private fun findCurrencyName(currencyCode: String, countryCitiesSection: CountryCitiesApi): String {
        return countryCitiesSection.currencies
            .firstOrNull { it.label?.code == currencyCode }?.label?.name ?: ""
    }

    /**
     * Always builds a receiver, even when the dropoff has none, so a dropoff point never has a
     * null receiver. That receiver then has an empty name and phone and needProofOfDelivery false.
     * A missing routePoint gives an empty address and coordinates 0f, 0f.
     */
    private fun mapDropoff(
        dropoff: EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto
    ,
    countryCitiesSection: CountryCitiesApi): DeliveryRoute.DeliveryRoutePoint {
        return DeliveryRoute.DeliveryRoutePoint(
            type = RoutePointType.DROP_OFF,
            addressName = dropoff.routePoint?.addressName ?: "",
            lat = dropoff.routePoint?.lat?.toFloat() ?: 0f,
            lng = dropoff.routePoint?.lng?.toFloat() ?: 0f,
            id = dropoff.routePoint?.id,
            state = PointStatus.fromValue(dropoff.routePoint?.status?.value),
            receiver = DeliveryRoute.DeliveryRoutePoint.Receiver(
                id = dropoff.receiver?.id,
                name = dropoff.receiver?.name ?: "",
                phone = dropoff.receiver?.phone ?: "",
                needProofOfDelivery = dropoff.receiver?.needProofOfDelivery == true,
                entrance = dropoff.receiver?.door?.entrance,
                floor = dropoff.receiver?.door?.floor,
                apartment = dropoff.receiver?.door?.apartment,
                buyout = mapBuyout(dropoff.receiver?.buyout, countryCitiesSection)
            )
        )
    }

    /**
     * A null pickup still yields a point, with an empty address and 0f coordinates, so every route
     * has a pickup as its first point. Id, state and receiver are not set here.
     */
    private fun mapPickup(
        pickup: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto
    ?): DeliveryRoute.DeliveryRoutePoint {
        return DeliveryRoute.DeliveryRoutePoint(
            type = RoutePointType.PICKUP,
            addressName = pickup?.addressName ?: "",
            lat = pickup?.lat?.toFloat() ?: 0f,
            lng = pickup?.lng?.toFloat() ?: 0f,
            eta = pickup?.etaSeconds,
        )
    }

    /**
     * Unlike the dropoff receiver, a missing return receiver stays null instead of being filled
     * with empty values.
     */
    private fun mapReturnReceiver(
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto
    ?,
    countryCitiesSection: CountryCitiesApi): DeliveryRoute.DeliveryRoutePoint.Receiver? {
        if (returnReceiver == null) return null
        return DeliveryRoute.DeliveryRoutePoint.Receiver(
            id = returnReceiver.id,
            name = returnReceiver.name ?: "",
            phone = returnReceiver.phone ?: "",
            needProofOfDelivery = returnReceiver.needProofOfDelivery == true,
            entrance = returnReceiver.door?.entrance,
            floor = returnReceiver.door?.floor,
            apartment = returnReceiver.door?.apartment,
            buyout = mapBuyout(returnReceiver.buyout, countryCitiesSection),
        )
    }

    /**
     * The receiver comes from the order-level returnReceiver passed in, not from the return route
     * point itself.
     */
    private fun mapReturnPoint(
        returns: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto
    ?,
    countryCitiesSection: CountryCitiesApi): DeliveryRoute.DeliveryRoutePoint {
        return DeliveryRoute.DeliveryRoutePoint(
            type = RoutePointType.RETURN,
            addressName = returns.addressName ?: "",
            lat = returns.lat?.toFloat() ?: 0f,
            lng = returns.lng?.toFloat() ?: 0f,
            eta = returns.etaSeconds,
            receiver = mapReturnReceiver(returnReceiver, countryCitiesSection)
        )
    }

    /**
     * Buyout is plain, unencrypted money. A null buyout stays null instead of becoming the zero
     * cost that mapMoney would build for null.
     */
    private fun mapBuyout(
        buyout: EvrivelDriverGatewayDtoPaymentsMoneyDto
    ?,
    countryCitiesSection: CountryCitiesApi): Order.Cost? {
        return buyout?.let { mapMoney(it, countryCitiesSection) }
    }

    /**
     * rejected is true only when the response flag is exactly true; a null flag counts as false.
     */
    private fun mapCancellation(
        cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto
    ?): Order.Cancellation? {
        if (cancellation == null) return null
        return Order.Cancellation(
            initiator = mapInitiator(cancellation.initiator),
            rejected = cancellation.rejected == true,
        )
    }

    /**
     * The raw value is first turned into the domain CancellationInitiator and then into the Order
     * enum of the same name.
     */
    private fun mapInitiator(
        type: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto.Initiator?
    ): Order.Cancellation.CancellationInitiator {
        // This when has no else branch, so it compiles only while these five cases cover every
        // CancellationInitiator value; any new value must be mapped here.
        return when (CancellationInitiator.fromValue(type?.value)) {
            CancellationInitiator.SYSTEM -> Order.Cancellation.CancellationInitiator.SYSTEM
            CancellationInitiator.DRIVER -> Order.Cancellation.CancellationInitiator.DRIVER
            CancellationInitiator.RIDER -> Order.Cancellation.CancellationInitiator.RIDER
            CancellationInitiator.DISPATCHER -> Order.Cancellation.CancellationInitiator.DISPATCHER
            CancellationInitiator.UNSPECIFIED -> Order.Cancellation.CancellationInitiator.UNSPECIFIED
        }
    }

    /**
     * The amount is chosen in this order: decrypted value, then plain amount, then zero. For
     * example, if decryption returns null and the plain amount is 150.0, the result is
     * BigDecimal("150.0").
     */
    private fun mapEncryptedCost(
        cost: EvrivelDriverGatewayDtoEncryptedMoneyDto
    ?,
        countryCitiesSection: CountryCitiesApi,
        paymentEncryptionKey: String?
    ): Order.Cost {
        // The plain amount is only used when the encrypted one can't be decrypted
        val decryptedAmount = AmountDecryptor.decryptAmount(cost?.encryptedAmount, paymentEncryptionKey)
        // The plain amount goes through its string form, so BigDecimal gets the printed digits,
        // such as 12.5, rather than an exact binary expansion of the number.
        return Order.Cost(
            amount = MoneyAmount(decryptedAmount ?: cost?.amount?.let { java.math.BigDecimal(it.toString()) } ?: java.math.BigDecimal.ZERO),
            currencyCode = cost?.currencyCode ?: "",
            currencySymbol = findCurrencyName(cost?.currencyCode ?: "", countryCitiesSection),
        )
    }

    /**
     * Same as mapEncryptedCost, but without decryption: a null cost or amount gives zero with an
     * empty currency code and name.
     */
    private fun mapMoney(
        cost: EvrivelDriverGatewayDtoPaymentsMoneyDto
    ?,
        countryCitiesSection: CountryCitiesApi
    ): Order.Cost {
        return Order.Cost(
            amount = MoneyAmount(cost?.amount?.let { java.math.BigDecimal(it.toString()) } ?: java.math.BigDecimal.ZERO),
            currencyCode = cost?.currencyCode ?: "",
            currencySymbol = findCurrencyName(cost?.currencyCode ?: "", countryCitiesSection),
        )
    }

    /**
     * Point order matters to consumers of routePoints: the pickup comes first, then the dropoffs
     * in response order, then the return point if there is one.
     */
    private fun mapRoute(
        route: EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto
    ?,
        returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto
    ?,
        countryCitiesSection: CountryCitiesApi): DeliveryRoute {
        val points = buildList<DeliveryRoute.DeliveryRoutePoint> {
            add(mapPickup(route?.routePoints?.pickup))
            // A null dropoff list adds nothing, so a route can hold only the pickup.
            route?.routePoints?.dropoffs?.let { addAll(it.map { dropoff -> mapDropoff(dropoff, countryCitiesSection) }) }
            route?.routePoints?.`return`?.let { add(mapReturnPoint(it, returnReceiver, countryCitiesSection)) }
        }
        // Total distance is suburban plus urban, with a missing part counted as 0; for example 3.5
        // and 12.0 give 15.5. A missing route gives 0.
        return DeliveryRoute(
            distance = (route?.distance?.suburban ?: 0f) + (route?.distance?.urban ?: 0f),
            polyline = route?.overviewPolyline,
            routePoints = points,
        )
    }

    /**
     * Each flag is true only when the response value is exactly true; a null extraServices gives
     * both false.
     */
    private fun mapExtraServices(
        extraServices: EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto
    ?): DeliveryArchiveOrder.ExtraServices {
        return DeliveryArchiveOrder.ExtraServices(
            hasExtraWeight = extraServices?.extraWeight == true,
            hasCashlessPostpayment = extraServices?.cashlessPostpayment == true,
        )
    }

    /**
     * A missing fleet gives null. A present fleet with no id or region gets an empty id and
     * regionId 0, while its name may stay null.
     */
    private fun mapFleet(fleet: EvrivelDriverGatewayDtoOrderHistoryFleetDto
    ?): Order.Fleet? {
        if (fleet == null) return null
        return Order.Fleet(
            id = fleet.id ?: "",
            name = fleet.name,
            regionId = fleet.regionId ?: 0,
        )
    }

    /**
     * Builds a single rider fare for the whole order. Its cash amount is chosen in the same order
     * as the cost: decrypted, then plain, then zero. riderId is left empty and orderItemId is the
     * order id.
     */
    private fun mapPayments(
        archiveOrderResponse: EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto
    ,
        orderCost: MoneyAmount,
        paymentEncryptionKey: String?
    ): Order.Payments {
        val payments = archiveOrderResponse.payments
        val cashAmount = AmountDecryptor.decryptAmount(payments?.cashAmount?.encryptedAmount, paymentEncryptionKey)
            ?: payments?.cashAmount?.amount?.let { java.math.BigDecimal(it.toString()) }
            ?: java.math.BigDecimal.ZERO
        val fare = RiderFare(
            cashAmount = MoneyAmount(cashAmount),
            riderId = "",
            orderItemId = archiveOrderResponse.id ?: "",
        )
        // The fee type is compared in lower case, so "MIXED" and "Mixed" both match. Only "mixed"
        // is handed to PayoutClassifier, which decides from this one fare and the total order
        // cost. A null or unrecognised fee type gives UNKNOWN.
        val paymentType = when (payments?.feeType?.value?.lowercase()) {
            "cash" -> PaymentType2.CASH
            "cashless" -> PaymentType2.CASHLESS
            "mixed" -> PayoutClassifier().classifyFares(listOf(fare), orderCost.value)
            else -> PaymentType2.UNKNOWN
        }
        // The driver bonus is read from the nested amount and converted through its Double string
        // form. When any level of it is missing, the bonus is null.
        return Order.Payments(
            paymentType = paymentType,
            riderFares = listOf(fare),
            driverBonus = archiveOrderResponse.driverBonus?.amount?.amount?.let { MoneyAmount(java.math.BigDecimal(it.toDouble().toString())) },
        )
    }

    /**
     * Status matching ignores case. A null or unrecognised value falls back to ACCEPTED, so such
     * an order is shown as accepted.
     */
    private fun mapStatus(
        status: EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto.Status?
    ): OrderStatus {
        return when (status?.value?.lowercase()) {
            "accepted" -> OrderStatus.ACCEPTED
            "completed" -> OrderStatus.COMPLETED
            "arrived" -> OrderStatus.ARRIVED
            "canceled" -> OrderStatus.CANCELED
            "waiting_for_processing" -> OrderStatus.WAITING_FOR_PROCESSING
            "processing" -> OrderStatus.PROCESSING
            "recreated" -> OrderStatus.RECREATED
            "running" -> OrderStatus.RUNNING
            else -> OrderStatus.ACCEPTED
        }
    }

    /**
     * A missing vehicle gives null. A present one with no uid gets an empty uid, while plate, make
     * and model may stay null.
     */
    private fun mapVehicle(vehicle: EvrivelDriverGatewayDtoOrderHistoryVehicleDto
    ?): Order.Vehicle2? {
        if (vehicle == null) return null
        return Order.Vehicle2(
            uid = vehicle.uid ?: "",
            licensePlate = vehicle.licensePlate,
            make = vehicle.make,
            model = vehicle.model,
        )
    }

    /**
     * Only public entry point. countryCitiesSection supplies the currency names for every money
     * value. paymentEncryptionKey is used for the order cost and the cash amount, but not for
     * buyouts or the driver bonus.
     */
    fun toArchiveOrder(
        archiveOrderResponse: EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto
    ,
        countryCitiesSection: CountryCitiesApi,
        paymentEncryptionKey: String?
    ): DeliveryArchiveOrder {
        // The cost is worked out once before the order is built because mapPayments needs its
        // amount for "mixed" classification. This way the stored cost and the classified total are
        // the same value.
        val orderCost = mapEncryptedCost(archiveOrderResponse.cost, countryCitiesSection, paymentEncryptionKey)
        // Conditions, order items and idle are never filled for archived deliveries. The product
        // and kind are always delivery, whatever the response holds.
        return DeliveryArchiveOrder(
            id = archiveOrderResponse.id ?: "",
            pickupTime = archiveOrderResponse.pickupTime ?: 0L,
            cost = orderCost,
            status = mapStatus(archiveOrderResponse.status),
            payments = mapPayments(archiveOrderResponse, orderCost.amount, paymentEncryptionKey),
            route = mapRoute(archiveOrderResponse.route, archiveOrderResponse.returnReceiver, countryCitiesSection),
            addConditions = emptyList(),
            product = Order.Product(ProductType.fromCategory(ProductType.CarCategory.DELIVERY), emptyList()),
            orderItems = emptyList(),
            idle = null,
            cancellation = mapCancellation(archiveOrderResponse.cancellation),
            vehicle = mapVehicle(archiveOrderResponse.vehicle),
            fleet = mapFleet(archiveOrderResponse.fleet),
            optional = archiveOrderResponse.optional == true,
            orderSystemType = OrderKind.DELIVERY,
            extraServices = mapExtraServices(archiveOrderResponse.extraServices),
        )
    }
}
