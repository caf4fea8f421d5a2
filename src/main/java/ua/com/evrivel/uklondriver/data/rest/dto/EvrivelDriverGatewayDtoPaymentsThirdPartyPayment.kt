/*
 * Gson-mapped DTO for a payment made for a third-party recipient: a fee type, a plain Double
 * amount rather than a money object, and a list of what it pays for, with both kinds constrained
 * to fixed enums and every field defaulting to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Здійснення платежу для стороннього отримувача
 *
 * @param feeType Тип комісії
 * @param amount Сума
 * @param paysFor Сторонній платіж для
 */
data class EvrivelDriverGatewayDtoPaymentsThirdPartyPayment (

    @SerializedName("fee_type")
    val feeType: FeeType? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("pays_for")
    val paysFor: List<PaysFor>? = null

) {

    /**
     * Gson leaves feeType null for any JSON string other than these two.
     */
    enum class FeeType(val value: String){
        @SerializedName("cash") CASH("cash"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

    /**
     * paysFor is a list, so one payment can carry several of these values.
     */
    enum class PaysFor(val value: String){
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("parcel_delivery") PARCEL_DELIVERY("parcel_delivery"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }


}
