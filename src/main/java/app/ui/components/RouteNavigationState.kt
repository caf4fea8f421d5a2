/*
 * Tells whether a route can open in navigators: a list of them, or None.
 */
package app.ui.components

import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

sealed class RouteNavigationState {
    class Navigators(val navigators: List<Navigator>) : RouteNavigationState()
    data object None : RouteNavigationState()
}
