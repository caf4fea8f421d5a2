/*
 * Holds the registration details a driver submits for payouts: name, phone, birth date, bank and
 * IBAN data, and a region id. Gson maps each field to its snake_case JSON key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * Callers must check each field before using it.
 */
data class EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto(
    @field:SerializedName("first_name")
    val firstName: String? = null,
    @field:SerializedName("last_name")
    val lastName: String? = null,
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("date_of_birth_sec")
    val dateOfBirthSec: Long? = null,
    @field:SerializedName("bank_code")
    val bankCode: String? = null,
    @field:SerializedName("bank_name")
    val bankName: String? = null,
    @field:SerializedName("iban")
    val iban: String? = null,
    @field:SerializedName("region_id")
    val regionId: Int? = null,
)
