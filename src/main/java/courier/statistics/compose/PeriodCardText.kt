/*
 * Renders a period-selector button with a selector icon on the right. Its label is the entry at
 * the given index in the statistics_periods string array. Tapping it sends
 * StatisticsIntent.TimeRangeClicked with that index through onIntent.
 */
package courier.statistics.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import courier.resources.R
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent

internal class PeriodCardText(
    private val index: Int?,
    private val onIntent: (StatisticsIntent) -> Unit,
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .defaultMinSize(minWidth = AppDimens.space4)
            .padding(AppDimens.space8)

        // A null index gives a null label, which becomes empty button text. A non-null index must
        // lie within the array's bounds, or the array access throws.
        val textButton = index?.let { stringArrayResource(R.array.statistics_periods)[it] }

        // When index is null the click handler does nothing, so no intent is sent.
        DriverButton(
            modifier = modifier,
            state = BannerButtonState(
                text = textButton.orEmpty(),
                onClick = {
                    index?.let { onIntent(StatisticsIntent.TimeRangeClicked(index)) }
                },
                color = DriverTheme.getColorsLegacy().textOnMain,
                secondaryColor = DriverTheme.getColorsLegacy().textOnCard,
                imageType = BannerButtonState.ImageType.IMAGE_RIGHT,
                drawable = R.drawable.ic_period_selector,
            ),
        )
    }
}
