/*
 * Renders a bonus line as a brown-tinted bonus icon beside text that getBonus builds from the
 * bonus value and currency symbol, reading the current Android context for it.
 */
package app.courier.title

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.impl.DrawableIds
import app.courier.navigation.getBonus
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.IconText

@Composable
fun Bonus(modifier: Modifier? = null, bonus: String, currencySymbol: String) {
    // Any non-null modifier replaces the default entirely, so a caller passing its own loses the
    // top spacing.
    IconText(
        modifier = modifier ?: Modifier.padding(top = AppDimens.space4),
        drawableRes = DrawableIds.bonusIcon,
        tint = AppColors.brown,
        text = getBonus(LocalContext.current, bonus, currencySymbol)
    )
}
