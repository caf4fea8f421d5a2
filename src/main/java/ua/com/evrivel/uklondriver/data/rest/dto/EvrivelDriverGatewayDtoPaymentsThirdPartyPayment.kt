package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Здійснення платежу для стороннього отримувача
 *
 * @param feeType Тип комісії
 * @param amount Сума
 * @param paysFor Сторонній платіж для
 */
data class EvrivelDriverGatewayDtoPaymentsThirdPartyPayment (

    @c_2("fee_type")
    val feeType: FeeType? = null,

    @c_2("amount")
    val amount: Double? = null,

    @c_2("pays_for")
    val paysFor: List<PaysFor>? = null

) {

    /**
     * Besides CASH, an exhaustive when over this enum must also handle UNKNOWN_DEFAULT_OPEN_API.
     */
    enum class FeeType(val value: String){
        @c_2("cash") CASH("cash"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

    enum class PaysFor(val value: String){
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("parcel_delivery") PARCEL_DELIVERY("parcel_delivery"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }


}
