package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All fields default to null, so value, groupCode, statistics and calculatedFrom can each be
 * missing independently.
 */
data class DriverKarmaDto(
    @field:c_2("value")
    val value: Int? = null,
    @field:c_2("group_code")
    val groupCode: String? = null,
    @field:c_2("orders_statistics")
    val ordersStatistics: DriverOrdersStatisticsDto? = null,
    @field:c_2("calculated_from")
    val calculatedFrom: Long? = null,
)
