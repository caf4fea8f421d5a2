package adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.debug.DebugLog.CommunicationType

/**
 * The debug logs list: one text row per log, newest first. A tap opens the log's details, a long
 * tap copies its value.
 */
class LogsAdapterFactory(
    private val onItemClick: (uid: String, type: CommunicationType) -> Unit,
    private val onCopyLogValueClick: (value: String) -> Unit,
) : RecyclerView.Adapter<LogsAdapterFactory.ViewHolder>() {

    /** One row: when the log was made, what kind it is, and the text it carries. */
    data class Item(
        val uid: String,
        val time: String,
        val title: String,
        val value: String,
        val type: CommunicationType,
    )

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val items = mutableListOf<Item>()

    fun setItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** A live log goes on top, where the newest logs are. */
    fun addItem(item: Item) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(padding, padding, padding, padding)
            typeface = Typeface.MONOSPACE
            maxLines = 6
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = "${item.time}  ${item.title}\n${item.value}"
        holder.textView.setOnClickListener { onItemClick(item.uid, item.type) }
        holder.textView.setOnLongClickListener {
            onCopyLogValueClick(item.value)
            true
        }
    }
}
