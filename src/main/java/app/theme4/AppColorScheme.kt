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
) {
    val background get() = backgroundMain
    val surface get() = backgroundCard
    val selectedBackground get() = backgroundCard
    val tabBackground get() = backgroundCard
    val tabColor get() = backgroundCard
    val tabIndicatorColor get() = accent
    val selectedTabTextColor get() = textPrimary
    val unselectedTabTextColor get() = textSecondary
    val textPrimary get() = textOnMain
    val textSecondary get() = textOnCard
    val amountPrimary get() = textPrimary
    val amountSecondary get() = textSecondary
    val baseText get() = textOnMain
    val subtitleText get() = textOnCard
    val subtitle get() = textOnCard
    val bodyText get() = textOnMain
    val textTertiary get() = textOnNavBar
    val primaryContentColor get() = textBaseWhite
    val secondaryContentColor get() = textOnCard
    val disabledBackground get() = backgroundCardDark
    val divider get() = backgroundNavBar
    val yellow get() = backgroundWarning
    val backgroundHighlight get() = backgroundWarning
    val accent get() = AppColors.green
    val accentText get() = accent
    val textAccent get() = accent
    val error get() = AppColors.redLight
    val iconTint get() = textOnMain
    val illustrationTint get() = iconTint
    val primaryText get() = textOnMain
    val textColor get() = textOnMain
    val text get() = textOnMain
    val icon get() = textOnMain
    val titleText get() = textOnMain
    val iconColor get() = textOnMain
    val title get() = textOnMain
    val titleColor get() = textOnMain
    val defaultTextColor get() = textOnMain
    val iconPrimary get() = textOnMain
    val valueColor get() = textOnMain
    val labelColor get() = textOnMain
    val buttonContent get() = textOnMain
    val onSurface get() = textOnMain
    val secondaryText get() = textOnCard
    val infoText get() = textOnCard
    val info get() = AppColors.blue
    val secondaryIcon get() = textOnCard
    val textSecondaryColor get() = textOnCard
    val textHint get() = textOnCard
    val disabledText get() = textOnCard
    val disabled get() = textOnCard
    val textPending get() = textOnCard
    val backgroundSecondary get() = backgroundCard
    val cardBackground get() = backgroundCard
    val itemBackground get() = backgroundCard
    val card get() = backgroundCard
    val sectionBackground get() = backgroundCard
    val sectionTitle get() = textOnCard
    val commentBackground get() = backgroundCard
    val secondaryBackground get() = backgroundCard
    val iconButtonBackground get() = backgroundCard
    val backgroundTertiary get() = backgroundCard
    val headerBackground get() = backgroundMain
    val backgroundPrimary get() = backgroundMain
    val backgroundColor get() = backgroundMain
    val screenBackground get() = backgroundMain
    val screen get() = backgroundMain
    val toolbarColor get() = backgroundMain
    val viewedBackground get() = backgroundMain
    val primary get() = accent
    val primaryColor get() = accent
    val accentColor get() = accent
    val iconAccent get() = accent
    val buttonBackground get() = accent
    val cursor get() = accent
    val onPrimary get() = AppColors.white
    val textOnAccent get() = AppColors.white
    val buttonText get() = AppColors.white
    val white get() = AppColors.white
    val secondary get() = backgroundCardMid
    val alternateColor get() = backgroundCardMid
    val routeLine get() = AppColors.blue
    val blueDark get() = AppColors.blue
    val border get() = backgroundNavBar
    val baseBlackLevel6 get() = textOnCardDarkShadow
    val negative get() = AppColors.redLight
    val negativeColor get() = negative
    val positive get() = textSuccess
    val success get() = textSuccess
    val warning get() = textWarning
    val dividerColor get() = divider
    val starColor get() = AppColors.amber
    val neutralAccent get() = accent
    val surfaceAccent get() = backgroundCardMid
    val mutedText get() = textInactive
    val bonusText get() = accent
    val bonusIcon get() = accent
    val commentIcon get() = textOnCard
    val arrowIcon get() = textOnCard
    val productText get() = textOnMain
    val bonusColor get() = textPriceGreen
    val cashlessColor get() = textPricePurple
    val highlightBackground get() = backgroundHighlight
    val defaultBackground get() = backgroundCard
    val wrapperArrived get() = backgroundCardMid2
    val wrapperDefault get() = backgroundCard
    val greyMid get() = AppColors.grey500
    val uncheckedColor get() = textOnCard
    val checkmarkColor get() = AppColors.white

    // Some screens read a role in call form, e.g. `colorsLegacy.textPrimary()`.
    fun textPrimary() = textPrimary
    fun textSecondary() = textSecondary
    fun textColor() = textColor
    fun titleTextColor() = titleText
    fun secondaryText() = secondaryText
    fun distanceText() = secondaryText
    fun iconTint() = iconTint
    fun buttonContent() = buttonContent
    fun disabled() = disabled
    fun primary() = primary
    fun buttonBackground() = buttonBackground
    fun counterBackground() = accent
    fun counterText() = AppColors.white
    fun white() = white
    fun switchThumb() = AppColors.white
    fun switchTrack() = backgroundCardDark
    fun routeLine() = routeLine
    fun background() = background
    fun backgroundColor() = backgroundColor
    fun headerBackground() = headerBackground
    fun surface() = surface
    fun surfaceBackground() = surface
    fun cardBackground() = cardBackground
    fun backgroundSecondary() = backgroundSecondary
    fun iconButtonBackground() = iconButtonBackground
}
