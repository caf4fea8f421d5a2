package blocking

/** What the multiple-blocking screen reports back to its activity. */
class BlockingCallbacks(
    val onBackClick: () -> Unit,
    val onBlockedItemClick: () -> Unit,
    val onCheckClick: () -> Unit,
    val onChatClick: (String) -> Unit,
)
