package ua.com.evrivel.uklondriver.features.profile.vehicle

import ua.com.evrivel.uklondriver.features.base.mvp.NetworkAwareRouter

interface VehicleRouter : NetworkAwareRouter {
    /**
     * The url and accessToken are passed together to the change-vehicle screen.
     */
    fun startChangeVehicleScreen(url: String, accessToken: String)
}
