/*
 * Holds courier wallet-to-card transfer limits that Gson reads from JSON under the snake_case
 * keys; every field defaults to null, so a key missing from the payload stays null, not zero.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoConfigurationCourierPaymentConfigurationDto(
    @field:SerializedName("wallet_card_transfer_amount_min") val walletCardTransferAmountMin: Double? = null,
    @field:SerializedName("wallet_card_transfer_amount_max") val walletCardTransferAmountMax: Double? = null,
    @field:SerializedName("wallet_card_transfer_max_count_per_day") val walletCardTransferMaxCountPerDay: Int? = null,
    @field:SerializedName("wallet_card_transfer_max_amount_per_day") val walletCardTransferMaxAmountPerDay: Double? = null,
)
