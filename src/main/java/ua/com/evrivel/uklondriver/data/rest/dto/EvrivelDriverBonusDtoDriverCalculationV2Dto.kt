package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every property is nullable with a null default, so an instance can be built with no arguments,
 * and callers must null-check each field before use.
 */
data class EvrivelDriverBonusDtoDriverCalculationV2Dto(
  @c_2("id") val id: String? = null,
  @c_2("driver_id") val driverId: String? = null,
  @c_2("program_id") val programId: String? = null,
  @c_2("order_acceptance_methods") val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,
  @c_2("order_products") val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,
  @c_2("products") val products: List<String>? = null,
  @c_2("program_type") val programType: ProgramType? = null,
  @c_2("program_status") val programStatus: ProgramStatus? = null,
  @c_2("program_name") val programName: String? = null,
  @c_2("period") val period: EvrivelDriverBonusDtoRangeDtoInt64? = null,
  @c_2("specification") val specification: EvrivelDriverBonusDtoBonusSpecificationV2Dto? = null,
  @c_2("calculation_source") val calculationSource: EvrivelDriverBonusDtoDriverCalculationSourceV2Dto? = null,
  @c_2("payment") val payment: EvrivelDriverBonusDtoBonusPaymentDto? = null,
  @c_2("bonus") val bonus: EvrivelDriverBonusDtoBonusDto? = null,
  @c_2("created_at") val createdAt: Long? = null
) {

  /**
   * Each constant's value string repeats its annotation argument; keep the two identical when
   * adding or renaming a constant.
   */
  enum class ProgramType(val value: String) {
    @c_2("unknown") UNKNOWN("unknown"),
    @c_2("weekly") WEEKLY("weekly"),
    @c_2("branding") BRANDING("branding"),
    @c_2("individual") INDIVIDUAL("individual"),
    @c_2("guaranteed_earnings") GUARANTEED_EARNINGS("guaranteed_earnings"),
    @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
  }

  /**
   * NONE and UNKNOWN_DEFAULT_OPEN_API are distinct constants, so a match over statuses must handle
   * both.
   */
  enum class ProgramStatus(val value: String) {
    @c_2("none") NONE("none"),
    @c_2("created") CREATED("created"),
    @c_2("approved") APPROVED("approved"),
    @c_2("failed") FAILED("failed"),
    @c_2("idle") IDLE("idle"),
    @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
  }
}
