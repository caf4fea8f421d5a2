/*
 * Packs the app's order filters into one ConfigBundle, with one FilterSettings entry per filter in
 * list order. An empty list yields a bundle with no configs.
 */
package app.tcp5

import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import unnamed.ConfigBundle
import unnamed.FilterSettings

object OrderFilterMapper {
    fun buildOrderFilters(orderFilters: List<OrderFilter>): ConfigBundle {
        val bundleBuilder = ConfigBundle.newBuilder()
        // filterId becomes the filter uid, and forBroadcast and forOffer set the two enabled
        // flags.
        orderFilters.forEach { orderFilter ->
            bundleBuilder.addConfigs(
                FilterSettings.newBuilder()
                    .setFilterUid(orderFilter.filterId)
                    .setBroadcastEnabled(orderFilter.forBroadcast)
                    .setOfferEnabled(orderFilter.forOffer)
                    .build()
            )
        }
        return bundleBuilder.build()
    }
}
