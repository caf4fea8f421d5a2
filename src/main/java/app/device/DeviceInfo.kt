/*
 * Declares device details callers can read; model and manufacturer may be null.
 */
package app.device

interface DeviceInfo {
    fun getSdkVersion(): String
    fun getModel(): String?
    fun getManufacturer(): String?
    fun getLanguage(): String
}
