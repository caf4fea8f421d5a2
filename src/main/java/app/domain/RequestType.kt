/*
 * Maps request types to lowercase string codes.
 */
package app.domain

enum class RequestType(private val value: String) {
    UNSPECIFIED("unspecified"),
    OFFER("offer"),
    SECURITY("security");

    companion object {
        /**
         * Case-sensitive, so "OFFER" does not match and returns UNSPECIFIED.
         */
        fun fromValue(type: String): RequestType {
            return entries.find { it.value == type } ?: UNSPECIFIED
        }
    }

}
