/*
 * Single navigation action for the register status screen: going back to login.
 */
package ua.com.evrivel.uklondriver.features.login.register

import com.dzaitsev.rxviper.Router

interface RegisterStatusRouter : Router {
    fun goToLogin()
}
