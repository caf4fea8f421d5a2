/*
 * Gson-mapped wrapper around a list of bonus requirement rules; items stays null, not empty, when
 * the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServicePromotionsWebApiDtoSharedDriverPromotionBonusRequirementsDto(
    @SerializedName("items")
    val items: List<EvrivelDriverServicePromotionsWebApiDtoSharedDriverPromotionBonusRequirementsRuleDto>? = null,
)
