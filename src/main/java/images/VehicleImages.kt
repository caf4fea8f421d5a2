/*
 * Maps each vehicle image kind to at most one string; the map may leave any kind out.
 */
package images

data class VehicleImages(val images: Map<VehicleImageType, String>) {
    /**
     * Eleven kinds: document sides followed by exterior and interior views of the vehicle.
     */
    enum class VehicleImageType {
        REGISTRATION_CERTIFICATE_FRONT,
        REGISTRATION_CERTIFICATE_REVERSE,
        INSURANCE_FRONT,
        TAXI_LICENSE_FRONT,
        TAXI_LICENSE_BACK,
        VEHICLE_FRONT,
        VEHICLE_BACK,
        VEHICLE_LEFT,
        VEHICLE_RIGHT,
        VEHICLE_SALON_FRONT,
        VEHICLE_SALON_BACK
    }
}
