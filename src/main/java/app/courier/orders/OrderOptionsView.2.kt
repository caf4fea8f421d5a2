/*
 * A view contract for showing extra order options with contact phones; only restaurantPhone is
 * required.
 */
package app.courier.orders

import app.network.base.NetworkErrorView

interface OrderOptionsView : NetworkErrorView {

    fun showAdditionalOptions(
        clientPhone: String? = null,
        shopPhone: String? = null,
        courierPhone: String? = null,
        restaurantPhone: String,
    )
}
