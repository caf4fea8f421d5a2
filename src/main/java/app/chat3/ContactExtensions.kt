package app.chat3

/**
 * A Chat never counts as a call, only a CallOrMessage of type CALL.
 */
fun Contact.isCall() = this is Contact.CallOrMessage && this.type == Contact.CallOrMessage.CallOrMessageType.CALL

fun Contact.isChat() = this is Contact.Chat

fun Contact.isRecipient() = this.contactType == Contact.ContactType.RECIPIENT

fun Contact.isReturnReceiver() = this.contactType == Contact.ContactType.RETURN_RECEIVER

fun Contact.isSender() = this.contactType == Contact.ContactType.SENDER
