package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Bonus specification with all limitations
 *
 * @param region Identifier of the region
 * @param currency Currency of the bonus
 * @param rating Bonus rating limitation
 * @param orders Bonus orders amount limitation
 * @param time Bonus time range limitation
 * @param days Bonus days of week limitation
 * @param timeZone Time zone of the bonus time ranges
 * @param distance Bonus orders distance limitation
 */
data class EvrivelDriverBonusDtoBonusSpecificationDto(
    @field:c_2("region")
    val region: Int,
    @field:c_2("currency")
    val currency: String,
    @field:c_2("rating")
    val rating: EvrivelDriverBonusDtoRatingDto? = null,
    @field:c_2("orders")
    val orders: EvrivelDriverBonusDtoOrdersDto? = null,
    @field:c_2("time")
    val time: List<EvrivelDriverBonusDtoRangeDtoString>? = null,
    @field:c_2("days")
    val days: List<String>? = null,
    @field:c_2("time_zone")
    val timeZone: String? = null,
    @field:c_2("distance")
    val distance: EvrivelDriverBonusDtoRangeDtoInt64? = null,
)
