/*
 * Holds a phone number and an optional driverId for one user.
 */
package app.brarotro

data class BrarotroUser(
    val driverId: String?,
    val phone: String
)
