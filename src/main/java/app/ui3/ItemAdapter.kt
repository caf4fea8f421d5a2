package app.ui3

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.locale.getStringSafe

/** A plain list of one-line rows, each a text with an optional icon before it. */
class ItemAdapter(
    private val onClick: ((Item) -> Unit)? = null,
    itemHeight: ItemHeight? = null,
    height: ItemHeight? = null,
    imageHeight: ItemHeight? = null,
    @ColorRes private val backgroundColorRes: Int? = null,
    private val style: Style = Style.NORMAL,
) : ListAdapter<ItemAdapter.Item, ItemAdapter.ItemHolder>(Diff) {

    private val rowHeight = itemHeight ?: height ?: imageHeight ?: ItemHeight.NORMAL

    sealed class Item {
        abstract val text: String?

        data class TextItem(override val text: String, @DrawableRes val iconRes: Int? = null) : Item()

        data class ResourceItem(@StringRes val textRes: Int, @DrawableRes val iconRes: Int, val content: String) : Item() {
            override val text: String? get() = null
        }
    }

    enum class ItemHeight(val dp: Float) { SMALL(40f), NORMAL(56f) }

    enum class Style(val textSizeSp: Float) { SMALL(14f), NORMAL(16f) }

    fun setItems(items: List<Item>) = submitList(items)

    class ItemHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val metrics = parent.resources.displayMetrics
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowHeight.dp, metrics).toInt(),
            )
            gravity = Gravity.CENTER_VERTICAL
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics).toInt()
            setPadding(padding, 0, padding, 0)
            compoundDrawablePadding = padding / 2
            setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp)
            backgroundColorRes?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        }
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        val view = holder.view
        when (item) {
            is Item.TextItem -> {
                view.text = item.text
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes ?: 0, 0, 0, 0)
            }
            is Item.ResourceItem -> {
                view.text = view.context.getStringSafe(item.textRes)
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            }
        }
        view.setOnClickListener(onClick?.let { click -> View.OnClickListener { click(item) } })
    }

    private object Diff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
