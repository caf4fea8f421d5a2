/*
 * Binds an incoming chat message onto a row, choosing a look by content kind. Plain text shows the
 * incoming bubble with body and time, or, while the status is TYPING, an italic placeholder label
 * with the time hidden. Location content hides the bubble and shows an underlined link view plus a
 * separate time container. Undefined content shows a mark-read bubble with a fixed label and white
 * time. Each branch resets visibility, typeface and colours of the shared views, because a
 * recycled holder still carries the previous message's settings.
 */
package ua.com.evrivel.uklondriver.features.chats.riderchat.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat4.MessageStatus
import app.common.DateFormatter
import app.locale.getStringSafe
import app.ui2.gone
import app.ui2.setTextColorRes
import app.ui2.visible
import chat.model.Message
import com.stfalcon.chatkit.messages.MessageHolders
import java.util.Date
import ua.com.evrivel.uklondriver.R

class CustomIncomingTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.i<Message>(itemView, payload) {

    /**
     * Leaves the link view's text untouched; only its style, the time and visibility are set.
     */
    private fun bindLinkMessage(date: Date) {
        itemView.findViewById<View>(R.id.messageBubble).gone()
        itemView.findViewById<View>(R.id.timeContainer).visible()

        itemView.findViewById<TextView>(R.id.timeContainerText).text =
            DateFormatter.formatTimeOnly(date.time)

        itemView.findViewById<TextView>(R.id.linkText).apply {
            // OR keeps existing paint flags, and repeating it on rebind leaves the underline set
            // once.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun bindTextMessage(
        status: MessageStatus,
        content: Message.MessageContent.PlainText,
        date: Date
    ) {
        itemView.findViewById<LinearLayout>(R.id.messageBubble).apply {
            setBackgroundResource(R.drawable.message_bubble_income_message)
            visible()
        }

        itemView.findViewById<View>(R.id.timeContainer).gone()

        // Keeps the current typeface family and only switches its style to italic.
        if (status == MessageStatus.TYPING) {
            itemView.findViewById<TextView>(R.id.bodyText).apply {
                setTypeface(typeface, Typeface.ITALIC)
                setTextColorRes(R.color.italic_text_color)
                text = context.getStringSafe(R.string.rider_print_message)
            }

            // A typing placeholder has no meaningful time, so the time view is hidden.
            itemView.findViewById<View>(R.id.time).gone()
        } else {
            itemView.findViewById<TextView>(R.id.bodyText).apply {
                // Null resets to the default typeface, clearing italic left by an earlier typing
                // bind.
                setTypeface(null, Typeface.NORMAL)
                setTextColorRes(R.color.primaryText)
                text = content.text
            }

            itemView.findViewById<TextView>(R.id.time).apply {
                text = DateFormatter.formatTimeOnly(date.time)
                setTextColorRes(R.color.secondaryText)
                visible()
            }
        }
    }

    private fun bindDefaultMessage(date: Date) {
        itemView.findViewById<LinearLayout>(R.id.messageBubble).apply {
            setBackgroundResource(R.drawable.message_bubble_mark_read_message)
            visible()
        }

        itemView.findViewById<View>(R.id.timeContainer).gone()

        itemView.findViewById<TextView>(R.id.bodyText).apply {
            setTypeface(null, Typeface.NORMAL)
            setTextColorRes(R.color.colorBackground)
            text = context.getStringSafe(R.string.message_mark_read)
        }

        itemView.findViewById<TextView>(R.id.time).apply {
            text = DateFormatter.formatTimeOnly(date.time)
            setTextColorRes(R.color.white)
            visible()
        }
    }

    /**
     * The base bind runs first, even for a null message, and only then does a null return early.
     */
    override fun b(message: Message?) {
        super.b(message)

        if (message == null) return

        when (message.content) {
            is Message.MessageContent.PlainText -> bindTextMessage(
                message.status,
                message.content,
                message.createdAt
            )

            is Message.MessageContent.Location -> bindLinkMessage(message.createdAt)

            // Matched by equality rather than an is-check.
            Message.MessageContent.Undefined -> bindDefaultMessage(message.createdAt)
        }
    }
}
