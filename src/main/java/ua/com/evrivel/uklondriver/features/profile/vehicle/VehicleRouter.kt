/*
 * Navigation for the vehicle screen: it opens vehicle change at a URL with a token.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle

import mvp.Disposable

interface VehicleRouter : Disposable {
    fun startChangeVehicleScreen(url: String, accessToken: String)
}
