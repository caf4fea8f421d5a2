/*
 * Holds named numeric error codes; the enum defines no lookup from a number to an entry.
 */
package app.domain

enum class ErrorCode(val value: Int) {
    DRIVER_INACTIVE(2),
    DEVICE_CONNECTED_ON_OTHER_GATEWAY(20),
    INVALID_DATA_SIGNATURE(66),

    ;
}
