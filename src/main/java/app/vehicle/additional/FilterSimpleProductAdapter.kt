/*
 * Shows each FilterSimpleProduct as a switch row whose label comes from ProductMapper by the
 * item's code. Toggling a switch writes isActive straight into that item instead of building a new
 * list, so getCurrentItems returns items that carry every toggle made so far. Binding clears the
 * old listener before setting the checked state, then installs a listener that finds the item by
 * the holder's current position.
 */
package app.vehicle.additional

import vh.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchItemBinding
import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct
import vehicledetails.ProductMapper

@StabilityInferred(parameters = 1)
internal class FilterSimpleProductAdapter : ListAdapter<FilterSimpleProduct, FilterSimpleProductAdapter.BindingViewHolder>() {
    @StabilityInferred(parameters = 0)
    class BindingViewHolder(val binding: SwitchItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = SwitchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.binding.switchView.text = ProductMapper.getFeatureText(getItem(position).code, context)
        // Cleared first so that setting isChecked on a recycled row doesn't fire the listener left
        // from its previous item and overwrite that item's isActive.
        holder.binding.switchView.setOnCheckedChangeListener(null)
        holder.binding.switchView.isChecked = getItem(position).isActive
        // The position is read when the switch toggles, so the listener writes to the item the
        // row currently shows.
        holder.binding.switchView.setOnCheckedChangeListener { view, isChecked -> updateItemActive(holder.bindingAdapterPosition, this, view, isChecked) }
    }

    /**
     * Returns currentList as is; its items hold the isActive values the switches wrote.
     */
    fun getCurrentItems(): List<FilterSimpleProduct> = currentList

    /**
     * NO_POSITION means the holder has no current adapter position, so the toggle is dropped; the
     * adapter passed in is always this adapter.
     */
    private fun updateItemActive(position: Int, adapter: FilterSimpleProductAdapter, view: CompoundButton?, isChecked: Boolean) {
        if (position != RecyclerView.NO_POSITION) {
            adapter.getItem(position).isActive = isChecked
        }
    }
}
