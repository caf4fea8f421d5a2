/*
 * Declares what a delivery order screen must do: show per-order loading, dropoff details, messages
 * and errors, and button state, then close or open dropoff points, return reasons or navigation;
 * it is also Disposable.
 */
package dalnemex

import app.order5.RoutePoint
import mvp.Disposable
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface DalneMexView : Disposable {

    fun setLoading(orderId: String, isLoading: Boolean)

    fun showDropoffDetails(
        orderId: String,
        dropoffId: Int?,
        clientPhone: String?,
    )

    fun showMessage(message: String)

    fun showError(message: String)

    fun setButtonEnabled(buttonId: String, enabled: Boolean)

    fun close()

    fun openDropoffPoint(orderId: String, currentPointId: Int?)

    fun openReturnReasons(orderId: String)

    fun navigate(navigator: Navigator, routePoint: RoutePoint)
}
