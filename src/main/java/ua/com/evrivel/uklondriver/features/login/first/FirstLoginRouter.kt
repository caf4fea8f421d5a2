/*
 * Navigation targets for the first login screen: login, fast login, a registration URL, and a Play
 * Store app listing.
 */
package ua.com.evrivel.uklondriver.features.login.first

import com.dzaitsev.rxviper.Router

interface FirstLoginRouter : Router {

    fun goToLoginActivity()

    fun goToRegistrationActivity(partnerEvrivelUrl: String)

    fun goToPlayStoreRiderApp(packageName: String)

    fun goToFastLoginActivity()

}
