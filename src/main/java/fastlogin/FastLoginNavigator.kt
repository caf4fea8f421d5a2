/*
 * Navigation contract for the fast-login screen, with routes to the login, fast-login and debug
 * screens.
 */
package fastlogin

import app.navigation3.MainNavigationView

interface FastLoginNavigator : MainNavigationView {
    fun showLoginScreen()

    fun showFastLoginScreen()

    fun openDebugScreen()
}
