/*
 * Binds a list of ClientInfo contacts into three-text rows, each with a label, a call action and a
 * messaging action. secondText always shows the label: the role label, plus the name when there is
 * one. firstText calls the client and thirdText messages them, through the two listeners passed
 * in. onBindViewHolder chooses one of three row layouts from the client type and
 * isMessagingEnabled, then attaches both click listeners. Holders are built by inflating
 * ThreeTextBinding.
 */
package app.courier.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeTextBinding
import app.chat3.ClientInfo
import app.chat3.ClientInfo.ClientType
import app.locale.getStringSafe
import app.adapter.ListAdapter
import app.ui.gone
import app.ui.setCompoundDrawableStart
import app.ui.visible

class CallMessageAdapter(
    private val callClientListener: (clientInfo: ClientInfo) -> Unit,
    private val sendMessageClientListener: (clientInfo: ClientInfo) -> Unit,
    private val isMessagingEnabled: Boolean,
) : ListAdapter<ClientInfo, CallMessageAdapter.CallItemViewHolder>() {

    /**
     * Both sender types share the sender label and the recipient has its own. Every other type,
     * including future ones, falls back to the generic client label.
     */
    private fun roleLabel(item: ClientInfo, context: Context): String {
        return when (item.clientType) {
            ClientType.DELIVERY_SENDER,
            ClientType.DELIVERY_SENDER_CHAT,
                -> context.getString(R.string.role_sender)

            ClientType.DELIVERY_RECIPIENT -> context.getString(R.string.role_recipient)

            else -> context.getString(R.string.role_client)
        }
    }

    /**
     * Unread messages switch the icon to its red variant.
     */
    private fun unreadIconRes(hasUnreadMessages: Boolean): Int =
        if (hasUnreadMessages) R.drawable.ic_message_red else R.drawable.ic_message

    /**
     * Unread is checked first, so an unread row gets null even when disabled. Otherwise enabled
     * rows use the secondary colour and disabled rows the hint colour.
     */
    private fun textColorRes(item: ClientInfo): Int? = when {
        item.hasUnreadMessages -> null
        item.isEnabled -> R.color.textSecondary
        else -> R.color.textHint
    }

    /**
     * Sender-chat rows offer only messaging, whatever isMessagingEnabled says. Here item.isEnabled
     * shows only through the text colour.
     */
    private fun bindSenderChatItem(
        binding: ThreeTextBinding,
        holder: RecyclerView.ViewHolder,
        item: ClientInfo,
    ) {
        binding.firstText.gone()
        binding.thirdText.apply {
            text = holder.itemView.context.getStringSafe(R.string.message)
            // Rows are recycled, so the enabled state is set on every bind; an earlier disabled
            // state would otherwise stay on this row.
            isEnabled = true
            setCompoundDrawableStart(
                drawableRes = unreadIconRes(item.hasUnreadMessages),
                drawableColorRes = textColorRes(item),
            )
            visible()
        }
    }

    /**
     * Shows both actions, each enabled by item.isEnabled. Unlike sender-chat rows, the icon gets
     * no colour argument.
     */
    private fun bindMessagingItem(
        binding: ThreeTextBinding,
        item: ClientInfo,
        holder: RecyclerView.ViewHolder,
    ) {
        binding.firstText.apply {
            visible()
            isEnabled = item.isEnabled
        }
        binding.thirdText.apply {
            text = holder.itemView.context.getStringSafe(R.string.send_message)
            isEnabled = item.isEnabled
            setCompoundDrawableStart(unreadIconRes(hasUnreadMessages = item.hasUnreadMessages))
            visible()
        }
    }

    override fun onBindViewHolder(holder: CallItemViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        val roleLabelStr = roleLabel(item, context)
        // With an empty name the label is just the role. Otherwise the format resource receives
        // the role first and the name second.
        val fullLabel = if (item.name.isNotEmpty()) {
            String.format(context.getString(R.string.label_with_role_and_name), roleLabelStr, item.name)
        } else {
            roleLabelStr
        }
        val binding = holder.binding
        binding.secondText.text = fullLabel

        // Sender-chat rows take precedence. Only other rows consult isMessagingEnabled.
        if (isSenderChat(item)) {
            bindSenderChatItem(binding, holder, item)
        } else {
            if (isMessagingEnabled) {
                bindMessagingItem(binding, item, holder)
            } else {
                // Messaging is off, so only the call action shows.
                binding.firstText.apply {
                    visible()
                    isEnabled = item.isEnabled
                }
                binding.thirdText.gone()
            }
        }

        // Listeners are reattached on each bind. They read the item at click time through the
        // position captured here.
        binding.firstText.setOnClickListener {
            callClientListener(getItem(position))
        }
        binding.thirdText.setOnClickListener {
            sendMessageClientListener(getItem(position))
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CallItemViewHolder =
        CallItemViewHolder(
            ThreeTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    /**
     * Only DELIVERY_SENDER_CHAT matches. DELIVERY_SENDER rows share the sender label but use the
     * regular layouts.
     */
    private fun isSenderChat(item: ClientInfo): Boolean {
        return item.clientType == ClientType.DELIVERY_SENDER_CHAT
    }

    class CallItemViewHolder(
        val binding: ThreeTextBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
