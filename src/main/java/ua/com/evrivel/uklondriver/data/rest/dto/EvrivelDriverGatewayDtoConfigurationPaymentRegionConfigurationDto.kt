/*
 * Holds a region's payment settings as read by Gson: the payment provider, the recharge amount
 * range, the wallet-to-card transfer amount range, daily count and amount caps for those
 * transfers, and whether a P2P tax ID number is required. Every property is nullable with a null
 * default, so a key missing from the JSON leaves that property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Each min and max pair is stored as received; nothing in this class checks that a min is at most
 * its max.
 */
data class EvrivelDriverGatewayDtoConfigurationPaymentRegionConfigurationDto(

    @field:SerializedName(value = "payment_system")
    val paymentSystem: PaymentSystem? = null,

    @field:SerializedName(value = "recharge_amount_min")
    val rechargeAmountMin: Double? = null,

    @field:SerializedName(value = "recharge_amount_max")
    val rechargeAmountMax: Double? = null,

    @field:SerializedName(value = "wallet_card_transfer_amount_min")
    val walletCardTransferAmountMin: Double? = null,

    @field:SerializedName(value = "wallet_card_transfer_amount_max")
    val walletCardTransferAmountMax: Double? = null,

    @field:SerializedName(value = "wallet_card_transfer_max_count_per_day")
    val walletCardTransferMaxCountPerDay: Int? = null,

    @field:SerializedName(value = "wallet_card_transfer_max_amount_per_day")
    val walletCardTransferMaxAmountPerDay: Double? = null,

    @field:SerializedName(value = "is_p2p_tax_id_number_required")
    val isP2pTaxIdNumberRequired: Boolean? = null,

) {

    /**
     * Each constant's SerializedName and value hold the same string; keep them identical when adding a
     * provider.
     */
    enum class PaymentSystem(val value: String) {
        /**
         * Gson matches the incoming JSON string against these SerializedName values; a string that
         * matches none leaves paymentSystem null rather than picking a constant.
         */
        @SerializedName(value = "fondy")
        FONDY("fondy"),

        @SerializedName(value = "way_for_pay")
        WAY_FOR_PAY("way_for_pay"),

        @SerializedName(value = "ua_pay")
        UA_PAY("ua_pay"),

        @SerializedName(value = "kapital_bank")
        KAPITAL_BANK("kapital_bank"),

        @SerializedName(value = "unlimint")
        UNLIMINT("unlimint"),

        @SerializedName(value = "upay")
        UPAY("upay"),

        @SerializedName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
