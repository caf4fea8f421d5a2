/*
 * Request body that sends the delivery confirmation code; by default Gson leaves a null code out.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto(
    @field:SerializedName("confirmation_code")
    val confirmationCode: String? = null
)
