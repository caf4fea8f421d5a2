package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoOrderRiderDetailsDto(

    @c_2("name")
    val name: String? = null,

    @c_2("phone")
    val phone: String? = null,

)
