/*
 * Declares what a courier screen must handle on top of ProgressView: hiding loading, errors,
 * confirmations, tracking numbers, refresh, dismissal and a trip summary.
 */
package app.courier.contract

import app.network.base.ProgressView

interface CourierActions : ProgressView  {
    fun hideLoading()
    fun showError(message: String?)
    fun showConfirmation(title: String, message: String, buttonText: String)
    fun showTrackingNumbers(trackingNumbers: List<String>)
    fun refresh()
    fun dismiss()
    fun showTripSummary(title: String, subtitle: String, time: String, rating: Float)
}
