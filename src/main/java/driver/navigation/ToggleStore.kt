/*
 * Contract for reading and writing a single on/off Boolean value.
 */
package driver.navigation

interface ToggleStore {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
