package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

data class EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto(

    @field:JsonName(value = "phone")
    val phone: String? = null,

    @field:JsonName(value = "template")
    val template: Template? = null,

) {

    /**
     * Each JsonName matches its constant's value; keep the two equal when adding a template.
     */
    enum class Template(val value: String) {
        @JsonName(value = "change_phone")
        CHANGE_PHONE("change_phone"),

        @JsonName(value = "add_card")
        ADD_CARD("add_card"),

        @JsonName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
