/*
 * Holds two composable lambdas as object properties, so each lambda instance is created once and
 * reused by every caller. The icon lambda draws a tinted vector icon. The content lambda renders
 * the pending-replenishment screen with two fixed items, a fixed info text and empty callbacks.
 */
package app.courier.replenishments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.analytics.impl.DrawableIds
import app.money.MoneyAmount
import app.theme4.AppColors
import java.math.BigDecimal

object ComposableSingletons {

    /**
     * A null content description makes accessibility services treat the icon as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = DrawableIds.screenIcon),
            contentDescription = null,
            tint = AppColors.redLight,
        )
    }

    val contentLambda: @Composable (Boolean) -> Unit = {
        CourierPendingReplenishmentScreen(
            pendingReplenishments = listOf(
                PendingReplenishmentItem(
                    amount = MoneyAmount(BigDecimal(123)),
                    currencySymbol = "₴",
                    createdAtMillis = 1686755143000L,
                    nextRetryAtMillis = 1687536000000L,
                ),
                PendingReplenishmentItem(
                    amount = MoneyAmount(BigDecimal(10540)),
                    currencySymbol = "₴",
                    createdAtMillis = 0L,
                    nextRetryAtMillis = 0L,
                ),
            ),
            infoText = "url",
            callbacks = InfoCallbacks(
                onBackPressed = {},
                onInfoClicked = {},
            ),
        )
    }
}
