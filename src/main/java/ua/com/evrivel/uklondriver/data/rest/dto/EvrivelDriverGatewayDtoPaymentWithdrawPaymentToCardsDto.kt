/*
 * Wraps a list of single-card entries plus one settings object whose type differs from the
 * per-card settings held inside each entry.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardsDto(
    @field:SerializedName("cards")
    val cards: List<EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardDto>? = null,
    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawToCardSettingsV2Dto? = null,
)
