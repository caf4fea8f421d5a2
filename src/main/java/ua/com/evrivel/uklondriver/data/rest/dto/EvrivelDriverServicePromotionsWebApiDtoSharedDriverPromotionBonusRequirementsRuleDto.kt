/*
 * One bonus requirement rule as Gson reads it: order counts, a cancellation percentage, and an
 * amount with its currency string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServicePromotionsWebApiDtoSharedDriverPromotionBonusRequirementsRuleDto(
    @SerializedName("orders_total_count") val ordersTotalCount: Int? = null,
    @SerializedName("orders_in_business_time_count") val ordersInBusinessTimeCount: Int? = null,
    @SerializedName("cancellations_percentage") val cancellationsPercentage: Int? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("currency") val currency: String? = null,
)
