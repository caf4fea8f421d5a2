package app.theme4

import androidx.compose.ui.graphics.Color

/** The colours of one theme, light or dark, as [ColorSchemes] builds them; the screens read them by role. */
data class AppColorScheme(
    val backgroundMain: Color,
    val backgroundCard: Color,
    val backgroundCardMid: Color,
    val backgroundCardDark: Color,
    val backgroundCardDarkShadow: Color,
    val backgroundCardDeepDark: Color,
    val backgroundCardDeepShadow: Color,
    val backgroundCardDeepMid: Color,
    val backgroundCardDark2: Color,
    val backgroundCardMid2: Color,
    val backgroundCardShadow2: Color,
    val backgroundCardDeepDark2: Color,
    val backgroundCardAmber: Color,
    val backgroundCardPurple: Color,
    val backgroundNavBar: Color,
    val backgroundDriverNeutral: Color,
    val backgroundWarning: Color,
    val backgroundDraft: Color,
    val textOnMain: Color,
    val textOnCard: Color,
    val textOnCardMid: Color,
    val textOnCardDark: Color,
    val textOnCardDarkShadow: Color,
    val textBaseWhite: Color,
    val textInactive: Color,
    val textWarning: Color,
    val textSuccess: Color,
    val textPriceChip: Color,
    val textPricePurple: Color,
    val textPriceGreen: Color,
    val textPriceTrip: Color,
    val textOnNavBar: Color,
)
