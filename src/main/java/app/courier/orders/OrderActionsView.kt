/*
 * Disposable view contract through which order-action logic drives the screen. It covers progress,
 * closing, cancel-reason selection, route-point screens and navigation through a Navigator, map
 * location, the various messages, and phone enabling and calling.
 */
package app.courier.orders

import mvp.Disposable
import app.order5.RoutePoint
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface OrderActionsView : Disposable {

    fun showProgress()

    fun close()

    /**
     * Both the order id and the array, including each reason inside it, may be null.
     */
    fun showCancelReasons(orderId: String?, orderCancelReasons: Array<String?>?)

    fun openScreen(navigator: Navigator, routePoint: RoutePoint)

    fun showLocation(latitude: Double, longitude: Double)

    fun showAlert(title: String, message: String?)

    fun showToast(message: String)

    fun showDialog(title: String, message: String?)

    fun setPhoneEnabled(number: String?, enable: Boolean)

    fun navigateTo(navigator: Navigator, routePoint: RoutePoint)

    fun showMessage(msg: String)

    fun callClient(clientPhone: String)

}
