/*
 * Declares a disposable chat view that can close, navigate to a RoutePoint state through a
 * Navigator, and show an error message.
 */
package app.theme3

import app.order5.RoutePoint
import mvp.Disposable
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface ChatView : Disposable {
    fun close()
    fun navigateTo(navigator: Navigator, newState: RoutePoint)
    fun showError(message: String)
}
