package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess

import mvp.Disposable

/** Leaves the courier refill-success screen. */
interface ReplenishNavigator : Disposable {
    fun close()
}
