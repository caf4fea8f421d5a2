/*
 * Navigation targets the ether presenter calls; EtherActivity implements them.
 */
package ua.com.evrivel.uklondriver.features.ether

import mvp.Disposable

interface EtherRouter : Disposable {

    fun navigateToTeseiFiltersActivity()

    fun showOrderDetailsUi(orderId: String, timestamp: Long)
}
