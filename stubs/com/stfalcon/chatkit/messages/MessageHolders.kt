// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the view holders of incoming
// and outgoing messages and the layouts they inflate. Written from the app's calls: j and i register
// the outgoing and incoming holder classes, k_2 and i are their bases, b binds a message and d is
// the outgoing time view and e its bubble (the layout's views named messageTime and bubble, as in the
// library).
package com.stfalcon.chatkit.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage

class MessageHolders {

    internal var outcoming: Pair<Class<out BaseMessageViewHolder<*>>, Int>? = null
    internal var incoming: Pair<Class<out BaseMessageViewHolder<*>>, Int>? = null

    fun j(holder: Class<out k_2<*>>, @LayoutRes layout: Int) = apply { outcoming = holder to layout }

    fun i(holder: Class<out i<*>>, @LayoutRes layout: Int) = apply { incoming = holder to layout }

    abstract class BaseMessageViewHolder<MESSAGE>(itemView: View, val payload: Any?) :
        RecyclerView.ViewHolder(itemView) {
        internal var imageLoader: ImageLoader? = null

        protected fun viewNamed(name: String): View? {
            val id = itemView.resources.getIdentifier(name, "id", itemView.context.packageName)
            return if (id == 0) null else itemView.findViewById(id)
        }

        open fun b(message: MESSAGE?) = Unit
    }

    /** Incoming text message: loads the sender's avatar into the view named messageUserAvatar. */
    open class i<MESSAGE : IMessage>(itemView: View, payload: Any?) : BaseMessageViewHolder<MESSAGE>(itemView, payload) {
        override fun b(message: MESSAGE?) {
            val avatar = viewNamed("messageUserAvatar") as? ImageView ?: return
            imageLoader?.loadImage(avatar, message?.user?.avatarUrl, null)
        }
    }

    /** Outgoing text message: shows its text in the view named messageText. */
    open class k_2<MESSAGE : IMessage>(itemView: View, payload: Any?) : BaseMessageViewHolder<MESSAGE>(itemView, payload) {
        val d: TextView = viewNamed("messageTime") as? TextView ?: TextView(itemView.context)
        val e: View = viewNamed("bubble") ?: View(itemView.context)

        override fun b(message: MESSAGE?) {
            (viewNamed("messageText") as? TextView)?.text = message?.text
        }
    }
}
