/*
 * Supplies a new OrderActionMapper on each invocation, wherever a no-argument factory function is
 * expected.
 */
package order.repository

import order.mapper.OrderActionMapper

internal object DefaultStateFactory : () -> OrderActionMapper {

    override fun invoke() = OrderActionMapper()
}
