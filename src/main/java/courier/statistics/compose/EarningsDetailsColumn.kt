/*
 * Lays out the content state's earnings breakdown as a column aligned to the top and start, in a
 * fixed order: profits, commissions, bonuses, then other profits. The class holds the section and
 * the intent callback and is drawn by calling it as a composable, and only the other-profits block
 * receives onIntent.
 */
package courier.statistics.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent

internal class EarningsDetailsColumn(
    private val section: ScreenState.Content,
    private val onIntent: (StatisticsIntent) -> Unit,
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Profits(section.orderProfits)
            // A space8 gap goes before a list only when that list has items, so an empty list adds
            // no extra space, though its composable is still called.
            if (section.commissions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppDimens.space8))
            }
            Commissions(section.commissions)
            if (section.bonuses.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppDimens.space8))
            }
            Bonuses(section.bonuses)
            if (section.otherProfits.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppDimens.space8))
            }
            OtherProfit(section.otherProfits, onIntent)
        }
    }
}
