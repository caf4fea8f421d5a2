/*
 * Lists success sub-codes. Gson maps each entry to its SerializedName string, and encode and
 * decode convert between entries and those same strings by hand.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayWebApiDTOWebApiSuccessApiSuccessSubCode(val value : String) {
    @SerializedName("Completed") COMPLETED("Completed"),

    @SerializedName("AuthorizeCompleted") AUTHORIZE_COMPLETED("AuthorizeCompleted"),

    @SerializedName("NeedRegisterUser") NEED_REGISTER_USER("NeedRegisterUser"),

    @SerializedName("BindAccountCompleted") BIND_ACCOUNT_COMPLETED("BindAccountCompleted"),

    @SerializedName("RegisterUserComlited") REGISTER_USER_COMLITED("RegisterUserComlited"),

    @SerializedName("PasswordSentOnPhone") PASSWORD_SENT_ON_PHONE("PasswordSentOnPhone"),

    @SerializedName("PasswordSentOnEmail") PASSWORD_SENT_ON_EMAIL("PasswordSentOnEmail"),

    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the wire string, which encode's string template and decode's comparison both rely
     * on.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Anything that is not an entry, plain strings included, encodes to null; COMPLETED
         * encodes to "Completed".
         */
        fun encode(data: Any?): kotlin.String? = if (data is EvrivelDriverGatewayWebApiDTOWebApiSuccessApiSuccessSubCode) "$data" else null

        // Matches the entry itself or its value, ignoring case
        fun decode(data: Any?): EvrivelDriverGatewayWebApiDTOWebApiSuccessApiSuccessSubCode? = data?.let {
            // A null input returns null before this line runs; "COMPLETED" lowercases here and so
            // matches COMPLETED.
            val converted = it.toString().lowercase()
            // Input that matches no entry gives null, not UNKNOWN_DEFAULT_OPEN_API.
            values().firstOrNull { data === it || it.toString().lowercase() == converted }
        }
    }
}
