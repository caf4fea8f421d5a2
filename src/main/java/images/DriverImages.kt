/*
 * Holds at most one string for each of three driver image kinds, keyed by the nested enum.
 */
package images

data class DriverImages(val images: Map<DriverImageType, String>) {
    enum class DriverImageType {
        DRIVER_LICENSE_FRONT,
        DRIVER_LICENSE_BACK,
        RESIDENCE
    }
}
