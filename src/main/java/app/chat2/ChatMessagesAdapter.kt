/*
 * Subclasses the ChatKit MessagesListAdapter without adding behavior, forwarding the sender id,
 * message holders and image loader to its constructor.
 */
package app.chat2

import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter

class ChatMessagesAdapter<MESSAGE : IMessage>(
    senderId: String,
    holders: MessageHolders,
    imageLoader: ImageLoader
) : MessagesListAdapter<MESSAGE>(senderId, holders, imageLoader) {
}
