package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so an instance can be built with named arguments, leaving unknown
 * details unset.
 */
data class EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto(
    @field:c_2("first_name")
    val firstName: String? = null,
    @field:c_2("last_name")
    val lastName: String? = null,
    @field:c_2("phone")
    val phone: String? = null,
    @field:c_2("date_of_birth_sec")
    val dateOfBirthSec: Long? = null,
    @field:c_2("bank_code")
    val bankCode: String? = null,
    @field:c_2("bank_name")
    val bankName: String? = null,
    @field:c_2("iban")
    val iban: String? = null,
    @field:c_2("region_id")
    val regionId: Int? = null,
)
