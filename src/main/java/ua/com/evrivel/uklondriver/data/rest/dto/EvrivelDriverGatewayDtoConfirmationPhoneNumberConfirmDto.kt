/*
 * Gson body carrying a phone number and the template to use for confirming it. Both properties are
 * nullable with null defaults, so either one may be absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto(

    @field:SerializedName(value = "phone")
    val phone: String? = null,

    @field:SerializedName(value = "template")
    val template: Template? = null,

) {

    /**
     * Each SerializedName matches its constant's value; keep the two equal when adding a template.
     */
    enum class Template(val value: String) {
        /**
         * Gson uses these SerializedName strings to read and write template; the value property
         * plays no part in that mapping.
         */
        @SerializedName(value = "change_phone")
        CHANGE_PHONE("change_phone"),

        @SerializedName(value = "add_card")
        ADD_CARD("add_card"),

        @SerializedName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
