package chat.model

/** The chat screen's message model: the same message the chat list shows. */
typealias Message2 = Message
