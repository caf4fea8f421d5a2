/*
 * Maps ownership strings to OwnershipType without regard to case, defaulting to UNSPECIFIED; value
 * is private, so only the resolver reads it.
 */
package app.domain

enum class OwnershipType(private val value: String) {
    UNSPECIFIED("unspecified"),
    COMMERCIAL("commercial"),
    PRIVATE("private"),
    RENTAL("rental"),

    ;

    companion object Resolver {
        fun fromValue(value: String?): OwnershipType = entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNSPECIFIED
    }
}
