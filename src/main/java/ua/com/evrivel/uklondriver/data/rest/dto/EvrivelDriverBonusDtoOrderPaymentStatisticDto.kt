package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The only property may be null. Callers should not treat null as zero.
 */
data class EvrivelDriverBonusDtoOrderPaymentStatisticDto(
	@field:c_2("total_gross_income") val totalGrossIncome: Double? = null,
)
