package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null items differs from an empty list, so callers handle both.
 */
data class EvrivelDriverServicePromotionsWebApiDtoSharedDriverPromotionBonusRequirementsDto(
    @c_2("items")
    val items: List<EvrivelDriverServicePromotionsWebApiDtoSharedDriverPromotionBonusRequirementsRuleDto>? = null,
)
