/*
 * Holds one driver's bonus-program calculation as parsed by Gson from JSON, including program
 * identity and status, period, specification, source statistics, payment and the resulting bonus.
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor.
 * Gson can build the object through it, and any key missing from the JSON stays null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoDriverCalculationDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("driver_id")
    val driverId: String? = null,

    @SerializedName("program_id")
    val programId: String? = null,

    @SerializedName("order_acceptance_methods")
    val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,

    @SerializedName("order_products")
    val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,

    @SerializedName("products")
    val products: List<String>? = null,

    @SerializedName("program_type")
    val programType: ProgramType? = null,

    @SerializedName("program_status")
    val programStatus: ProgramStatus? = null,

    @SerializedName("program_name")
    val programName: String? = null,

    @SerializedName("period")
    val period: EvrivelDriverBonusDtoRangeDtoInt64? = null,

    @SerializedName("specification")
    val specification: EvrivelDriverBonusDtoBonusSpecificationDto? = null,

    @SerializedName("calculation_source")
    val calculationSource: EvrivelDriverBonusDtoDriverCalculationSourceDto? = null,

    @SerializedName("payment")
    val payment: EvrivelDriverBonusDtoBonusPaymentDto? = null,

    @SerializedName("bonus")
    val bonus: EvrivelDriverBonusDtoBonusDto? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null
) {
    /**
     * Gson matches the incoming string against each constant's SerializedName. A string not listed
     * here decodes to null rather than failing, so programStatus can be null even when the key is
     * present.
     */
    enum class ProgramStatus(val value: String) {
        @SerializedName("none")
        NONE("none"),

        @SerializedName("created")
        CREATED("created"),

        @SerializedName("approved")
        APPROVED("approved"),

        @SerializedName("failed")
        FAILED("failed"),

        @SerializedName("idle")
        IDLE("idle"),

        /**
         * Chosen only when the JSON carries exactly this string; it does not catch unlisted
         * values.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * The value property repeats each constant's wire string so code can compare or send it
     * without Gson. An unlisted program_type string also decodes to null.
     */
    enum class ProgramType(val value: String) {
        @SerializedName("unknown")
        UNKNOWN("unknown"),

        @SerializedName("weekly")
        WEEKLY("weekly"),

        @SerializedName("branding")
        BRANDING("branding"),

        @SerializedName("individual")
        INDIVIDUAL("individual"),

        @SerializedName("guaranteed_earnings")
        GUARANTEED_EARNINGS("guaranteed_earnings"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
