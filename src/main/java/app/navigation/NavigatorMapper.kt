/*
 * Converts navigation-app choices in both directions between the NavigationApp and Navigator
 * enums, matching each constant to the one with the same name, so a round trip returns the
 * starting value.
 */
package app.navigation

import app.navigation4.NavigationApp
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class NavigatorMapper {
    /**
     * With no else branch, a constant added to NavigationApp stops this compiling until it gets a
     * mapping.
     */
    fun toNavigator(navigator: NavigationApp): Navigator = when (navigator) {
        NavigationApp.NONE -> Navigator.NONE
        NavigationApp.GOOGLE_MAPS -> Navigator.GOOGLE_MAPS
        NavigationApp.TWO_GIS -> Navigator.TWO_GIS
        NavigationApp.WAZE -> Navigator.WAZE
        NavigationApp.YANDEX -> Navigator.YANDEX
        NavigationApp.NAVITEL -> Navigator.NAVITEL
        NavigationApp.MAPS_ME -> Navigator.MAPS_ME
        NavigationApp.CITY_GUIDE -> Navigator.CITY_GUIDE
        NavigationApp.HERE_WE_GO -> Navigator.HERE_WE_GO
    }

    /**
     * Mirrors toNavigator, so a constant added to Navigator needs a branch in both methods.
     */
    fun toNavigationApp(navigator: Navigator): NavigationApp = when (navigator) {
        Navigator.NONE -> NavigationApp.NONE
        Navigator.GOOGLE_MAPS -> NavigationApp.GOOGLE_MAPS
        Navigator.TWO_GIS -> NavigationApp.TWO_GIS
        Navigator.WAZE -> NavigationApp.WAZE
        Navigator.YANDEX -> NavigationApp.YANDEX
        Navigator.NAVITEL -> NavigationApp.NAVITEL
        Navigator.MAPS_ME -> NavigationApp.MAPS_ME
        Navigator.CITY_GUIDE -> NavigationApp.CITY_GUIDE
        Navigator.HERE_WE_GO -> NavigationApp.HERE_WE_GO
    }
}
