/*
 * Driver availability states, each paired with the string held in state.
 */
package ua.com.evrivel.uklondriver.base.model.driverstate

enum class DriverState(val state: String) {
    FREE("advanced"),
    BUSY("idle"),
    UNAVAILABLE("")
}
