package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Запит на привязку картки до Payme.
 *
 * @param pan Номер карты;
 * @param regionId Ссылка на регион;
 * @param expYear Год, до которого действительна карта;
 * @param expMonth Месяц, до которого действительна карта;
 */
data class EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto(
    @field:c_2("pan")
    val pan: String,
    @field:c_2("region_id")
    val regionId: Int,
    @field:c_2("exp_year")
    val expYear: Int,
    @field:c_2("exp_month")
    val expMonth: Int,
)
