/*
 * Categorizes orders by kind, with UNSPECIFIED as the catch-all entry.
 */
package app.domain

enum class OrderKind {
    RIDE_HAILING,
    DELIVERY,
    COURIER,
    UNSPECIFIED
}
