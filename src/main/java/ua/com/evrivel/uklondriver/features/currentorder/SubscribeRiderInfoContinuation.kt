/*
 * Returns navigationTracker's rider info for the order, always passing false.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.rider.RiderInfo

suspend fun CurrentOrderPresenter.subscribeRiderInfo(orderId: String): RiderInfo = navigationTracker.getOrderInfo(orderId, false)
