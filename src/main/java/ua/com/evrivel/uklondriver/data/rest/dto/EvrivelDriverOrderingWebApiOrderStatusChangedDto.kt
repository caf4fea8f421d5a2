/*
 * Carries an order id and its new status string, both nullable, as read from JSON by Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiOrderStatusChangedDto(
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
