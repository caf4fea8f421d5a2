/*
 * Renders a read-only list of pending replenishments. A scaffold's toolbar sends back presses, and
 * info clicks when info text exists, to the supplied callbacks. A lazy list shows one row per
 * item, with dividers between rows. Each row stacks the creation date-time, a fixed status line
 * and the next retry time on the left, and puts the amount with its currency symbol on the right.
 * The screen keeps no state of its own: data arrives only through parameters, and user actions
 * leave only through the callbacks.
 */
package app.courier.replenishments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.analytics.impl.DrawableIds
import androidx.compose.ui.text.style.TextOverflow
import app.common.DateFormatter
import app.money.MoneyAmount
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.NavigationConfig
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

/**
 * The info button is composed only when infoText is non-null. Inside that branch Kotlin
 * smart-casts it, so onInfoClicked always receives a non-null string.
 */
@Composable
fun CourierPendingReplenishmentScreen(
    pendingReplenishments: List<PendingReplenishmentItem>,
    infoText: String?,
    callbacks: InfoCallbacks
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.pendingReplenishmentTitle),
                navigationConfig = NavigationConfig(callback = { callbacks.onBackPressed() }),
                actions = {
                    if (infoText != null) {
                        IconButton(onClick = { callbacks.onInfoClicked(infoText) }) {
                            // A null contentDescription gives the icon no spoken label for
                            // accessibility services.
                            Icon(painter = painterResource(DrawableIds.icInfo), contentDescription = null)
                        }
                    }
                }
            )
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colorsLegacy.backgroundMain
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                itemsIndexed(pendingReplenishments) { index: Int, item: PendingReplenishmentItem ->
                    RendingReplenishmentItem(item = item)
                    // A divider follows every row except the last. With three items, dividers come
                    // after indices 0 and 1 only. An empty list composes no rows and no dividers.
                    if (index != pendingReplenishments.lastIndex) {
                        Divider(modifier = Modifier.padding(horizontal = AppDimens.space05))
                    }
                }
            }
        }
    }
}

/**
 * Lays out one row. The text column on the left is weighted, and the amount text sits at the end.
 * Both are centred vertically.
 */
@Composable
private fun RendingReplenishmentItem(item: PendingReplenishmentItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundCard)
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8)
    ) {
        // Row measures unweighted children first. The amount text therefore takes its width first,
        // and this column gets the rest, minus the end padding that keeps a gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = AppDimens.space8)
        ) {
            // Only the creation time is limited to one line. The other texts in the column can
            // wrap.
            Text(
                text = DateFormatter.formatDateTimeShort(item.createdAtMillis),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.captionStyle
            )
            Text(
                text = stringResource(R.string.order_is_created),
                modifier = Modifier.padding(top = AppDimens.space6),
                overflow = TextOverflow.Ellipsis,
                style = DriverTheme.typographyLegacy.mainStyle
            )
            // Four arguments fill the localized format resource in this order: the "at" string,
            // the day and month, the time prefix and the time of day. Both date parts come from
            // the same nextRetryAtMillis value.
            val date = String.format(
                stringResource(R.string.date_time_format),
                stringResource(R.string.at),
                DateFormatter.formatDayMonth(
                    item.nextRetryAtMillis
                ),
                stringResource(R.string.time_prefix),
                DateFormatter.formatTimeOnly(
                    item.nextRetryAtMillis
                )
            )
            Text(
                text = date,
                modifier = Modifier.padding(top = AppDimens.space6),
                overflow = TextOverflow.Ellipsis,
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.mainStyle
            )
        }
        // The temporarily_blocked_account resource takes the formatted amount first and the
        // currency symbol second. This text has no line limit.
        Text(
            text = String.format(
                stringResource(R.string.temporarily_blocked_account),
                item.amount.format(),
                item.currencySymbol
            ),
            color = DriverTheme.colorsLegacy.textOnCard,
            style = DriverTheme.typographyLegacy.captionStyle
        )
    }
}
