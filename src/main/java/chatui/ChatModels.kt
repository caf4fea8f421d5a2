package chatui

/** The chat list's message and user models, as chat.model names them. */
typealias ChatMessage = com.stfalcon.chatkit.commons.models.IMessage

typealias ChatUser = com.stfalcon.chatkit.commons.models.IUser
