package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Only uid and phone lack defaults, so every payload must carry them. All other fields fall back
 * to null when absent, and callers must handle that rather than assume a value.
 */
data class EvrivelDriverGatewayDriverMeDto(
    @JsonName("uid") val uid: String,
    @JsonName("phone") val phone: String,
    @JsonName("first_name") val firstName: String? = null,
    @JsonName("last_name") val lastName: String? = null,
    @JsonName("account_phone") val accountPhone: String? = null,
    @JsonName("email") val email: String? = null,
    @JsonName("driving_license")val drivingLicense: String?= null,
    @JsonName("rating") val rating: Float? = null,
    @JsonName("marks_count") val marksCount: Int? = null,
    @JsonName("activation_status") val activationStatus: String? = null,
    @JsonName("avatar") val avatar: String? = null,
    @JsonName("disability_type") val disabilityType: DisabilityType? = null,
    @JsonName("completed_orders_count") val completedOrdersCount: Int? = null,
    @JsonName("locale_id") val localeId: Int? = null,
    @JsonName("karma") val karma: DriverKarmaDto? = null,
    @JsonName("orders_statistics") val ordersStatistics: DriverOrdersStatisticsDto? = null,
    @JsonName("dispatching") val dispatching: DispatchingDto? = null,
    @JsonName("signal") val signal: Int? = null,
    @JsonName("region_id") val regionId: Int? = null,
    @JsonName("registration_region_id") val registrationRegionId: Int?= null,
    @JsonName("fleets") val fleets: List<DriverMeFleetDto>? = null,
    @JsonName("account_deleting_ticket_id") val accountDeletingTicketId: String? = null,
    @JsonName("is_public_offer_accepted") val isPublicOfferAccepted: Boolean? = null,
    @JsonName("tax_id_number") val taxIdNumber: String? = null,
    @JsonName("tax_id") val taxId: EvrivelDriverGatewayDriverMeTaxIdDto? = null,
    @JsonName("pin") val pin: String? = null,
    @JsonName("payment_providers") val paymentProviders: List<EvrivelDriverGatewayDriverMePaymentProviderDto>? = null
) {
    @Suppress("unused")
    enum class DisabilityType(val value: String) {

        /**
         * Each constant's JsonName and its value string are the same text. When adding or renaming
         * an entry, keep both in step so the wire name and value agree.
         */
        @JsonName("none") NONE("none"),
        @JsonName("hard_hearing") HARD_HEARING("hard_hearing"),
        @JsonName("deaf") DEAF("deaf"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
