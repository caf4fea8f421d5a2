/*
 * Holds one driver's bonus calculation as Gson reads it from JSON. The data class mirrors the
 * snake_case keys through @SerializedName and nests enums for the program type and status. Every
 * property is nullable with a null default, so a key absent from the payload leaves that property
 * null rather than failing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Kotlin generates a no-argument constructor because every parameter has a default, so Gson can
 * build instances through it.
 */
data class EvrivelDriverBonusDtoDriverCalculationV2Dto(
  @SerializedName("id") val id: String? = null,
  @SerializedName("driver_id") val driverId: String? = null,
  @SerializedName("program_id") val programId: String? = null,
  @SerializedName("order_acceptance_methods") val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,
  @SerializedName("order_products") val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,
  @SerializedName("products") val products: List<String>? = null,
  @SerializedName("program_type") val programType: ProgramType? = null,
  @SerializedName("program_status") val programStatus: ProgramStatus? = null,
  @SerializedName("program_name") val programName: String? = null,
  @SerializedName("period") val period: EvrivelDriverBonusDtoRangeDtoInt64? = null,
  @SerializedName("specification") val specification: EvrivelDriverBonusDtoBonusSpecificationV2Dto? = null,
  @SerializedName("calculation_source") val calculationSource: EvrivelDriverBonusDtoDriverCalculationSourceV2Dto? = null,
  @SerializedName("payment") val payment: EvrivelDriverBonusDtoBonusPaymentDto? = null,
  @SerializedName("bonus") val bonus: EvrivelDriverBonusDtoBonusDto? = null,
  @SerializedName("created_at") val createdAt: Long? = null
) {

  /**
   * Each constant carries its wire string twice: once in the annotation Gson matches on, and once
   * in value for code that needs the raw string.
   */
  enum class ProgramType(val value: String) {
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("weekly") WEEKLY("weekly"),
    @SerializedName("branding") BRANDING("branding"),
    @SerializedName("individual") INDIVIDUAL("individual"),
    @SerializedName("guaranteed_earnings") GUARANTEED_EARNINGS("guaranteed_earnings"),
    /**
     * Any other program type string has no matching constant here.
     */
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
  }

  /**
   * The annotations map JSON strings to these constants, so the wire spelling can differ from the
   * constant name.
   */
  enum class ProgramStatus(val value: String) {
    @SerializedName("none") NONE("none"),
    @SerializedName("created") CREATED("created"),
    @SerializedName("approved") APPROVED("approved"),
    @SerializedName("failed") FAILED("failed"),
    @SerializedName("idle") IDLE("idle"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
  }
}
