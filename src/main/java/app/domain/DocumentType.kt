/*
 * Maps the accepted document kinds to their string codes.
 */
package app.domain

enum class DocumentType(private val value: String) {
    DRIVER_LICENSE_FRONT("driver_license_front_copy"),
    DRIVER_LICENSE_BACK("driver_license_reverse_copy"),
    RESIDENCE("residence");

    companion object {
        /**
         * Exact, case-sensitive match that returns null rather than a default for unknown codes,
         * so callers must handle absence.
         */
        fun fromValue(value: String): DocumentType? =
            entries.find { it.value == value }
    }
}
