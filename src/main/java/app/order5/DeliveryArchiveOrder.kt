/*
 * Describes an archived order: it passes every order field to the Order base constructor,
 * overrides each one as a property, and adds an ExtraServices pair of flags. Equality, hashing and
 * toString are written by hand over the same sixteen values, and the nested ExtraServices is
 * compared by its own equals. Any field added to the constructor must be added to all three
 * methods so that equal objects keep hashing alike.
 */
package app.order5

import app.domain.OrderKind

/**
 * Архивный заказ
 */
class DeliveryArchiveOrder(
    override val id: String,
    override val pickupTime: Long,
    override val cost: Order.Cost,
    override val status: Order.OrderStatus,
    override val payments: Order.Payments,
    override val route: Order.Route,
    override val addConditions: List<Order.AddCondition>,
    override val product: Order.Product,
    override val orderItems: List<Order.OrderItem>,
    override val idle: Order.Idle?,
    override val cancellation: Order.Cancellation?,
    override val vehicle: Order.Vehicle2?,
    override val fleet: Order.Fleet?,
    override val optional: Boolean,
    override val orderSystemType: OrderKind,
    val extraServices: ExtraServices,
) : Order(
    id = id,
    pickupTime = pickupTime,
    cost = cost,
    status = status,
    payments = payments,
    route = route,
    addConditions = addConditions,
    product = product,
    orderItems = orderItems,
    idle = idle,
    cancellation = cancellation,
    vehicle = vehicle,
    fleet = fleet,
    optional = optional,
    orderSystemType = orderSystemType,
) {

    /**
     * Two delivery extras recorded on the archived order, extra weight and cashless postpayment,
     * compared by value.
     */
    class ExtraServices(
        val hasExtraWeight: Boolean,
        val hasCashlessPostpayment: Boolean,
    ) {
        /**
         * Two ExtraServices are equal only when both flags match.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ExtraServices -> false
            else -> {
                (hasExtraWeight == other.hasExtraWeight) &&
                        (hasCashlessPostpayment == other.hasCashlessPostpayment)
            }
        }

        override fun hashCode(): Int {
            // Boolean hashes follow the JVM rule of 1231 for true and 1237 for false, so (true,
            // false) gives 31 * 1231 + 1237 = 39398.
            var result = hasExtraWeight.hashCode()
            result = 31 * result + hasCashlessPostpayment.hashCode()
            return result
        }

        override fun toString(): String = "ExtraServices(" +
                "hasExtraWeight=$hasExtraWeight, " +
                "hasCashlessPostpayment=$hasCashlessPostpayment" +
                ")"
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Only another DeliveryArchiveOrder can match, never another Order subclass with equal
        // values, and addConditions and orderItems must hold equal elements in the same order.
        other !is DeliveryArchiveOrder -> false
        else -> {
            (id == other.id) &&
                    (pickupTime == other.pickupTime) &&
                    (cost == other.cost) &&
                    (status == other.status) &&
                    (payments == other.payments) &&
                    (route == other.route) &&
                    (addConditions == other.addConditions) &&
                    (product == other.product) &&
                    (orderItems == other.orderItems) &&
                    (idle == other.idle) &&
                    (cancellation == other.cancellation) &&
                    (vehicle == other.vehicle) &&
                    (fleet == other.fleet) &&
                    (isOptional == other.isOptional) &&
                    (orderSystemType == other.orderSystemType) &&
                    (extraServices == other.extraServices)
        }
    }

    /**
     * Mirrors equals field for field, and idle, cancellation, vehicle and fleet each add 0 when
     * null, so the hash is defined for every combination of absent parts.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + pickupTime.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + payments.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + addConditions.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + orderItems.hashCode()
        result = 31 * result + (idle?.hashCode() ?: 0)
        result = 31 * result + (cancellation?.hashCode() ?: 0)
        result = 31 * result + (vehicle?.hashCode() ?: 0)
        result = 31 * result + (fleet?.hashCode() ?: 0)
        // The optional flag is hashed as a Boolean, adding 1231 or 1237 before the remaining
        // fields are folded in.
        result = 31 * result + isOptional.hashCode()
        result = 31 * result + orderSystemType.hashCode()
        result = 31 * result + extraServices.hashCode()
        return result
    }

    /**
     * Prints every field compared in equals, and the nested ExtraServices is rendered by its own
     * toString.
     */
    override fun toString(): String = "DeliveryArchiveOrder(" +
            "id=$id, " +
            "pickupTime=$pickupTime, " +
            "cost=$cost, " +
            "status=$status, " +
            "payments=$payments, " +
            "route=$route, " +
            "addConditions=$addConditions, " +
            "product=$product, " +
            "orderItems=$orderItems, " +
            "idle=$idle, " +
            "cancellation=$cancellation, " +
            "vehicle=$vehicle, " +
            "fleet=$fleet, " +
            "optional=$isOptional, " +
            "orderSystemType=$orderSystemType, " +
            "extraServices=$extraServices" +
            ")"
}
