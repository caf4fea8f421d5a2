/*
 * Holds the driver profile object that Gson reads from JSON, with each property bound to its
 * snake_case key by SerializedName. Nested objects and lists map to their own DTO types, and
 * disability type maps to the inner enum.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Only uid and phone have no default, so the class has no no-arg constructor. Gson then builds it
 * without running the constructor: Kotlin defaults are not applied, and a JSON body that lacks uid
 * or phone leaves those non-null properties holding null.
 */
data class EvrivelDriverGatewayDriverMeDto(
    @SerializedName("uid") val uid: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("account_phone") val accountPhone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("driving_license")val drivingLicense: String?= null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("marks_count") val marksCount: Int? = null,
    @SerializedName("activation_status") val activationStatus: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("disability_type") val disabilityType: DisabilityType? = null,
    @SerializedName("completed_orders_count") val completedOrdersCount: Int? = null,
    @SerializedName("locale_id") val localeId: Int? = null,
    @SerializedName("karma") val karma: DriverKarmaDto? = null,
    @SerializedName("orders_statistics") val ordersStatistics: DriverOrdersStatisticsDto? = null,
    @SerializedName("dispatching") val dispatching: DispatchingDto? = null,
    @SerializedName("signal") val signal: Int? = null,
    @SerializedName("region_id") val regionId: Int? = null,
    @SerializedName("registration_region_id") val registrationRegionId: Int?= null,
    @SerializedName("fleets") val fleets: List<DriverMeFleetDto>? = null,
    @SerializedName("account_deleting_ticket_id") val accountDeletingTicketId: String? = null,
    @SerializedName("is_public_offer_accepted") val isPublicOfferAccepted: Boolean? = null,
    @SerializedName("tax_id_number") val taxIdNumber: String? = null,
    @SerializedName("tax_id") val taxId: EvrivelDriverGatewayDriverMeTaxIdDto? = null,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("payment_providers") val paymentProviders: List<EvrivelDriverGatewayDriverMePaymentProviderDto>? = null
) {
    // Gson picks a constant by its SerializedName, not by value. A wire string with no match, such
    // as "blind", becomes a null disabilityType rather than an error.
    @Suppress("unused")
    enum class DisabilityType(val value: String) {

        /**
         * Each constant's SerializedName and its value string are the same text. When adding or renaming
         * an entry, keep both in step so the wire name and value agree.
         */
        @SerializedName("none") NONE("none"),
        @SerializedName("hard_hearing") HARD_HEARING("hard_hearing"),
        @SerializedName("deaf") DEAF("deaf"),
        /**
         * This is an ordinary constant. It is chosen only when the JSON text is exactly this
         * string, and it is not a fallback for unknown values.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
