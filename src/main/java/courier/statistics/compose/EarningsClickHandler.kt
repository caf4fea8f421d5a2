/*
 * Sends StatisticsIntent.BackClicked through the given onIntent callback whenever this no-argument
 * function object is invoked.
 */
package courier.statistics.compose

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent

internal class EarningsClickHandler(
    private val onIntent: (StatisticsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onIntent(StatisticsIntent.BackClicked)
    }
}
