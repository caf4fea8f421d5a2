/*
 * Returns the completion reasons that tariffCalculator produces for the given order id.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.domain.CompletionReason

suspend fun CurrentOrderPresenter.handleCancelOrder(orderId: String): List<CompletionReason> = tariffCalculator.execute(orderId)
