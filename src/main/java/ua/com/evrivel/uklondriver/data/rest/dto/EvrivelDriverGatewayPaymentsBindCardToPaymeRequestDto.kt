package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Запит на привязку картки до Payme.
 *
 * @param pan Номер карты;
 * @param regionId Ссылка на регион;
 * @param expYear Год, до которого действительна карта;
 * @param expMonth Месяц, до которого действительна карта;
 */
data class EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto(
    @field:SerializedName("pan")
    val pan: String,
    @field:SerializedName("region_id")
    val regionId: Int,
    @field:SerializedName("exp_year")
    val expYear: Int,
    @field:SerializedName("exp_month")
    val expMonth: Int,
)
