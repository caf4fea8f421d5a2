/*
 * Two driver reply outcomes, each tied to a private string code.
 */
package app.domain

enum class DriverResponse(private val value: String) {
    DRIVER_REJECT("driver_reject"),
    DRIVER_TIMEOUT("driver_timeout")
}
