/*
 * Lists two end kinds as enum constants: CANCELLATION and RETURNING.
 */
package courier.end

enum class CourierEndType {
    CANCELLATION,
    RETURNING
}
