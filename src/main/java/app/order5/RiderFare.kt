/*
 * Ties one cash MoneyAmount to a rider id and an order item id.
 */
package app.order5

import app.money.MoneyAmount

data class RiderFare(val cashAmount: MoneyAmount, val riderId: String, val orderItemId: String)
