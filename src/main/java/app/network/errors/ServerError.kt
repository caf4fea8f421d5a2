/*
 * Models the JSON error body Gson reads: one top-level "error" object whose fields map to
 * snake_case keys.
 */
package app.network.errors

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class ServerError(@SerializedName("error") val error: Error) {
    /**
     * model_errors stays a raw JsonObject, so callers read its contents themselves.
     */
    data class Error(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("sub_code") val subCode: Int = 0,
        @SerializedName("sub_code_description") val subCodeDescription: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("model_errors") val modelErrors: JsonObject? = null,
    )
}
