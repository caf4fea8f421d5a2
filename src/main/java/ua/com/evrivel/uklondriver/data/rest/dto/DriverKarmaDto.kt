/*
 * Gson model of a driver's karma, with a value, a group code, nested DriverOrdersStatisticsDto
 * order statistics and a Long calculatedFrom, all optional.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class DriverKarmaDto(
    @field:SerializedName("value")
    val value: Int? = null,
    @field:SerializedName("group_code")
    val groupCode: String? = null,
    @field:SerializedName("orders_statistics")
    val ordersStatistics: DriverOrdersStatisticsDto? = null,
    @field:SerializedName("calculated_from")
    val calculatedFrom: Long? = null,
)
