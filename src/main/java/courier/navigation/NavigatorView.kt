/*
 * Defines the callbacks the presenter drives: show the list with the current choice, close, report
 * a choice, or open an install link.
 */
package courier.navigation

import mvp.MvpView
import navigation.NavigationAdapter
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface NavigatorView : MvpView {

    fun showNavigators(navigators: List<NavigationAdapter.NavigationItem>, currentNavigator: Navigator)
    fun close()
    fun notifyNavigatorChosen()
    fun openInstallLink(url: String)
}
