/*
 * Shows the sectors as a checkbox list in which at most maxSectorsCount can be chosen, and filters
 * that list by name. The constructor sorts the sectors once into sortedSectors, with the initially
 * chosen ones first. displayedSectors holds the rows currently shown, and the filter replaces it.
 * Checked state lives in selectedIds, apart from both lists, so choices survive any search. Row
 * taps change selectedIds and report to onSectorChangeListener, while updateSelection applies
 * changes that come from elsewhere.
 */
package app.filters.sectors

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.geo.UiSectorsData.Sector
import app.locale.getStringSafe
import app.ui2.inflateLayout
import app.ui2.setBackgroundColorRes
import app.ui2.setImageRes
import java.util.Locale

class SectorAdapter(sectors: List<Sector>,
                    filterIds: List<String>,
                    private val maxSectorsCount: Int,
                    private val onSectorChangeListener: (String, Boolean) -> Unit) :
        RecyclerView.Adapter<SectorAdapter.SectorViewHolder>(), Filterable {

    /**
     * Source of truth for checkmarks; it starts from filterIds and then changes through taps and
     * updateSelection.
     */
    private val selectedIds = filterIds.toMutableSet()
    /**
     * The ordering reflects only the initial filterIds. Later toggles change a row's checkbox but
     * never move the row.
     */
    private val sortedSectors = sortSectors(sectors, filterIds)
    /**
     * Row positions index this list, not sortedSectors, so every position-based lookup must go
     * through it.
     */
    private val displayedSectors = sortedSectors.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectorViewHolder {
        return createViewHolder(parent)
    }

    private fun createViewHolder(parent: ViewGroup): SectorViewHolder {
        // Each row's views are looked up once in SectorViewHolder, so binding does not repeat
        // findViewById.
        val holder = SectorViewHolder(inflateLayout(parent, R.layout.choose_sectors_item))
        val context = holder.itemView.context
        holder.root.setOnClickListener { onItemClick(holder, context, it) }
        return holder
    }

    private fun onItemClick(itemViewHolder: SectorViewHolder, context: Context, it: View?) {
        // The position is NO_POSITION while the holder is detached or awaiting layout, so such
        // taps are ignored.
        itemViewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            val sectorId = displayedSectors[it].sectorId
            // Deselecting is always allowed, even at the limit. With a limit of 3 and 3 chosen,
            // tapping a fourth row only shows the toast.
            when {
                selectedIds.contains(sectorId) -> {
                    selectedIds.remove(sectorId)
                    onSectorChangeListener(sectorId, false)
                }
                selectedIds.size < maxSectorsCount -> {
                    selectedIds.add(sectorId)
                    onSectorChangeListener(sectorId, true)
                }
                else -> showLimitToast(context)
            }
            // The row is rebound in all three cases, so its checkbox and background match
            // selectedIds.
            notifyItemChanged(it)
        }
    }

    // Chosen sectors come first, each group ordered by name
    private fun sortSectors(sectorsList: List<Sector>,
                            chosenSectorsIds: List<String>): List<Sector> {
        // The sort ignores case and groupBy keeps element order inside each group. For example,
        // with "beta", "Alpha" and "Gamma" and only Gamma chosen, the result is Gamma, Alpha,
        // beta. A missing group yields null and is skipped.
        return sectorsList
                .sortedWith { a, b -> a.name.compareTo(b.name, true) }
                .groupBy { chosenSectorsIds.contains(it.sectorId) }
                .let { mutableListOf<Sector>().apply { it[true]?.let { addAll(it) }; it[false]?.let { addAll(it) } } }
    }

    private fun showLimitToast(context: Context) {
        // The format takes a string, the limit as an integer, then another string. Locale.US keeps
        // the number's formatting fixed.
        val message = String.format(
                Locale.US,
                context.getStringSafe(R.string.sectors_limit_reached),
                context.getStringSafe(R.string.sectors),
                maxSectorsCount,
                context.getStringSafe(R.string.Direction_age)
        )
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBindViewHolder(holder: SectorViewHolder, position: Int) {
        val sector = displayedSectors[position]
        holder.titleView.text = sector.name
        // The checkbox state comes from selectedIds, not the Sector, so it stays correct after
        // filtering reorders rows.
        if (selectedIds.contains(sector.sectorId)) {
            holder.iconView.setImageRes(R.drawable.ic_checkbox_marked)
            holder.root.setBackgroundColorRes(R.color.background_support_very_light)
        } else {
            holder.iconView.setImageRes(R.drawable.ic_checkbox_blank_outline)
            holder.root.setBackgroundColorRes(R.color.transparent)
        }
    }

    override fun getItemCount(): Int = displayedSectors.size

    class SectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.choose_sector_item)
        val titleView: TextView = itemView.findViewById(R.id.textView)
        val iconView: ImageView = itemView.findViewById(R.id.imageView)
    }

    /**
     * This does not call onSectorChangeListener, which avoids echoing a change back to its sender.
     * It also skips the limit check.
     */
    fun updateSelection(id: String, selected: Boolean) {
        if (selected) selectedIds.add(id) else selectedIds.remove(id)
        // The id's row is not looked up in displayedSectors, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * This runs off the main thread and reads only sortedSectors, which is never modified.
             * displayedSectors is left to publishResults.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Both sides are lowercased with the same locale for a case-insensitive substring
                // match. A blank query restores the full sorted list.
                val query = constraint.toString().lowercase(Locale.getDefault())
                val filtered = mutableListOf<Sector>()
                filtered.addAll(
                        if (query.isBlank()) sortedSectors
                        else sortedSectors.filter { it.name.lowercase(Locale.getDefault()).contains(query) }
                )
                val filterResults = FilterResults()
                filterResults.values = filtered
                filterResults.count = filtered.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // displayedSectors is replaced here on the main thread from the filtered results.
                displayedSectors.clear()
                (results.values as? List<*>)?.filterIsInstance<Sector>()?.let { displayedSectors.addAll(it) }
                // Every row is refreshed because the filtered list can differ at any position.
                notifyDataSetChanged()
            }
        }
    }
}
