/*
 * Matches an ActiveOrder whose orderId equals the id given at construction, for use as a filter or
 * find predicate.
 */
package order.repository

import app.order5.ActiveOrder

class OrderUidPredicate(private val orderId: String) : (ActiveOrder) -> Boolean {
    override fun invoke(order: ActiveOrder) = order.orderId == orderId
}
