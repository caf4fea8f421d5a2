/*
 * Parses a delivery type string into PUSH or TCP regardless of case; null or anything else becomes
 * UNSPECIFIED.
 */
package app.domain

enum class DeliveryType(val deliveryType: String) {
    UNSPECIFIED("unspecified"),
    PUSH("push"),
    TCP("tcp");

    companion object {
        fun fromDeliveryType(deliveryType: String?): DeliveryType {
            return DeliveryType.entries.find { it.deliveryType.equals(deliveryType, ignoreCase = true) } ?: UNSPECIFIED
        }
    }
}
