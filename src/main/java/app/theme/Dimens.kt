/*
 * Defines named Dp constants for sizes and spacing; all but mdMinus and lgPlus are public.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    val none: Dp = 0.dp
    val hairline: Dp = 1.dp
    val xxs: Dp = 2.dp
    val xs: Dp = 4.dp
    val sm: Dp = 8.dp
    val md: Dp = 12.dp
    private val mdMinus: Dp = 10.dp
    val lg: Dp = 16.dp
    private val lgPlus: Dp = 15.dp
    val xl: Dp = 20.dp
    val xxl: Dp = 24.dp
    val xxlPlus: Dp = 32.dp
    val huge: Dp = 36.dp
    val hugePlus: Dp = 40.dp
    val bigPlus: Dp = 44.dp
    val bigger: Dp = 48.dp
    val bigPlusPlus: Dp = 52.dp
    val giant: Dp = 56.dp
    val colossal: Dp = 64.dp
    val massive: Dp = 72.dp
    val immense: Dp = 80.dp
    /**
     * Half of hairline; Dp holds fractional values, so 0.5.dp is kept as written.
     */
    val hairlineGap: Dp = 0.5.dp
    val vast: Dp = 92.dp

    // Extras
    val round: Dp = 999.dp
}
