package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess

import app.network.base.ProgressView

/** The courier refill-success screen: shows which way the balance was refilled. */
interface ReplenishView : ProgressView {
    fun showPaymentHint(title: String)
}
