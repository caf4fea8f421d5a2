/*
 * Maps an order filter to its filterId as a CharSequence.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

internal object OrderFilterIdMapper : (OrderFilter) -> CharSequence {
    override fun invoke(it: OrderFilter) = it.filterId
}
