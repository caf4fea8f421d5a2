/*
 * Callbacks the presenter uses to drive the sheet: show the list with its current choice, open an
 * install URL, report a change, or close.
 */
package app.settings.navigation

import mvp.MvpView
import navigation.NavigationAdapter
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface NavigatorView : MvpView {

    fun showNavigators(navigators: List<NavigationAdapter.NavigationItem>, currentNavigator: Navigator)

    fun openUrl(url: String)

    fun onNavigatorChanged()

    fun close()
}
