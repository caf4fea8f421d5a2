/*
 * Holds one order's fifteen fields as a data class that is also an Order, so it can be passed
 * wherever an Order is expected while gaining value equality, copy and destructuring over those
 * fields.
 */
package app.courier.order3

import app.domain.OrderKind
import app.order5.Order
import app.order5.Order.AddCondition
import app.order5.Order.Cancellation
import app.order5.Order.Cost
import app.order5.Order.Fleet
import app.order5.Order.Idle
import app.order5.Order.OrderItem
import app.order5.Order.OrderStatus
import app.order5.Order.Payments
import app.order5.Order.Product
import app.order5.Order.Route
import app.order5.Order.Vehicle2

/**
 * Each property overrides its Order counterpart and is also passed by position to Order's
 * constructor, so the order of these arguments must stay aligned with that constructor's
 * parameters.
 */
data class CourierArchiveOrder(
    override val id: String,
    override val pickupTime: Long,
    override val cost: Cost,
    override val status: OrderStatus,
    override val payments: Payments,
    override val route: Route,
    override val addConditions: List<AddCondition>,
    override val product: Product,
    override val orderItems: List<OrderItem>,
    override val idle: Idle?,
    override val cancellation: Cancellation?,
    override val vehicle: Vehicle2?,
    override val fleet: Fleet?,
    override val optional: Boolean,
    override val orderSystemType: OrderKind
) : Order(id,
    pickupTime,
    cost,
    status,
    payments,
    route,
    addConditions,
    product,
    orderItems,
    idle,
    cancellation,
    vehicle,
    fleet,
    optional,
    orderSystemType
)
