/*
 * Ties each driver document or vehicle photo kind to a private key string, and findByKey maps a
 * key back to its entry.
 */
package app.domain

enum class DriverDocumentType(private val key: String) {
    REGISTRATION_CERTIFICATE_FRONT("driver_vehicle_registration_front_copy"),
    REGISTRATION_CERTIFICATE_REVERSE  ("driver_vehicle_registration_reverse_copy"),
    INSURANCE_FRONT("driver_insurance_front_copy"),
    TAXI_LICENSE_FRONT("driver_taxi_license_front_copy"),
    /**
     * Entry names and keys do not always line up, as with BACK versus reverse, so look entries up
     * by key, not by name.
     */
    TAXI_LICENSE_BACK("driver_taxi_license_reverse_copy"),
    VEHICLE_FRONT("driver_car_front_photo"),
    VEHICLE_BACK("driver_car_back_photo"),
    VEHICLE_LEFT("driver_car_sight_photo"),
    VEHICLE_RIGHT("driver_car_right_sight_photo"),
    VEHICLE_SALON_FRONT("vehicle_interior_front_photo"),
    VEHICLE_SALON_BACK("vehicle_interior_back_photo");

    /**
     * findByKey matches exactly and is case-sensitive; a null or unknown key returns null.
     */
    companion object {
        // Lookup by key, null when nothing matches
        fun findByKey(key: String?): DriverDocumentType? =
            DriverDocumentType.entries.find { it.key == key }
    }
}
