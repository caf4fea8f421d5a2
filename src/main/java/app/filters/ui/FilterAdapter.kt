/*
 * Binds filter items to swipeable cards in a recycler list and sends card gestures to the
 * AcceptModeView passed in. Each bind sets the name, a mode switch derived from the item's flags,
 * and prefixed labels whose prefix is greyed by a colour span; empty destination or tariff text
 * hides that row. Taps, long taps and content-frame taps each forward the filter id to the
 * interactor, and updateFilterState writes a new mode back into the stored list by id.
 */
package app.filters.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeCardBinding
import app.common.models.FilterItem
import app.filters.editor.AcceptModeView
import app.filters.editor.AcceptModeView.AcceptMode
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.ui.ListAdapter
import ua.com.evrivel.uklondriver.R

internal class FilterAdapter(
    private val interactor: AcceptModeView,
) : ListAdapter<FilterItem, FilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(val binding: SwipeCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Auto-accept wins over ether: an item with both flags set maps to AUTO, and one with neither
     * flag set maps to OFF.
     */
    private fun mapState(filter: FilterItem): AcceptMode = when {
        filter.isAutoAccept -> AcceptMode.AUTO
        filter.isEther -> AcceptMode.ETHER
        else -> AcceptMode.OFF
    }

    /**
     * Radius filters show the formatted radius resource after the prefix; all other filters show
     * the raw source sectors string.
     */
    private fun buildLabel(context: Context, filter: FilterItem, prefix: String): String {
        return if (filter.isByRadius) {
            "$prefix ${context.getFormattedStringSafe(R.string.common_filter_distance_km, filter.radius)}"
        } else {
            "$prefix ${filter.sourceSectors}"
        }
    }

    private fun bindTariff(view: TextView, text: String) {
        // Empty text hides the row with GONE so it takes no space; otherwise VISIBLE is set again,
        // because a recycled view may have been hidden by an earlier bind.
        if (text.isEmpty()) {
            view.visibility = View.GONE
        } else {
            val prefix = view.context.getStringSafe(R.string.common_tariffs)
            val full = "$prefix $text"
            view.text = highlightPrefix(full, view.context, prefix)
            view.visibility = View.VISIBLE
        }
    }

    private fun bindDestination(view: TextView, text: String) {
        if (text.isEmpty()) {
            view.visibility = View.GONE
        } else {
            val prefix = view.context.getStringSafe(R.string.common_filter_destination)
            val full = "$prefix $text"
            view.text = highlightPrefix(full, view.context, prefix)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Colours only the characters from 0 until prefix.length. With a 7-character prefix, indices
     * 0–6 turn tertiary while the space and value after them keep the default colour. The prefix
     * must start the text, which holds for every caller here.
     */
    private fun highlightPrefix(text: String, context: Context, prefix: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextTertiary)),
            0, prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun onFilterClicked(filter: FilterItem, view: View) {
        interactor.showEtherMessage(filter.id)
    }

    private fun onFilterLongClicked(filter: FilterItem, view: View): Boolean {
        interactor.showAutoAcceptMessage(filter.id)
        return true
    }

    private fun onFilterRemoveClicked(filter: FilterItem, binding: SwipeCardBinding, view: View) {
        interactor.showOffMessage(filter.id)
        binding.swipeLayout.x()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = getItem(position)
        with(holder.binding) {
            subtitleView.text = filter.name

            // очистка слушателя, чтобы setState не вызвал его
            magnitofonView.onStateChangeListener = null
            magnitofonView.setState(mapState(filter))
            // Installed after setState, so only later user changes reach the interactor, carrying
            // this item's id with the old and new modes.
            magnitofonView.onStateChangeListener = { old, new ->
                interactor.setAcceptModes(filter.id, old, new)
            }

            // Listeners are reassigned on every bind, so a recycled holder never reports the item
            // it showed before.
            detailsLayout.setOnClickListener { onFilterClicked(filter, it) }
            detailsLayout.setOnLongClickListener { onFilterLongClicked(filter, it) }
            contentFrame.setOnClickListener { onFilterRemoveClicked(filter, this, it) }

            run {
                val prefix = amountView.context.getStringSafe(R.string.common_filter_in)
                val full = buildLabel(amountView.context, filter, prefix)
                amountView.text = highlightPrefix(full, amountView.context, prefix)
            }

            bindDestination(titleView, filter.destinationSectors)
            bindTariff(footerView, filter.tariff)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            SwipeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Looks the item up by id and replaces it with a copy whose ether and auto-accept flags come
     * from the given mode; an unknown id changes nothing.
     */
    fun updateFilterState(filterId: String, state: AcceptMode) {
        getItems().find { it.id == filterId }?.let { old ->
            getItems().indexOf(old).takeIf { it != -1 }?.let { index ->
                updateItem(index, old.copy(
                    isEther = state.ether,
                    isAutoAccept = state.autoAccept,
                ))
            }
        }
    }

}
