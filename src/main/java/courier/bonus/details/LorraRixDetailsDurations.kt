/*
 * Renders a titled list of duration entries for bonus details. DurationsColumn places a localized
 * heading above a lazy list, and DurationItem draws each entry as a SimpleText with the entry's
 * title and icon, the theme body style and a square icon box sized by AppDimens.textSize24Alt.
 * Shared item content from BonusDurationsComposables is inserted between consecutive entries but
 * never after the last one.
 */
package courier.bonus.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.IconSettings
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import locale.stringResource
import ui.theme.DriverTheme

/**
 * The blue and white colors are passed by position after the icon resource, so their roles follow
 * SimpleTextItem's parameter order.
 */
@Composable
internal fun DurationItem(
    item: LorraRixDetailsDurationItem,
    modifier: Modifier = Modifier,
) {
    SimpleText(
        modifier, SimpleTextItem(
            item.title,
            DriverTheme.typographyLegacy.bodyStyle.copy(color = DriverTheme.colorsLegacy.textOnMain),
            IconSettings(height = AppDimens.textSize24Alt, width = AppDimens.textSize24Alt),
            item.iconResId,
            AppColors.blue,
            AppColors.white
        )
    )
}

@Composable
fun DurationsColumn(
    items: List<LorraRixDetailsDurationItem>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringResources.durationsTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.space8, vertical = AppDimens.space8),
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
        // The heading sits outside this LazyColumn, so it is not one of the list's scrolling
        // items.
        LazyColumn(
            modifier = Modifier
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .fillMaxWidth()
        ) {
            // Each entry becomes its own lazy item, so three entries give entry, extra, entry,
            // extra, entry: five items in all.
            items.forEachIndexed { index, driverBonusDetailsDuration ->
                item { DurationItem(driverBonusDetailsDuration, Modifier.padding(AppDimens.space10)) }
                // Comparing with lastIndex keeps the extra item out after the final entry, so an
                // empty list emits nothing and a single entry emits no extra item.
                if (index != items.lastIndex)
                    item(content = BonusDurationsComposables.lazyItemContent)
            }
        }
    }
}
