/*
 * Declares the screen actions for geofencing, phone updates, logout and user personalization.
 */
package app.driver2

import app.brarotro.BrarotroUser

interface ScreenView {
    fun startGeofencing()
    fun updatePhone(phone: String)
    fun logout()
    fun personalize(brarotroUser: BrarotroUser)
}
