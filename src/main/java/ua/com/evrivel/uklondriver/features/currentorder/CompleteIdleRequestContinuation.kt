/*
 * Passes the order id to the presenter's orderStateResolver and returns the IdleStatusLocal it
 * produces.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import ua.com.evrivel.uklondriver.base.model.idle.IdleStatusLocal

suspend fun CurrentOrderPresenter.completeIdleRequest(orderId: String): IdleStatusLocal = orderStateResolver.execute(orderId)
