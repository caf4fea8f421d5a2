/*
 * Builds three fixed composable lambdas for bonus duration details: a horizontal divider for lazy
 * list items, a column of three duration rows, and a single padded duration row. Each duration
 * lambda renders hard-coded titles and icons, and neither reads its Boolean argument.
 */
package courier.bonus.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.Divider
import app.theme4.AppDimens
import resources.R
import ui.theme.DriverTheme

internal object BonusDurationsComposables {

    /**
     * Typed as a LazyItemScope extension so it can be passed wherever lazy list item content is
     * expected; the divider thickness comes from AppDimens.space1.
     */
    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        Divider(isVertical = false, lineThickness = AppDimens.space1)
    }

    /**
     * The Boolean is ignored, so the date range, weekday and hour rows always render in that
     * order.
     */
    val durationChipsContent: @Composable (Boolean) -> Unit = { _ ->
        DurationsColumn(
            items = listOf(
                LorraRixDetailsDurationItem(
                    title = "15.09.22 - 15.10.22",
                    iconResId = R.drawable.ic_date_range
                ),
                LorraRixDetailsDurationItem(
                    title = "Пн  Вт  Ср  Чт  Пт",
                    iconResId = R.drawable.ic_week_days
                ),
                LorraRixDetailsDurationItem(
                    title = "22:00 - 23:00",
                    iconResId = R.drawable.ic_time
                )
            ),
            modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard)
        )
    }

    /**
     * Shows only the date-range row; background is applied before padding, so the card colour also
     * fills the AppDimens.space10 padded area.
     */
    val durationCardContent: @Composable (Boolean) -> Unit = { _ ->
        DurationItem(
            item = LorraRixDetailsDurationItem(
                title = "15.09.22 - 15.10.22",
                iconResId = R.drawable.ic_date_range
            ),
            modifier = Modifier
                .background(DriverTheme.colorsLegacy.backgroundCard)
                .padding(AppDimens.space10)
        )
    }
}
