package ua.com.evrivel.uklondriver.features.ether

import ua.com.evrivel.uklondriver.features.base.mvp.NetworkAwareRouter

/**
 * Navigation the presenter triggers. EtherActivity implements it.
 */
interface EtherRouter : NetworkAwareRouter {

    fun navigateToTeseiFiltersActivity()

    fun showOrderDetailsUi(orderId: String, timestamp: Long)
}
