/*
 * Renders wallet history entries as list rows, each showing a date, a remaining-balance line, a
 * description looked up from the transaction code, and a signed, coloured amount. The currency
 * symbol is fixed when the adapter is built and is used only in the remaining-balance line. Every
 * row uses one layout and a plain holder, so views are looked up by id on each bind.
 */
package ua.com.evrivel.uklondriver.features.profile.balance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.evrivel.core.baservadapter.BaseRVAdapter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.domain.models.balance.BalanceHistoryItem
import ua.com.evrivel.uklondriver.utils.DateTimeUtils
import ua.com.evrivel.uklondriver.utils.getFinanceTransactionDescription
import ua.com.evrivel.uklondriver.utils.android.toPriceFormat
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.views.common.ImageTextValueView

class BalanceTransactionAdapter(private val currencySymbol: String) : BaseRVAdapter<BalanceHistoryItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomViewHolder(inflate(parent, R.layout.layout_balance_transaction_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val itemView = holder.itemView

        // Formatted without a sign prefix; the branch below adds the plus for incoming amounts.
        val balance = item.balanceAmount.toPriceFormat(itemView.context)

        // date
        itemView.findViewById<TextView>(R.id.dateText).text = DateTimeUtils.getWalletDateTime(item.dateMillis)
        // cost
        itemView.findViewById<TextView>(R.id.costRemainderText).text = String.format(itemView.context.getStringL(R.string.balance_remaining_formatter),
                itemView.context.getStringL(R.string.balance_remaining), currencySymbol, item.remainingBalanceAmount)
        // title and amount

        val titleComponent: ImageTextValueView = itemView.findViewById(R.id.textValueView)
        titleComponent.setTitle(getFinanceTransactionDescription(titleComponent.context, item.financeTransactionCode))

        // Strictly greater than zero. For example, 50 is shown as "+" followed by the formatted 50
        // in the accent colour. Zero and negative amounts take the else branch and show the
        // formatted value as it is in red, so a zero amount appears red with no plus.
        if (item.balanceAmount > 0) {
            titleComponent.setValue("+$balance")
            titleComponent.setValueColor(R.color.colorAccent)
        } else {
            titleComponent.setValue(balance)
            titleComponent.setValueColor(R.color.red)
        }
    }


    /**
     * Holds no view references, so onBindViewHolder searches the item view on every bind.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
