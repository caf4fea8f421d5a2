/*
 * Converts order filters into display FilterItems, one per filter in input order. Each filter's
 * tariff becomes a cost summary built from localized format strings fetched through getStringSafe.
 * Its source and destination sector ids are looked up by name in the sector list given at
 * construction and shortened to "first +N". buildFilterItems is the only public entry point, and
 * the private helpers share only the sector list and the passed Context.
 */
package orderfilters

import android.content.Context

import app.geo.UiSectorsData
import locale.getStringSafe
import app.common.models.FilterItem

import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

class FilterSummaryMapper(private val sectorsList: List<UiSectorsData.Sector>?) {
    /**
     * Uses the same cost-per-km format as appendPerKmCost, filled as label, cost, currency symbol,
     * unit, so only the label differs.
     */
    private fun appendSuburbanCost(context: Context, tariff: OrderFilter.Filters.Tariff, currencySymbol: String, builder: StringBuilder) {
        val format = resolveString(R.string.fragment_filter_cost_per_km, context)
        val suburbanLabel = resolveString(R.string.fragment_filter_suburb_costs, context)
        val kilometer = resolveString(R.string.order_unit_kilometer_text, context)
        val formattedMessage = String.format(
            format,
            suburbanLabel,
            tariff.minCostPerSuburbanKm.cost,
            currencySymbol,
            kilometer
        )

        // Every appended part ends in "; ", so a non-empty summary always has a trailing
        // separator.
        builder.append("$formattedMessage; ")
    }

    private fun appendPerKmCost(context: Context, tariff: OrderFilter.Filters.Tariff, currencySymbol: String, builder: StringBuilder) {
        val format = resolveString(R.string.fragment_filter_cost_per_km, context)
        val costPerKmLabel = resolveString(R.string.fragment_filter_cost_per_km_item_title, context)
        val kilometer = resolveString(R.string.order_unit_kilometer_text, context)
        val formattedMessage = String.format(
            format,
            costPerKmLabel,
            tariff.minCostPerKm.cost,
            currencySymbol,
            kilometer
        )

        builder.append("$formattedMessage; ")
    }

    /**
     * This format takes a different argument order: cost, currency symbol, label, distance, unit.
     */
    private fun appendMinimalCost(context: Context, tariff: OrderFilter.Filters.Tariff, currencySymbol: String, builder: StringBuilder) {
        val format = resolveString(R.string.fragment_filter_minimal_costs, context)
        val minimalTariffLabel = resolveString(R.string.order_minimal_tariff_cost_text, context)
        val kilometer = resolveString(R.string.order_unit_kilometer_text, context)
        val formattedMessage = String.format(
            format,
            tariff.minimalTariffCost.cost,
            currencySymbol,
            minimalTariffLabel,
            tariff.minimalTariffDistance.distanceKm,
            kilometer
        )

        builder.append("$formattedMessage; ")
    }

    /**
     * Returns null when no sector list was given; names keep the order of sectorsList, not of
     * sectorIds, and ids without a match are silently skipped.
     */
    private fun sectorNamesByIds(sectorIds: List<String>): MutableList<String>? {
        val filteredNames = sectorsList
            ?.filter { sectorIds.contains(it.sectorId) }
            ?.map { it.name }

        return filteredNames?.toMutableList()
    }

    /**
     * For example, ["North", "Centre", "Airport"] gives "North +2", one name is returned
     * unchanged, and null or an empty list gives "".
     */
    private fun summarizeNames(names: List<String>?): String {
        if (names.isNullOrEmpty()) return ""
        if (names.size == 1) return names.first()
        return "${names.first()} +${names.size - 1}"
    }

    private fun buildTariffSummary(
        tariff: OrderFilter.Filters.Tariff,
        currencySymbol: String,
        context: Context
    ): String {
        val builder = StringBuilder("")

        // A disabled tariff yields an empty string; otherwise parts are appended in fixed order:
        // minimal cost, per-km cost, suburban cost.
        if (tariff.isEnabled()) {
            // Minimal cost is shown only when both its cost and distance are enabled, because its
            // format uses both values.
            if (tariff.minimalTariffCost.isEnabled && tariff.minimalTariffDistance.isEnabled) {
                appendMinimalCost(context, tariff, currencySymbol, builder)
            }

            if (tariff.minCostPerKm.isEnabled) {
                appendPerKmCost(context, tariff, currencySymbol, builder)
            }

            if (tariff.minCostPerSuburbanKm.isEnabled) {
                appendSuburbanCost(context, tariff, currencySymbol, builder)
            }
        }

        return builder.toString()
    }

    /**
     * Each filter scans the whole sector list twice, once for destination and once for source
     * sectors.
     */
    fun buildFilterItems(orderFilters: List<OrderFilter>, currencySymbol: String, context: Context): List<FilterItem> {
        // One item per filter, in input order. isByRadius mirrors the distance flag.
        return orderFilters.map { filter ->
            FilterItem(
                id = filter.filterId,
                name = filter.name,
                radius = filter.filters.distance.maxDistanceKm,
                tariff = buildTariffSummary(filter.filters.tariff, currencySymbol, context),
                destinationSectors = summarizeNames(sectorNamesByIds(filter.filters.includeDestinationSectors.sectorIds)),
                sourceSectors = summarizeNames(sectorNamesByIds(filter.filters.includeSourceSectors.sectorIds)),
                isEther = filter.forBroadcast,
                isAutoAccept = filter.forOffer,
                isByRadius = filter.filters.distance.isEnabled
            )
        }
    }

    /**
     * All string lookups in this class go through getStringSafe with the given Context.
     */
    private fun resolveString(@androidx.annotation.StringRes resId: Int, context: Context): String {
        return getStringSafe(context, resId)
    }
}
