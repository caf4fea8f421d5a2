/*
 * Binds an outgoing chat message: body text, send time, a status label and the background of e.
 * Location and undefined content get an empty body. When the message carries a send error, a
 * tappable status background is shown, a tap hands the message id to the error's callback, and e
 * gets a red cross. Otherwise the background is hidden and e gets a line checkmark while sending
 * or a filled checkmark for any other status.
 */
package ua.com.evrivel.uklondriver.features.chats.riderchat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat4.MessageStatus
import app.locale.getStringSafe
import app.ui2.gone
import app.ui2.visible
import chat.model.Message
import com.stfalcon.chatkit.messages.MessageHolders
import app.common.DateFormatter
import ua.com.evrivel.uklondriver.R

class CustomOutComingTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.k_2<Message>(itemView, payload) {

    /**
     * Any status not listed, such as TYPING, gives an empty label.
     */
    private fun statusText(status: MessageStatus, context: Context) = when (status) {
        MessageStatus.SENDING -> context.getStringSafe(R.string.sending)
        MessageStatus.SENT -> context.getStringSafe(R.string.sent)
        MessageStatus.DELIVERED -> context.getStringSafe(R.string.delivered)
        MessageStatus.READ -> context.getStringSafe(R.string.read)
        MessageStatus.SEND_ERROR -> context.getStringSafe(R.string.failure)
        else -> ""
    }

    override fun b(message: Message?) {
        super.b(message)
        if (message == null) return
        val body = when (message.content) {
            is Message.MessageContent.Location -> ""
            is Message.MessageContent.PlainText ->
                message.content.text
            Message.MessageContent.Undefined -> ""
        }
        itemView.findViewById<TextView>(R.id.bodyText).text = body
        d.text = DateFormatter.formatTimeOnly(message.createdAt.time)
        val status = itemView.findViewById<TextView>(R.id.status)
        val ms = message.status
        status.text = statusText(ms, itemView.context)
        val statusBackground = itemView.findViewById<ImageView>(R.id.statusBackground)

        // Does nothing unless both sendError and its callback are present; the view argument is
        // unused.
        fun onStatusIconClick(message: Message, view: View) {
            message.sendError?.callback?.invoke(message.id)
        }

        // Set on every bind, even while hidden, and it captures this message, so a recycled row
        // calls back with the newest id.
        statusBackground.setOnClickListener { onStatusIconClick(message, it) }
        if (message.sendError == null) {
            statusBackground.gone()
            // With no sendError, a SEND_ERROR status still falls to the filled checkmark branch.
            e.background = if (ms == MessageStatus.SENDING) {
                ContextCompat.getDrawable(statusBackground.context, R.drawable.checkmark_green_line)
            } else ContextCompat.getDrawable(
                statusBackground.context,
                R.drawable.checkmark_green_filled
            )
        } else {
            statusBackground.visible()
            e.background =
                ContextCompat.getDrawable(statusBackground.context, R.drawable.checkmark_red_cross)
        }
    }
}
