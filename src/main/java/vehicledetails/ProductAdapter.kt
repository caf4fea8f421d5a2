/*
 * Shows VehicleProductStateUi rows in item_product views: each row gets the product type's name as
 * title, a state-dependent label from buildProductLabel as subtitle, and a badge only when
 * isBadged is set. The click listener is attached once per holder when it is created. At click
 * time it looks up the holder's current bindingAdapterPosition, so a recycled holder reports the
 * row it now shows rather than the one it was created for. indexOfProductType lets a caller find
 * the row that holds a given product type.
 */
package vehicledetails

import vh.ListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.order5.ProductType

class ProductAdapter(
    private val onItemClickListener: (VehicleProductStateUi) -> Unit,
) : ListAdapter<VehicleProductStateUi, ProductAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val holder = ProductViewHolder(inflate(parent, R.layout.item_product))

        holder.rootLayout.setOnClickListener {
            // The position is read at click time rather than captured at creation, because the
            // holder can be rebound to other rows later.
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the holder is not bound to an adapter row at the moment, for
            // example while it is being removed, so the click is ignored instead of reading a bad
            // index.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener(getItem(position))
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)

        val name = getProductTypeName(item.product.productType, context)
        holder.titleText.text = name
        holder.subtitleText.text = buildProductLabel(context, item.product)
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        holder.badgeImage.visibility = if (item.isBadged) View.VISIBLE else View.GONE
    }

    /**
     * Finds the first item whose product has the given type and returns that item's position from
     * getItemPosition, or null when no item matches.
     */
    fun indexOfProductType(productType: ProductType): Int? {
        return getItems().find { it.product.productType == productType }
            ?.let { getItemPosition(it) }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
        val titleText: TextView = itemView.findViewById(R.id.productTitleText)
        val subtitleText: TextView = itemView.findViewById(R.id.productSubtitleText)
        val badgeImage: ImageView = itemView.findViewById(R.id.badgeImage)
    }
}
