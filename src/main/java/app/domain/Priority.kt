/*
 * Ordinal and compareTo follow declaration order, so CRITICAL ranks below LOW and HIGH ranks
 * highest.
 */
package app.domain

enum class Priority {
    UNSPECIFIED,
    CRITICAL,
    LOW,
    NORMAL,
    HIGH,
}
