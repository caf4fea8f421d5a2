package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Рейтинг водителя.
 *
 * @param value Значение рейтинга.
 * @param marksCount Количество оценок.
 */
data class EvrivelDriverGatewayRatingDto(
    @field:SerializedName("value")
    val value: Float? = null,
    @field:SerializedName("marks_count")
    val marksCount: Int? = null
)
