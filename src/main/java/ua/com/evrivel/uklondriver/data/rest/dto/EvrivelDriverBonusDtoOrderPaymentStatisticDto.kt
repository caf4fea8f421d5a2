/*
 * Wraps one optional total gross income figure that Gson reads from JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoOrderPaymentStatisticDto(
	@field:SerializedName("total_gross_income") val totalGrossIncome: Double? = null,
)
