/*
 * Links each vehicle photo kind to its string code.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

enum class VehicleImageType(val type: String) {
    CAR_FRONT_PHOTO("driver_car_front_photo"),
    CAR_SIGHT_PHOTO("driver_car_sight_photo"),
    CAR_RIGHT_SIGHT_PHOTO("driver_car_right_sight_photo"),
    CAR_BACK_PHOTO("driver_car_back_photo"),
    INTERIOR_FRONT_PHOTO("vehicle_interior_front_photo"),
    INTERIOR_BACK_PHOTO("vehicle_interior_back_photo");

    companion object {
        /**
         * Scans the entries in declaration order and returns null when no code matches exactly,
         * since the comparison is case-sensitive.
         */
        fun getType(type: String): VehicleImageType? = values().firstOrNull { it.type == type }
    }
}
