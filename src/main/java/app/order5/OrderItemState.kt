/*
 * Ties one order item id to its OrderState and compares instances by both values.
 */
package app.order5

class OrderItemState(
    val orderItemId: String,
    val state: OrderState,
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is OrderItemState -> false
        else -> {
            (orderItemId == other.orderItemId) &&
                    (state == other.state)
        }
    }

    override fun hashCode(): Int {
        // The item id is hashed first and multiplied by 31 before the hash of the state is added,
        // matching the fields that equals checks.
        var result = orderItemId.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderItemState(" +
                "orderItemId=$orderItemId, " +
                "state=$state" +
                ")"
    }
}
