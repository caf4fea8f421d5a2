package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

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
    @field:SerializedName("region")
    val region: Int,
    @field:SerializedName("currency")
    val currency: String,
    @field:SerializedName("rating")
    val rating: EvrivelDriverBonusDtoRatingDto? = null,
    @field:SerializedName("orders")
    val orders: EvrivelDriverBonusDtoOrdersDto? = null,
    @field:SerializedName("time")
    val time: List<EvrivelDriverBonusDtoRangeDtoString>? = null,
    @field:SerializedName("days")
    val days: List<String>? = null,
    @field:SerializedName("time_zone")
    val timeZone: String? = null,
    @field:SerializedName("distance")
    val distance: EvrivelDriverBonusDtoRangeDtoInt64? = null,
)
