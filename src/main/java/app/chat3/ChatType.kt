package app.chat3

/*
* CHAT - all data in chat
* MESSAGE_AND_CALL - call and message available
* CALL_ONLY - call only
* */
enum class ChatType {
    CHAT,
    MESSAGE_AND_CALL,
    CALL_ONLY
}
