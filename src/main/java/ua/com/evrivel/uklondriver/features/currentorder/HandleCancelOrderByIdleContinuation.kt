/*
 * Passes the order id and the BY_IDLE_TIME completion reason to priceFormatter, returning its
 * CancelOrderResult.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.domain.CompletionReason
import order.mapper.CancelOrderResult

suspend fun CurrentOrderPresenter.handleCancelOrderByIdle(
    orderId: String,
): CancelOrderResult = priceFormatter.execute(orderId, CompletionReason.BY_IDLE_TIME)
