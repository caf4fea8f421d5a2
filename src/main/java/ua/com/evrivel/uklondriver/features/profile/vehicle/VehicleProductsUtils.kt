/*
 * Turns raw product codes, product values and ride-condition codes into localized display text
 * through getStringL. Each lookup lowercases its input first, so matching ignores case. Any
 * unknown code or value comes back unchanged instead of failing. parseProductValue picks a value
 * table by product code, and only three codes have one. parseProductType gives the title the
 * complex product screen shows in its toolbar.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle

import android.content.Context
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.utils.locale.getStringL

/**
 * Example: code "Transmission_Type" with value "AUTO" lowercases to transmission_type and auto and
 * returns the automatic transmission string. Code "kids" with any value returns the value as
 * given, since only the transmission, delivery and car seat codes have tables.
 */
fun parseProductValue(code: String, value: String, context: Context): String {
    return when (code.lowercase()) {
        "transmission_type" -> parseTransmissionType(value, context)
        "delivery_type" -> parseDeliveryType(value, context)
        "car_seat_type" -> parseCarSeatType(value, context)
        else -> value
    }
}

/**
 * Child seat values. Only forward_facing and booster are mapped.
 */
private fun parseCarSeatType(value: String, context: Context): String {
    return when (value.lowercase()) {
        "forward_facing" -> context.getStringL(R.string.vehicle_product_kids_forward_facing)
        "booster" -> context.getStringL(R.string.vehicle_product_kids_booster)
        else -> value
    }
}

private fun parseDeliveryType(value: String, context: Context): String {
    return when (value.lowercase()) {
        "to_door" -> context.getStringL(R.string.delivery_type_to_door_vehicle)
        "by_address" -> context.getStringL(R.string.delivery_type_by_address_vehicle)
        else -> value
    }
}

private fun parseTransmissionType(value: String, context: Context): String {
    return when (value.lowercase()) {
        "manual" -> context.getStringL(R.string.vehicle_product_driver_manual)
        "auto" -> context.getStringL(R.string.vehicle_product_driver_auto)
        else -> value
    }
}

/**
 * "premium" maps to the comfort string, and "pool" reuses a string from the extended filters set
 * rather than a vehicle product one.
 */
fun parseProductType(code: String, context: Context): String {
    return when (code.lowercase()) {
        "covidprotected" -> context.getStringL(R.string.vehicle_product_covid_protected)
        "driver" -> context.getStringL(R.string.vehicle_product_driver)
        "econom" -> context.getStringL(R.string.vehicle_product_econom)
        "business" -> context.getStringL(R.string.vehicle_product_business)
        "premium" -> context.getStringL(R.string.vehicle_product_comfort)
        "kids" -> context.getStringL(R.string.vehicle_product_kids)
        "pool" -> context.getStringL(R.string.extended_filters_pool)
        "green" -> context.getStringL(R.string.vehicle_product_green)
        "wagon" -> context.getStringL(R.string.vehicle_product_wagon)
        "delivery" -> context.getStringL(R.string.vehicle_product_delivery)
        "standard" -> context.getStringL(R.string.vehicle_product_standard)
        else -> code
    }
}

/**
 * Multiword conditions are accepted both joined and with underscores, so "BabyChair" and
 * "baby_chair" give the same text. Single-word codes such as animal or silence have one spelling.
 */
fun parseRideCondition(code: String, context: Context): String {
    return when (code.lowercase()) {
        "courierdelivery", "courier_delivery" -> context.getStringL(R.string.vehicle_product_condition_courier)
        "animal" -> context.getStringL(R.string.vehicle_product_condition_animal)
        "withsign", "with_sign" -> context.getStringL(R.string.vehicle_product_condition_with_sign)
        "englishspeaker", "english_speaker" -> context.getStringL(R.string.vehicle_product_condition_english_speaker)
        "baggage" -> context.getStringL(R.string.vehicle_product_condition_baggage)
        "babychair", "baby_chair" -> context.getStringL(R.string.vehicle_product_condition_baby_chair)
        "nonsmoker", "non_smoker" -> context.getStringL(R.string.vehicle_product_condition_non_smoker)
        "conditioner" -> context.getStringL(R.string.vehicle_product_condition_conditioner)
        "silence" -> context.getStringL(R.string.vehicle_product_condition_silence)
        else -> code
    }
}
