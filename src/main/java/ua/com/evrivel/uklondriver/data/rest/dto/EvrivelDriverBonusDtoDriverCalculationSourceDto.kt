/*
 * Gson-mapped inputs that a bonus calculation was based on: the driver rating plus order and
 * payment statistics, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoDriverCalculationSourceDto(
    @SerializedName("rating")
    val rating: Double? = null,

    @SerializedName("orders")
    val orders: EvrivelDriverBonusDtoOrderStatisticDto? = null,

    @SerializedName("payments")
    val payments: EvrivelDriverBonusDtoOrderPaymentStatisticDto? = null
)
