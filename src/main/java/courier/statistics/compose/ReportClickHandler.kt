/*
 * Sends StatisticsIntent.CloseOnboarding through onIntent when invoked, the same intent that
 * InfoClickHandler sends.
 */
package courier.statistics.compose

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent

internal class ReportClickHandler(
    private val onIntent: (StatisticsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onIntent(StatisticsIntent.CloseOnboarding)
    }
}
