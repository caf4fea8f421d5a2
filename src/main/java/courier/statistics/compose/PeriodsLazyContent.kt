/*
 * Adds one clickable row to a lazy list for each entry of indices, reading each entry as a string
 * resource id for the row text. The row at the bottom sheet's selectedPeriodPosition gets the
 * ic_selected icon tinted redLight, and tapping any row sends TimeRangeChanged.
 */
package courier.statistics.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.theme4.AppColors
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import courier.resources.R
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent

internal class PeriodsLazyContent(
    private val indices: List<Int>,
    private val bottomSheet: ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet,
    private val onIntent: (StatisticsIntent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Selection and the intent use the row's list position, not the resource id held in item;
        // for example, the third row sends TimeRangeChanged(2).
        lazyColumn.itemsIndexed(indices) { index, item ->
            val isSelected = index == bottomSheet.selectedPeriodPosition

            // Every row except the last shows a divider.
            TitleValue(
                item = TitleValueItem(
                    text = stringResource(item),
                    drawableRightRes = if (isSelected) R.drawable.ic_selected else null,
                    drawableRightTint = AppColors.redLight,
                ),
                showDivider = index != indices.lastIndex,
                onClick = { onIntent(StatisticsIntent.TimeRangeChanged(index)) },
            )
        }
    }
}
