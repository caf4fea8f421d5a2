/*
 * Resolves country code strings such as "UZ" without regard to case, returning UNSPECIFIED for
 * null or unknown input.
 */
package app.domain

enum class CountryCode(val value: String) {
    UA("ua"),
    UZ("uz"),
    UNSPECIFIED("unspecified"),

    ;

    companion object Resolver {
        fun fromCountryCode(countryCode: String?): CountryCode =
            entries.firstOrNull { it.value.equals(countryCode, ignoreCase = true) } ?: UNSPECIFIED
    }
}
