/*
 * Defines fixed sans-serif text styles from shared size tokens. Each style pairs a font size token
 * with a line height token and a weight. All styles share the same platform and line height
 * settings, so only size, height and weight differ between them.
 */
package ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import app.theme.TextSizeTokens

/**
 * Suppresses unused warnings for any style not referenced elsewhere.
 */
@Suppress("unused")
object DriverTypography {

    /**
     * PlatformTextStyle(false) turns off includeFontPadding, so lineHeight alone sets the vertical
     * space. Center with Trim.None centers glyphs in the line box and keeps the spacing above the
     * first line and below the last.
     */
    val bodyLarge = TextStyle(
        fontSize = TextSizeTokens.displayMediumSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.displayLargeSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    /**
     * bodyMedium takes its line height from displaySmallSize. Its font size token,
     * headlineSmallSize, is reused as the line height of bodySmall.
     */
    val bodyMedium = TextStyle(
        fontSize = TextSizeTokens.headlineSmallSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.displaySmallSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )

    /**
     * titleBold is the only bold style; its line height comes from headlineLargeSize.
     */
    val titleBold = TextStyle(
        fontSize = TextSizeTokens.titleSize,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.headlineLargeSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    val bodySmall = TextStyle(
        fontSize = TextSizeTokens.bodyLargeSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.headlineSmallSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    /**
     * captionSmall and captionMedium share the bodySize font. They differ in weight and in line
     * height: bodyLargeSize against titleSize.
     */
    val captionSmall = TextStyle(
        fontSize = TextSizeTokens.bodySize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.bodyLargeSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    /**
     * labelLarge and titleMedium both use smallSize text. titleMedium is Medium weight with a
     * titleSize line height instead of bodyLargeSize.
     */
    val labelLarge = TextStyle(
        fontSize = TextSizeTokens.smallSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.bodyLargeSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )

    val titleMedium = TextStyle(
        fontSize = TextSizeTokens.smallSize,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.titleSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    /**
     * labelMedium puts titleLargeSize text on a headlineSize line, in Medium weight like
     * titleMedium and captionMedium.
     */
    val labelMedium = TextStyle(
        fontSize = TextSizeTokens.titleLargeSize,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.headlineSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    val captionMedium = TextStyle(
        fontSize = TextSizeTokens.bodySize,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = TextSizeTokens.titleSize,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
}
