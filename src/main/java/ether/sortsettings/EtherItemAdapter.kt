/*
 * Shows balance history entries in a RecyclerView, one row per entry. Each row has a description
 * looked up from the entry's finance transaction code and an amount whose sign picks both its text
 * and its colour. Rows are inflated once in onCreateViewHolder and filled in onBindViewHolder from
 * the item held at that position.
 */
package ether.sortsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ItemEtherBinding
import app.locale.getFormattedStringSafe
import app.money.formatByPolicy
import app.theme2.getFinanceTransactionDescription
import app.ui.base.ListAdapter
import app.ui2.setTextColorRes
import app.wallet.BalanceHistoryItem

class EtherItemAdapter : ListAdapter<BalanceHistoryItem, EtherItemAdapter.ItemHolder>() {

    class ItemHolder(val binding: ItemEtherBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches row views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(
            ItemEtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context

        /**
         * Negative amounts keep the formatted text, with its own sign, in gray. Zero and positive
         * amounts get an explicit "+" through the signed_amount string and are shown in black. For
         * example, a balance of 50 becomes signed_amount filled with "+" and the formatted 50.
         */
        val (balanceText: String, balanceTextColor: Int) =
            if (item.balanceAmount.isNegative) {
                item.balanceAmount.formatByPolicy() to R.color.gray_4
            } else {
                getFormattedStringSafe(
                    context,
                    R.string.signed_amount,
                    "+",
                    item.balanceAmount.formatByPolicy()
                ) to R.color.black
            }
        holder.binding.descriptionText.text = context.getFinanceTransactionDescription(item.financeTransactionCode)
        holder.binding.amountText.text = balanceText
        holder.binding.amountText.setTextColorRes(balanceTextColor)
    }
}
