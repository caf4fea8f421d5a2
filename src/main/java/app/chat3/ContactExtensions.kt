/*
 * Adds role and kind tests on Contact, both as functions and as properties of the same name.
 * JvmName gives the property getters distinct JVM names so they do not clash with the functions.
 */
package app.chat3

/**
 * True only for CallOrMessage entries whose type is CALL; a MESSAGE entry gives false.
 */
fun Contact.isCall() = this is Contact.CallOrMessage && this.type == Contact.CallOrMessage.CallOrMessageType.CALL

fun Contact.isChat() = this is Contact.Chat

fun Contact.isRecipient() = this.contactType == Contact.ContactType.RECIPIENT

fun Contact.isReturnReceiver() = this.contactType == Contact.ContactType.RETURN_RECEIVER

fun Contact.isSender() = this.contactType == Contact.ContactType.SENDER

// The same tests as properties, the form the contact rows read.
@get:JvmName("isCallProperty")
val Contact.isCall: Boolean get() = isCall()

@get:JvmName("isChatProperty")
val Contact.isChat: Boolean get() = isChat()

@get:JvmName("isRecipientProperty")
val Contact.isRecipient: Boolean get() = isRecipient()

@get:JvmName("isReturnReceiverProperty")
val Contact.isReturnReceiver: Boolean get() = isReturnReceiver()

@get:JvmName("isSenderProperty")
val Contact.isSender: Boolean get() = isSender()
