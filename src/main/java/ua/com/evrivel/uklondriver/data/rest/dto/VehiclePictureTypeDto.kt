/*
 * Maps each vehicle picture type to its JSON wire string. Gson uses the SerializedName tags, while
 * encode and decode turn entries into that same string and back.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class VehiclePictureTypeDto(val value: String) {
    @SerializedName("driver_car_front_photo") DRIVER_CAR_FRONT_PHOTO("driver_car_front_photo"),
    @SerializedName("driver_car_sight_photo") DRIVER_CAR_SIGHT_PHOTO("driver_car_sight_photo"),
    @SerializedName("driver_car_right_sight_photo") DRIVER_CAR_RIGHT_SIGHT_PHOTO("driver_car_right_sight_photo"),
    @SerializedName("driver_car_back_photo") DRIVER_CAR_BACK_PHOTO("driver_car_back_photo"),
    @SerializedName("vehicle_interior_front_photo") VEHICLE_INTERIOR_FRONT_PHOTO("vehicle_interior_front_photo"),
    @SerializedName("vehicle_interior_back_photo") VEHICLE_INTERIOR_BACK_PHOTO("vehicle_interior_back_photo"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString() = value

    companion object {
        fun encode(value: Any?) = if (value is VehiclePictureTypeDto) "$value" else null
        /**
         * Matching ignores case, so "Driver_Car_Back_Photo" gives DRIVER_CAR_BACK_PHOTO. A null
         * input becomes the text "null", which matches no entry, so the result is null.
         */
        fun decode(value: Any?): VehiclePictureTypeDto? = values().firstOrNull { "$value".lowercase() == "$it".lowercase() }
    }
}
