/*
 * Shows each ProductConditionsSwitchItem as a switch row with its condition text, color, checked
 * and enabled state. A toggle writes isActive back into the item held by the list, so the items
 * themselves carry the user's choices. The no-argument callback fires only for toggles the user
 * makes by touch.
 */
package product.restriction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapter
import app.binding.SwitchItemBinding
import app.ui2.setTextColorRes
import vehicledetails.getConditionText

class ProductSwitchAdapter(private val onProductSwitchListener: () -> Unit) :
    ListAdapter<ProductConditionsSwitchItem, ProductSwitchAdapter.SwitchViewHolder>() {

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        holder.binding.run {
            val context = holder.itemView.context
            val switchItem = getItem(position)

            switchView.text =
                getConditionText(
                    switchItem.conditionCode,
                    switchItem.conditionValue,
                    context
                )
            switchView.setTextColorRes(switchItem.textColor)
            // A recycled holder still has the listener from its previous binding. Clearing it
            // before setting isChecked stops that listener from firing and writing the new state
            // into another item.
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = switchItem.isActive
            switchView.isEnabled = switchItem.isEnabled
            switchView.setOnCheckedChangeListener { _, isChecked ->
                if (position != RecyclerView.NO_POSITION) {
                    // The item is changed in place; the list is not replaced and no rebind is
                    // requested.
                    getItem(position).isActive = isChecked
                    // isPressed is true only while the user touches the switch, so programmatic
                    // changes update the item without calling the callback.
                    if (holder.binding.switchView.isPressed) {
                        onProductSwitchListener()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SwitchItemBinding.inflate(layoutInflater, parent, false)
        return SwitchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    class SwitchViewHolder(val binding: SwitchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
