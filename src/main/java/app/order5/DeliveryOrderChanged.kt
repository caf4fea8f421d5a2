/*
 * Describes one order change; state is outside the constructor, so equals and copy ignore it.
 */
package app.order5

import app.domain.ChangeSource

data class DeliveryOrderChanged(
  val orderId: String,
  val route: DeliveryRoute?,
  val cost: DeliveryCost?,
  val eventTypes: List<ChangeSource>
) {

  var state: OrderState? = null

}
