/*
 * Builds the two AppColorScheme values the theme chooses between by mapping each named slot, such
 * as a card background or the text drawn on it, to a colour from AppColors. Both functions pass
 * the same named slots, so a slot changed in one usually needs its partner changed in the other.
 * For example, backgroundCard with textOnCard gives grey700 under grey200 text in the dark scheme,
 * and white under grey600 text in the light one.
 */
package app.theme4

import android.annotation.SuppressLint

/**
 * Each call builds a new scheme and nothing is cached. Where a slot needs a tint rather than a new
 * palette entry, copy keeps the colour's RGB and replaces only its alpha, as textOnCardDarkShadow
 * does: grey900 at 0.95 alpha when dark and 0.75 when light.
 */
object ColorSchemes {

  // --- Цветовая схема (тёмная тема) ---
  @SuppressLint("ConflictingOnColor")
  fun darkScheme(): AppColorScheme = AppColorScheme(

    backgroundMain = AppColors.grey800,
    backgroundCard = AppColors.grey700,
    backgroundCardMid = AppColors.white,
    backgroundCardDark = AppColors.grey300,
    backgroundCardDarkShadow = AppColors.grey500,
    backgroundCardDeepDark = AppColors.grey300,
    backgroundCardDeepShadow = AppColors.grey500,
    backgroundCardDeepMid = AppColors.grey200,
    backgroundCardDark2 = AppColors.grey700,
    backgroundCardMid2 = AppColors.grey700,
    backgroundCardShadow2 = AppColors.grey500,
    backgroundCardDeepDark2 = AppColors.grey200,
    backgroundCardAmber = AppColors.grey600,
    backgroundCardPurple = AppColors.grey500,
    backgroundNavBar = AppColors.grey300,
    backgroundDriverNeutral = AppColors.grey800,

    backgroundWarning = AppColors.yellow,
    backgroundDraft = AppColors.white,

    textOnMain = AppColors.grey200,
    textOnCard = AppColors.grey200,
    textOnCardMid = AppColors.grey900,
    textOnCardDark = AppColors.grey900,
    textOnCardDarkShadow = AppColors.grey900.copy(alpha = 0.95f),

    textBaseWhite = AppColors.white,
    textInactive = AppColors.white,
    textWarning = AppColors.grey800,
    textSuccess = AppColors.grey800,
    textPriceChip = AppColors.grey700,
    textPricePurple = AppColors.grey300,
    textPriceGreen = AppColors.grey300,
    textPriceTrip = AppColors.grey600,
    textOnNavBar = AppColors.grey500,
  )

  // --- Цветовая схема (светлая тема) ---
  @SuppressLint("ConflictingOnColor")
  fun lightScheme(): AppColorScheme = AppColorScheme(

    backgroundMain = AppColors.grey50,
    backgroundCard = AppColors.white,
    backgroundCardMid = AppColors.grey700,
    backgroundCardDark = AppColors.grey500,
    backgroundCardDarkShadow = AppColors.grey300,
    backgroundCardDeepDark = AppColors.grey300,
    backgroundCardDeepShadow = AppColors.grey200,
    backgroundCardDeepMid = AppColors.grey600,
    backgroundCardDark2 = AppColors.grey700,
    backgroundCardMid2 = AppColors.grey50,
    backgroundCardShadow2 = AppColors.grey200,
    backgroundCardDeepDark2 = AppColors.grey700,
    backgroundCardAmber = AppColors.grey300,
    backgroundCardPurple = AppColors.grey500,
    backgroundNavBar = AppColors.grey300,
    backgroundDriverNeutral = AppColors.grey50,

    backgroundWarning = AppColors.amber,
    backgroundDraft = AppColors.black,

    textOnMain = AppColors.grey700,
    textOnCard = AppColors.grey600,
    textOnCardMid = AppColors.grey100,
    textOnCardDark = AppColors.grey900,
    textOnCardDarkShadow = AppColors.grey900.copy(alpha = 0.75f),

    textBaseWhite = AppColors.grey700,
    textInactive = AppColors.white,
    textWarning = AppColors.grey50,
    textSuccess = AppColors.grey800,
    textPriceChip = AppColors.white,
    textPricePurple = AppColors.grey500,
    textPriceGreen = AppColors.grey50,
    textPriceTrip = AppColors.grey100,
    textOnNavBar = AppColors.grey200,
  )
}
