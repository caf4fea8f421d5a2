// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the chat's message list. It
// shows the newest message at the bottom and asks the adapter for older ones when scrolled to the top.
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage

class MessagesList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun <MESSAGE : IMessage> setAdapter(adapter: MessagesListAdapter<MESSAGE>) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        clearOnScrollListeners()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) adapter.loadMore()
            }
        })
        super.setAdapter(adapter)
    }
}
