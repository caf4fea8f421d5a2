/*
 * Supplies the content of one lazy-list item that renders the transfer-money description as
 * centered text. It uses space12 horizontal and space16 vertical padding and the legacy main style
 * recolored light red.
 */
package app.profile.transfer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppColors
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import locale.stringResource

object WithdrawFundsOptionsComposables {
    /**
     * copy replaces only the color, so font size, weight and line height still come from
     * LegacyTypography.mainStyle.
     */
    val withdrawFundsOptionsLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.transfer_money_description),
            modifier = Modifier
                .padding(horizontal = AppDimens.space12, vertical = AppDimens.space16),
            style = LegacyTypography.mainStyle.copy(color = AppColors.redLight),
            textAlign = TextAlign.Center
        )
    }
}
