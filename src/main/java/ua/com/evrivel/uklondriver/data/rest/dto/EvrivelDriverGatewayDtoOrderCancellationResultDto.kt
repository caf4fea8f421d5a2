/*
 * Lists the cancellation result kinds with the same wire mapping as the cancel reason enum. Gson
 * uses the annotations, while decode and encode convert by hand.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoOrderCancellationResultDto(val value: String) {
    @SerializedName("unspecified")
    UNSPECIFIED("unspecified"),
    @SerializedName("karma")
    KARMA("karma"),
    @SerializedName("possible_fine")
    POSSIBLE_FINE("possible_fine"),
    @SerializedName("operator")
    OPERATOR("operator"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderCancellationResultDto? {
            if (data == null) return null
            val lc = data.toString().lowercase()
            // The first check matches a constant passed in directly. The second matches a string
            // such as "KARMA" to KARMA, ignoring case.
            return values().firstOrNull { data == it || lc == it.toString().lowercase() }
        }

        fun encode(data: Any?): String? =
            (data as? EvrivelDriverGatewayDtoOrderCancellationResultDto)?.let { it.toString() }
    }
}
