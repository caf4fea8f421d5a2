/*
 * Models a delivery contact as either a chat entry or a call-or-message entry. The sealed base
 * holds the shared name, role, address, phone and flags.
 */
package app.chat3

sealed class Contact(
        open val id: String?,
        open val name: String,
        open val contactType: ContactType,
        open val address: String?,
        open val phoneNumber: String,
        open val isActive: Boolean,
        open val isCreator: Boolean
) {

    /**
     * Only Chat tracks unread messages, and hasUnreadMessages has no default, so callers must set
     * it.
     */
    data class Chat(
            override val id: String?,
            override val name: String,
            override val contactType: ContactType,
            override val address: String? = null,
            override val phoneNumber: String,
            override val isActive: Boolean = false,
            override val isCreator: Boolean = false,
            val hasUnreadMessages: Boolean
    ) : Contact(id, name, contactType, address, phoneNumber, isActive, isCreator)

    /**
     * Always passes a null id to the base, so only Chat contacts can carry an id; the type enum
     * picks call or message.
     */
    data class CallOrMessage(
            override val name: String,
            override val contactType: ContactType,
            override val address: String? = null,
            override val phoneNumber: String,
            override val isActive: Boolean = false,
            override val isCreator: Boolean = false,
            val type: CallOrMessageType
    ) : Contact(null, name, contactType, address, phoneNumber, isActive, isCreator) {
        enum class CallOrMessageType {
            CALL,
            MESSAGE
        }
    }

    enum class ContactType { INITIATOR, SENDER, RECIPIENT, RETURN_RECEIVER }

}
