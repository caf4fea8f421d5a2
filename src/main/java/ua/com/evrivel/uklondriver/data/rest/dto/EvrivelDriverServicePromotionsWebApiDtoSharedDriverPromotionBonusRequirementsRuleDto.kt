package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * amount and currency are separate nullable fields, so either may arrive without the other.
 */
data class EvrivelDriverServicePromotionsWebApiDtoSharedDriverPromotionBonusRequirementsRuleDto(
    @c_2("orders_total_count") val ordersTotalCount: Int? = null,
    @c_2("orders_in_business_time_count") val ordersInBusinessTimeCount: Int? = null,
    @c_2("cancellations_percentage") val cancellationsPercentage: Int? = null,
    @c_2("amount") val amount: Double? = null,
    @c_2("currency") val currency: String? = null,
)
