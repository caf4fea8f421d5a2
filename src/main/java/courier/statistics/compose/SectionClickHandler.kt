/*
 * Forwards StatisticsIntent.ToOnboardingPartOne to the given onIntent callback each time this
 * no-argument function object is invoked.
 */
package courier.statistics.compose

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent

internal class SectionClickHandler(
    private val onIntent: (StatisticsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onIntent(StatisticsIntent.ToOnboardingPartOne)
    }
}
