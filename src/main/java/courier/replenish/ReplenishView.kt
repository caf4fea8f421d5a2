/*
 * View contract for the top-up screen, which shows a payment hint.
 */
package courier.replenish

import app.network.base.ProgressView

interface ReplenishView : ProgressView {
    fun showPaymentHint(text: String?)
}
