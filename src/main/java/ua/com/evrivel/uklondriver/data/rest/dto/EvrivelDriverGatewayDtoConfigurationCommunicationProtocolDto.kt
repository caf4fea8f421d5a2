package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto
 */

// *************************************************
//                 DTO EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto
// *************************************************

enum class EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto(val value: String) {
    @SerializedName("MTS")
    MTS("MTS"),

    @SerializedName("Evrivel")
    EVRIVEL("Evrivel"),

    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    ;

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto? {
            // Compares against toString, the wire value, ignoring case, so "evrivel" and "EVRIVEL"
            // both decode to EVRIVEL; null or an unmatched string gives null.
            return data?.toString()?.lowercase().let { stringData ->
                entries.find { data === it || stringData == it.toString().lowercase() }
            }
        }

        /**
         * Gives null for anything not of this enum type, including a plain string like "MTS".
         */
        fun encode(data: Any?): String? = (data as? EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto)?.toString()
    }
}
