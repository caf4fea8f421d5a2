/*
 * selectByIso keeps the chosen ISO code and redraws all rows, since the previously checked row
 * must clear too. Each bind checks a row when its country's iso equals that code ignoring case, so
 * before any selection no row is checked.
 */
package dialcode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapter
import app.numeric.ensurePlusPrefix
import phone2.PhoneCountry

/** One checkable row per country (name and dial code), the chosen one checked; a tap goes to [listener]. */
class CountryAdapter(
    private val listener: ListAdapter.ItemClickListener<PhoneCountry>
) : ListAdapter<PhoneCountry, CountryAdapter.ViewHolder>() {

    private var selectedIso: String? = null

    fun selectByIso(iso: String) {
        selectedIso = iso
        notifyDataSetChanged()
    }

    /**
     * The platform single-choice row has a CheckedTextView as its root, which the cast relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = getItem(position)
        holder.view.text = "${country.name} ${country.dialCode.ensurePlusPrefix()}"
        holder.view.isChecked = country.iso.equals(selectedIso, ignoreCase = true)
        // The listener is set anew on each bind, so a recycled row reports the country it now
        // shows.
        holder.view.setOnClickListener { listener.onItemClick(country, holder.bindingAdapterPosition, it) }
    }

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
