package messages

typealias Message = notifications.Message
