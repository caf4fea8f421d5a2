/*
 * Holds one chat participant with a client type; by default it has no unread messages and is
 * enabled.
 */
package app.chat3

data class ClientInfo(
        val riderId: String,
        val name: String,
        val phone: String,
        val clientType: ClientType,
        val hasUnreadMessages: Boolean = false,
        val isEnabled: Boolean = true
) {

    enum class ClientType {
        GENERAL,
        DELIVERY_SENDER,
        DELIVERY_SENDER_CHAT,
        DELIVERY_RECIPIENT
    }
}
