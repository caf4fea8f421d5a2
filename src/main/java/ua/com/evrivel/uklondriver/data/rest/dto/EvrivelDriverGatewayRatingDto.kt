package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Рейтинг водителя.
 *
 * @param value Значение рейтинга.
 * @param marksCount Количество оценок.
 */
data class EvrivelDriverGatewayRatingDto(
    @field:c_2("value")
    val value: Float? = null,
    @field:c_2("marks_count")
    val marksCount: Int? = null
)
