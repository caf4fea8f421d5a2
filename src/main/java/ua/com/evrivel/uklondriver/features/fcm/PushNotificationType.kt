/*
 * Maps a push payload's group string to a notification type.
 */
package ua.com.evrivel.uklondriver.features.fcm

enum class PushNotificationType(val type: String) {
    PLAIN_TEXT("plain_text"),
    ORDER("order"),
    ACTIVE_ORDERS("active_orders"),
    TICKET("ticket"),
    PARTNER_TICKET("partner_ticket"),
    CHAT("chat"),
    FLEET_VEHICLE_OPERATIONS("fleet_vehicle_operations"),
    DELIVERY_TIPS("delivery_tips");

    companion object {

        /**
         * Null or unmatched values, e.g. "promo", resolve to PLAIN_TEXT.
         */
        fun findByType(type: String?): PushNotificationType {
            return entries.find { it.type == type } ?: PLAIN_TEXT
        }
    }
}
