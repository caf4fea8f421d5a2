/*
 * Models an order as immutable values: an open Order holds its cost, status, payments, route,
 * conditions, product and items, plus nullable idle, cancellation, vehicle and fleet details, all
 * supplied through the constructor. The route is a sealed hierarchy of three variants that share a
 * distance and an optional polyline but carry different point types, so callers choose the point
 * shape by matching on the variant. The nested data classes and enums hold no logic beyond what
 * Kotlin generates for them.
 */
package app.order5

import app.courier.order3.CourierLocationSource
import app.domain.OrderKind
import app.domain.PointStatus
import app.money.MoneyAmount

/**
 * Order is not a data class, so it uses reference equality unless a subclass overrides equals;
 * every property is open so a subclass can override any of them.
 */
open class Order(
    open val id: String,
    open val pickupTime: Long,
    open val cost: Cost,
    open val status: OrderStatus,
    open val payments: Payments,
    open val route: Route,
    open val addConditions: List<AddCondition>,
    open val product: Product,
    open val orderItems: List<OrderItem>,
    open val idle: Idle?,
    open val cancellation: Cancellation?,
    open val vehicle: Vehicle?,
    open val fleet: Fleet?,
    open val optional: Boolean,
    open val orderSystemType: OrderKind,
) {
    /**
     * Reads optional through its getter each time, so a subclass override of optional is reflected
     * here too.
     */
    val isOptional: Boolean
        get() = optional

    /**
     * Because Route is sealed, a when over it can be exhaustive across SimpleRoute, CourierRoute
     * and DeliveryRoute without an else branch.
     */
    sealed class Route(
        val distance: Float,
        val polyline: String?
    ) {
        class SimpleRoute(
            distance: Float,
            polyline: String?,
            val routePoints: List<RoutePoint>
        ) : Route(distance, polyline) {

            data class RoutePoint(
                val addressName: String,
                val lat: Float,
                val lng: Float,
                val type: RoutePointType,
                val riderId: String?,
                val combinedAddress: String,
                val houseNumber: String?,
                val entrance: Int?,
                val comment: String?,
            )
        }

        class CourierRoute(
            distance: Float,
            polyline: String?,
            val comment: String?,
            val routePoints: List<CourierRoutePoint>
        ) : Route(distance, polyline) {

            /**
             * Unlike SimpleRoute points, riderId is non-null here, and each point also names an
             * order item and carries its own status.
             */
            data class CourierRoutePoint(
                val addressName: String,
                val latitude: Float,
                val longitude: Float,
                val addressType: CourierLocationSource,
                val type: RoutePointType,
                val entrance: Int?,
                val comment: String?,
                val riderId: String,
                val orderItemId: String,
                val status: PointStatus,
            )
        }

        class DeliveryRoute(
            distance: Float,
            polyline: String?,
            val routePoints: List<DeliveryRoutePoint>
        ) : Route(distance, polyline) {

            /**
             * Only type, addressName and coordinates are required; eta, id and receiver default to
             * null and state to PointStatus.UNSPECIFIED, so a point built from coordinates alone
             * has an unspecified state.
             */
            data class DeliveryRoutePoint(
                val type: RoutePointType,
                val addressName: String,
                val lat: Float,
                val lng: Float,
                val eta: Long? = null,
                val id: Int? = null,
                val state: PointStatus = PointStatus.UNSPECIFIED,
                val receiver: Receiver? = null,
            ) {
                /**
                 * buyout reuses Cost, so when present it carries its own currency code and symbol
                 * alongside the amount.
                 */
                data class Receiver(
                    val id: String?,
                    val name: String,
                    val phone: String,
                    val needProofOfDelivery: Boolean,
                    val entrance: String?,
                    val floor: String?,
                    val apartment: String?,
                    val buyout: Cost?,
                )
            }
        }
    }

    /**
     * The currency code and display symbol are stored independently and nothing here checks that
     * they agree.
     */
    data class Cost(
        val amount: MoneyAmount,
        val currencyCode: String,
        val currencySymbol: String,
    )

    data class OrderItem(
        val id: String,
        val riderId: String,
        val status: OrderState,
    )

    data class Payments(
        val paymentType: PaymentType2,
        val riderFares: List<RiderFare>,
        val driverBonus: MoneyAmount?,
    )

    /**
     * Ordinals follow declaration order, so reordering these constants changes ordinal values and
     * compareTo results.
     */
    enum class OrderStatus {
        WAITING_FOR_PROCESSING,
        PROCESSING,
        ACCEPTED,
        ARRIVED,
        RUNNING,
        COMPLETED,
        CANCELED,
        RECREATED
    }

    /**
     * All durations are whole seconds as Int; nothing here enforces that free plus paid seconds
     * equal the total.
     */
    data class Idle(
        val cost: MoneyAmount,
        val totalIdleSeconds: Int,
        val freeIdleTimeSeconds: Int,
        val paidIdleTimeSeconds: Int,
    )

    data class AddCondition(
        val code: String,
        val comment: String?,
    )

    data class Product(
        val productType: ProductType,
        val conditions: List<Condition>,
    ) {
        data class Condition(
            val name: String,
            val data: String,
        )
    }

    data class Cancellation(
        val initiator: CancellationInitiator,
        val rejected: Boolean,
    ) {
        /**
         * UNSPECIFIED is declared first, so it has ordinal zero.
         */
        enum class CancellationInitiator {
            UNSPECIFIED,
            SYSTEM,
            DRIVER,
            DRIVER_BY_IDLE,
            RIDER,
            DISPATCHER,
        }
    }

    typealias Vehicle2 = Vehicle

    data class Vehicle(
        val uid: String,
        val licensePlate: String?,
        val make: String?,
        val model: String?,
    )

    data class Fleet(
        val id: String,
        val name: String?,
        val regionId: Int,
    )
}
