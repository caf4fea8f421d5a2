/*
 * Holds one named order filter as mutable data: identity, whether it applies to offers and to
 * broadcasts, and a Filters bundle of criteria. Each criterion pairs its value with its own
 * isEnabled flag, except Tariff, which derives its state from its four parts.
 */
package ua.com.evrivel.uklondriver.base.model.filters

import java.math.BigDecimal

data class OrderFilter(
        var filterId: String,
        var name: String,
        var forOffer: Boolean,
        var forBroadcast: Boolean,
        var filters: Filters) {

    /**
     * A value can be kept while its criterion is switched off; the four sector lists split include
     * and exclude by source and destination.
     */
    data class Filters(
            var pickUpTime: PickUpTime,
            var distance: Distance,
            var payment: Payment,
            var tariff: Tariff,
            var includeSourceSectors: Sectors,
            var includeDestinationSectors: Sectors,
            var excludeSourceSectors: Sectors,
            var excludeDestinationSectors: Sectors
    ) {

        data class Distance(
                var maxDistanceKm: Float,
                var isEnabled: Boolean)

        data class Payment(
                var paymentType: PaymentType,
                var isEnabled: Boolean)

        data class PickUpTime(
                var orderPickupTimeType: PickUpType,
                var isEnabled: Boolean)

        /**
         * These four references are val, but each nested object keeps mutable fields.
         */
        data class Tariff(
                val minimalTariffCost: MinimalTariffCost,
                val minimalTariffDistance: MinimalTariffDistance,
                val minCostPerKm: CostPerKm,
                val minCostPerSuburbanKm: CostPerKm) {

            /**
             * True when any part is enabled, false only when all four are off; for example, only
             * minCostPerSuburbanKm enabled gives true.
             */
            fun isEnabled(): Boolean {
                return minimalTariffCost.isEnabled
                        || minimalTariffDistance.isEnabled
                        || minCostPerKm.isEnabled
                        || minCostPerSuburbanKm.isEnabled
            }

            data class MinimalTariffCost(
                    var cost: BigDecimal,
                    var currencyCode: String,
                    var isEnabled: Boolean)

            data class MinimalTariffDistance(
                    var distanceKm: Double,
                    var isEnabled: Boolean)

            data class CostPerKm(
                    var cost: BigDecimal,
                    var currencyCode: String,
                    var isEnabled: Boolean)
        }

        data class Sectors(
                var sectorIds: List<String>,
                var isEnabled: Boolean)
    }
}
