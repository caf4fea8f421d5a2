// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the adapter of the chat's
// message list, newest message first (MessagesList lays it out from the bottom). Written from the
// app's calls: e clears the list, t and u add message click listeners.
package com.stfalcon.chatkit.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage

open class MessagesListAdapter<MESSAGE : IMessage>(
    private val senderId: String,
    private val holders: MessageHolders,
    private val imageLoader: ImageLoader?
) : RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>>() {

    fun interface OnLoadMoreListener {
        fun onLoadMore(page: Int, totalItemsCount: Int)
    }

    private val items = mutableListOf<MESSAGE>()
    private val clickListeners = mutableListOf<(MESSAGE) -> Unit>()
    private var loadMoreListener: OnLoadMoreListener? = null
    private var page = 0

    fun setLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    fun t(listener: (MESSAGE) -> Unit) {
        clickListeners += listener
    }

    fun u(listener: (MESSAGE) -> Unit) {
        clickListeners += listener
    }

    fun e() {
        items.clear()
        page = 0
        notifyDataSetChanged()
    }

    /** Adds older messages after the ones shown; reverse turns an oldest-first list around. */
    fun addToEnd(messages: List<MESSAGE>, reverse: Boolean) {
        val start = items.size
        items += if (reverse) messages.reversed() else messages
        notifyItemRangeInserted(start, messages.size)
    }

    internal fun loadMore() {
        loadMoreListener?.onLoadMore(++page, items.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].user.id == senderId) OUTCOMING else INCOMING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolders.BaseMessageViewHolder<MESSAGE> {
        val (holderClass, layout) = requireNotNull(if (viewType == OUTCOMING) holders.outcoming else holders.incoming)
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        @Suppress("UNCHECKED_CAST")
        val holder = holderClass.getConstructor(View::class.java, Any::class.java)
            .newInstance(view, null) as MessageHolders.BaseMessageViewHolder<MESSAGE>
        holder.imageLoader = imageLoader
        return holder
    }

    override fun onBindViewHolder(holder: MessageHolders.BaseMessageViewHolder<MESSAGE>, position: Int) {
        val message = items[position]
        holder.b(message)
        holder.itemView.setOnClickListener { clickListeners.forEach { it(message) } }
    }

    private companion object {
        const val INCOMING = 1
        const val OUTCOMING = 2
    }
}
